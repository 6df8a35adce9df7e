/*
 * Runs the second withdraw screen's token and withdraw requests through one JsonRequestTask, and
 * tags each with a request code that later selects both the response class and the success route.
 * Each call shows a loading indicator on the activity, then starts the request only when the task
 * is idle; otherwise a wait toast appears. Token replies go straight to the activity, and other
 * replies take the base presenter's path. The withdraw form is posted to the separate withdraw-two
 * address.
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
import com.caldanix.qrpay.ui.activity.WithdrawTwoActivity;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WithdrawTwoPresenter extends BaseJsonPresenter<ResponceJsonEntity<?>, WithdrawTwoActivity> {

    /**
     * The resolver still maps this code to ResponceTwoBean, although no method here sends a
     * request with it.
     */
    private final int bankDataCode = 10002;

    private final int genTokenCode = 10003;

    private final int withdrawCode = 10004;

    private final void sendBodyRequest(String url, int requestCode, RequestBody body) {
        BaseMvpViewBindingActivity view = this.view;
        if (view != null) {
            view.showLoading(requestCode, "请求数据中");
        }

        RequestTask model = this.task;
        // When a request is already in flight, the new one is dropped rather than queued, and the
        // caller has to call again.
        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            this.task.execute(url, body, requestCode, this, false, this);
        }
    }

    private final void sendRequest(String url, int requestCode) {
        BaseMvpViewBindingActivity view = this.view;
        if (view != null) {
            view.showLoading(requestCode, "请求数据中");
        }

        RequestTask model = this.task;
        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            // Issues a GET with an empty second argument, and passes this presenter as both the
            // fourth and the sixth argument.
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
                return type == WithdrawTwoPresenter.this.getBankDataCode() ? ResponceTwoBean.class : ResponceBean.class;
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

    /**
     * Nothing is requested on load; requests start only when requestGenToken or requestWithdraw is
     * called.
     */
    @Override
    public void loadData() {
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
                WithdrawTwoActivity view = this.view;
                if (view != null) {
                    view.onGenTokenResponse(jsonBean, finalRequestType);
                }
            } else {
                // A null token reply is treated as a parse error for that code, so the activity's
                // token handler never receives null.
                super.onParseError(finalRequestType);
            }
        } else {
            super.onSuccess(jsonBean, finalRequestType);
        }
    }

    public final void requestGenToken() {
        sendRequest(ApiConfig.Companion.getGenTokenUrl(), this.genTokenCode);
    }

    public final void requestWithdraw(@NotNull FormBody formBody) {
        sendBodyRequest(ApiConfig.Companion.getWithdrawTwoUrl(), this.withdrawCode, formBody);
    }
}
