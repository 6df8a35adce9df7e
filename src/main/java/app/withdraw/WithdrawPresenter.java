/*
 * Runs the withdraw screen's three network calls (bank data, token generation and the withdraw
 * submission) through one JsonRequestTask, and tags each call with its own request code. Each call
 * first shows a loading indicator on the attached activity. It then starts the request only if the
 * task is idle; otherwise a wait toast appears. The codes are used again on the way back:
 * createRequestTask picks the response class by code, and onSuccess sends token replies to the
 * activity while the others go to the base presenter. loadData begins with the bank data request.
 */
package app.withdraw;

import app.common.core.net.request.task.RequestTask;
import app.common.core.net.request.task.JsonRequestTask;
import app.util.toolkit.ToastUtil;
import app.config.ApiConfig;
import app.presenter.BaseJsonPresenter;
import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceTwoBean;
import com.ralmevan.basics.ui.mvp.view.BaseMvpViewBindingActivity;
import com.caldanix.qrpay.ui.activity.WithdrawActivity;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WithdrawPresenter extends BaseJsonPresenter<ResponceJsonEntity<?>, WithdrawActivity> {

    /**
     * The three codes must differ, because both the type resolver and onSuccess tell responses
     * apart only by this number.
     */
    private final int bankDataCode = 10002;

    private final int genTokenCode = 10003;

    private final int withdrawCode = 10004;

    /**
     * Posts the given body. The loading indicator is shown even when the request is then refused
     * because the task is busy.
     */
    private final void sendBodyRequest(String url, int requestCode, RequestBody body) {
        BaseMvpViewBindingActivity view = this.view;
        if (view != null) {
            view.showLoading(requestCode, "请求数据中");
        }

        RequestTask model = this.task;
        // A busy task means the new request is dropped, not queued, so the caller has to call
        // again later.
        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            this.task.execute(url, body, requestCode, this, false, this);
        }
    }

    /**
     * Follows the same flow as sendBodyRequest, but issues a GET with an empty second argument
     * instead of a body.
     */
    private final void sendRequest(String url, int requestCode) {
        BaseMvpViewBindingActivity view = this.view;
        if (view != null) {
            view.showLoading(requestCode, "请求数据中");
        }

        RequestTask model = this.task;
        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            this.task.getRequest(url, "", requestCode, this, false, this);
        }
    }

    @Override
    @NotNull
    public RequestTask<? extends ResponceJsonEntity<?>> createRequestTask() {
        JsonRequestTask requestTask = new JsonRequestTask();
        // Bank data responses are parsed as ResponceTwoBean, everything else as ResponceBean
        requestTask.setTypeResolver(new JsonRequestTask.TypeResolver() {

            @Override
            @NotNull
            public Class<?> resolve(int type) {
                // For example, code 10002 resolves to ResponceTwoBean, while 10003 and 10004 both
                // resolve to ResponceBean.
                return type == WithdrawPresenter.this.getBankDataCode() ? ResponceTwoBean.class : ResponceBean.class;
            }
        });
        return requestTask;
    }

    public final int getBankDataCode() {
        return this.bankDataCode;
    }

    public final int getGenTokenCode() {
        return this.genTokenCode;
    }

    public final int getWithdrawCode() {
        return this.withdrawCode;
    }

    @Override
    public void loadData() {
        requestBankData();
    }

    @Override
    public void onSuccess(@Nullable ResponceJsonEntity<?> jsonBean, int finalRequestType) {
        // Token responses go straight to the activity; others use the default handling
        if (finalRequestType == this.genTokenCode) {
            // The request is cleared before the null check, so clearRequest runs whether or not
            // the token reply was parsed.
            RequestTask task = this.task;
            if (task != null) {
                task.clearRequest();
            }
            if (jsonBean != null) {
                WithdrawActivity view = this.view;
                if (view != null) {
                    view.onGenTokenResponse(jsonBean, finalRequestType);
                }
            } else {
                // A null token reply is reported as a parse error for that code and never reaches
                // the activity.
                super.onParseError(finalRequestType);
            }
        } else {
            super.onSuccess(jsonBean, finalRequestType);
        }
    }

    public final void requestBankData() {
        sendRequest(ApiConfig.Companion.getBankDataUrl(), this.bankDataCode);
    }

    public final void requestGenToken() {
        sendRequest(ApiConfig.Companion.getGenTokenUrl(), this.genTokenCode);
    }

    public final void requestWithdraw(@NotNull FormBody formBody) {
        sendBodyRequest(ApiConfig.Companion.getWithdrawUrl(), this.withdrawCode, formBody);
    }
}
