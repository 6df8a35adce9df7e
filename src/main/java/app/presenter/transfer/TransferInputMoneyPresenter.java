/*
 * Drives the transfer amount screen. queryUserInfo and submitTransfer each pack their arguments
 * into a JSON string, send it as a single "params" form field and pass it to requestData with
 * their own request code. requestData shows the view's loading state for that code and starts the
 * shared request task unless the task is busy. Every callback from the task hides loading for the
 * same code. Non-null successful results go to the view's handleResponse along with the code, so
 * the view can tell the two calls apart; failures, timeouts, interceptions and parse errors end in
 * a toast.
 */
package app.presenter.transfer;

import app.base.core.json.JsonUtils;
import app.lib.core.http.callback.ResponseCallback;
import app.common.core.net.request.task.JsonRequestTask;
import app.common.core.net.request.task.RequestTask;
import app.ui.mvp.presenter.BasePresenter;
import app.util.toolkit.ToastUtil;
import app.config.ApiConfig;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.caldanix.qrpay.ui.activity.transfer.TransferInputMoneyActivity;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

/**
 * 转账输入金额页面的控制器
 */
public final class TransferInputMoneyPresenter extends BasePresenter<TransferInputMoneyActivity>
        implements ResponseCallback<ResponceJsonEntity<?>> {

    /**
     * submitTransfer 的请求标示
     */
    private final int requestCode = 10001;
    /**
     * Lets callers compare against the code passed to handleResponse when a submitTransfer result
     * (10001) arrives.
     */
    public final int getRequestCode() {
        return this.requestCode;
    }

    /**
     * queryUserInfo 的请求标示
     */
    private final int QURUOPAY_GENTOKEN = 10002;
    public final int getQURUOPAY_GENTOKEN() {
        return this.QURUOPAY_GENTOKEN;
    }

    @Override
    public RequestTask<? extends ResponceJsonEntity<?>> createTask() {
        JsonRequestTask<ResponceJsonEntity<?>> model = new JsonRequestTask<>();
        // Every response from this presenter is parsed as ResponceBean, whatever its code, because
        // the resolver below ignores its argument.
        model.setTypeResolver(new BeanTypeResolver());
        return model;
    }

    @Override
    public void onIntercept(@Nullable ResponceJsonEntity<?> jsonBean, int interceptor, int type) {
        if (this.view != null) {
            this.view.hideLoading(type, false);
        }
        ToastUtil.showText("数据解析异常");
    }

    @Override
    public void onFailure(int requestType, @Nullable Call call, @Nullable Exception e) {
        if (this.view != null) {
            this.view.hideLoading(requestType, false);
        }
        ToastUtil.showText("请检查网络");
    }

    @Override
    public void onParseError(int requestCode) {
        if (this.view != null) {
            this.view.hideLoading(requestCode, false);
        }
        ToastUtil.showText("数据解析异常");
    }

    @Override
    public void onSuccess(@Nullable ResponceJsonEntity<?> jsonBean, int finalRequestType) {
        if (this.view != null) {
            this.view.hideLoading(finalRequestType, false);
        }

        // A null entity is handled as a parse failure. onParseError hides loading again for the
        // same code and shows the parse-error toast, and the view never receives handleResponse.
        if (jsonBean != null) {
            if (this.view != null) {
                this.view.handleResponse(jsonBean, finalRequestType);
            }
        } else {
            onParseError(finalRequestType);
        }
    }

    @Override
    public void onTimeout(int type) {
        if (this.view != null) {
            this.view.hideLoading(type, false);
        }
        ToastUtil.showText("连接超时请稍后重试");
    }

    @Override
    public void initialize() {

    }

    /**
     * Sent under QURUOPAY_GENTOKEN (10002). The user id is wrapped in a JSON object with the
     * single key userId, and that object goes in the params form field.
     */
    public final void queryUserInfo(@NotNull String userId) {
        String url = ApiConfig.instance.getUserInfoUrl();
        HashMap<String, String> pamas = new HashMap<>();
        pamas.put("userId", userId);
        String paramsJson = JsonUtils.toJson(pamas);
        RequestBody body = new FormBody.Builder().add("params", paramsJson).build();
        requestData(url, body,
                this.QURUOPAY_GENTOKEN);
    }

    /**
     * 提交转账信息
     */
    public final void submitTransfer(@NotNull String userId, @NotNull String total, @NotNull String tradePassword, @NotNull String payToken) {
        String url = ApiConfig.instance.getTransferUrl();
        HashMap<String, String> pamas = new HashMap<>();
        pamas.put("userId", userId);
        pamas.put("payToken", payToken);
        pamas.put("total", total);
        pamas.put("tradePassword", tradePassword);
        // All four values travel together inside one params field. HashMap gives no key order, so
        // the keys may appear in any order within the JSON.
        String paramsJson = JsonUtils.toJson(pamas);
        RequestBody body = new FormBody.Builder().add("params", paramsJson).build();
        requestData(url, body,
                this.requestCode);
    }

    /**
     * 封装请求
     */
    public final void requestData(@NotNull String url, @Nullable RequestBody body, int requestCode) {
        if (this.view != null) {
            this.view.showLoading(requestCode, "请求数据中");
        }
        // If the task is still running an earlier request, this call sends nothing and only shows
        // a wait toast, so no callback arrives for it.
        if (this.model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            model.execute(url, body, requestCode, this, false, this);

        }
    }

    /**
     * Maps every request code to ResponceBean, so both request codes share one response type.
     */
    private static final class BeanTypeResolver implements JsonRequestTask.TypeResolver {
        @NotNull
        @Override
        public Class<?> resolve(int i) {
            return ResponceBean.class;
        }
    }
}
