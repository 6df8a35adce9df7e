/*
 * Backs the bank-card management screen. It loads the user's card list on initialize, and it can
 * ask whether a pay password is set and remove a card by id. Each action posts through postRequest
 * with its own request code, and this presenter is also the response callback, so every outcome
 * first dismisses the view's loading state. Successful non-null replies go to the activity's
 * handleResult with their code, while timeouts, failures, parse errors, intercepts and null
 * replies end in a toast instead. The task's resolver picks the reply class from that same code.
 */
package app.bank.presenter;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.caldanix.qrpay.entity.bank.IsSetPasswordResponceEntity;
import com.caldanix.qrpay.entity.bank.MyBankcardResponceEntity;
import com.caldanix.qrpay.ui.activity.bank.MyBankManagerActivity;

import app.config.ApiConfig;
import app.lib.core.http.callback.ResponseCallback;
import app.common.core.net.request.task.JsonRequestTask;
import app.common.core.net.request.task.RequestTask;
import app.ui.mvp.presenter.BasePresenter;
import app.base.core.json.JsonUtils;
import app.util.toolkit.ToastUtil;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

/********************************************************************
 * my职责：银行卡管理模块
 */
public final class MyBankManagerPresenter extends BasePresenter<MyBankManagerActivity>
        implements ResponseCallback<ResponceJsonEntity<?>> {
    /**
     * Code 10001 is the list request, 10002 the password check and 10003 the removal; each code
     * selects both the reply class and how handleResult treats the reply.
     */
    private final int requestCode = 10001;
    private final int requestInitPassCode = 10002;
    private final int requestRemoveCode = 10003;

    @NotNull
    @Override
    public RequestTask<? extends ResponceJsonEntity<?>> createTask() {
        JsonRequestTask task = new JsonRequestTask();
        // The resolver's own requestCode parameter shadows the field, so it calls the getters to
        // reach the field values. For example, code 10002 resolves to IsSetPasswordResponceEntity,
        // while 10003 falls through to ResponceBean.
        task.setTypeResolver(new JsonRequestTask.TypeResolver() {
            @NotNull
            @Override
            public Class<?> resolve(int requestCode) {
                return requestCode == getRequestCode()
                        ? MyBankcardResponceEntity.class
                        : (requestCode == getRequestInitPassCode() ?
                        IsSetPasswordResponceEntity.class
                        : ResponceBean.class);
            }
        });
        return task;
    }

    /**
     * 初始化请求
     */
    @Override
    public void initialize() {
        requestBankList();
    }

    /**
     * 请求银行卡list
     */
    public final void requestBankList() {
        String url = ApiConfig.Companion.getMyBankListUrl();
        // The list endpoint is posted an empty form body.
        RequestBody body = (new FormBody.Builder()).build();
        postRequest(url, body, requestCode);
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public final int getRequestInitPassCode() {
        return requestInitPassCode;
    }

    public final int getRequestRemoveCode() {
        return requestRemoveCode;
    }
    //////////////////////////ResponseCallback///////////////////////
    @Override
    public void onTimeout(int requestCode) {
        MyBankManagerActivity activity = view;
        if (activity != null) {
            activity.dismissLoading(requestCode, false);

        }
        ToastUtil.showText("连接超时请稍后重试");
    }

    @Override
    public void onFailure(int requestCode, @Nullable Call call, @Nullable Exception e) {
        MyBankManagerActivity activity = view;
        if (activity != null) {
            activity.dismissLoading(requestCode, false);
        }
        ToastUtil.showText("请检查网络");
    }

    @Override
    public void onParseError(int requestCode) {
        MyBankManagerActivity activity = view;
        if (activity != null) {
            activity.dismissLoading(requestCode, false);
        }
        ToastUtil.showText("数据解析异常");
    }

    @Override
    public void onIntercept(@Nullable ResponceJsonEntity<?> entity, int interceptor, int requestCode) {
        MyBankManagerActivity activity = view;
        if (activity != null) {
            activity.dismissLoading(requestCode, false);
        }
        ToastUtil.showText("数据解析异常");
    }

    public final void requestIsSetPassword() {
        String url = ApiConfig.Companion.getIsSetPasswordUrl();
        RequestBody body = (new FormBody.Builder()).build();
        postRequest(url, body, requestInitPassCode);
    }

    @Override
    public void onSuccess(@org.jetbrains.annotations.Nullable ResponceJsonEntity<?> data, int requestCode) {
        MyBankManagerActivity activity = view;
        if (activity != null) {
            activity.dismissLoading(requestCode, false);
        }
        if (data != null) {
            MyBankManagerActivity bankActivity = view;
            if (bankActivity != null) {
                bankActivity.handleResult(data, requestCode);
            }
        } else {
            // A null reply is treated as a parse error, which dismisses the loading state again
            // and shows the parse-error toast.
            onParseError(requestCode);
        }

    }


    public final void removeBank(int id) {
        String url = ApiConfig.Companion.getRemoveBankUrl();
        HashMap params = new HashMap<>();
        // The id is wrapped in a JSON object and sent in the single form field named params, the
        // same shape the pay-password presenter uses.
        params.put("id", id);
        FormBody body = (new FormBody.Builder())
                .add("params", JsonUtils.toJson(params))
                .build();
        postRequest(url, body, requestRemoveCode);
    }

    public final void postRequest(String url, RequestBody body, int requestCode) {
        MyBankManagerActivity activity = view;
        if (activity != null) {
            activity.showLoading(requestCode, "请求数据中");
        }

        // While the model reports a request in flight, this call is dropped with a toast and is
        // not queued.
        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            model.execute(url, body, requestCode, this, false, this);
        }
    }
}
