/*
 * Sends a pay-password check to the verify endpoint. verifyPassword builds the form body and
 * passes it to request, which shows loading and then either starts the task or refuses while the
 * task is busy. The inherited BaseJsonPresenter callbacks close the loading state and hand the
 * parsed response to the activity.
 */
package app.bank.presenter;

import app.base.core.json.JsonUtils;
import app.common.core.net.request.task.JsonRequestTask;
import app.common.core.net.request.task.RequestTask;
import app.util.toolkit.ToastUtil;
import app.config.ApiConfig;
import app.presenter.BaseJsonPresenter;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.caldanix.qrpay.ui.activity.bank.VerifyPayPasswordActivity;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * 验证支付密码的P层业务
 */
public final class VerifyPayPasswordPresenter extends BaseJsonPresenter<ResponceBean, VerifyPayPasswordActivity> {

    /**
     * Passed with the request and handed back in the callbacks, so the activity can tell this
     * response apart; getVerifyRequestCode exposes it for that comparison.
     */
    private final int verifyRequestCode = 10001;

    private final void request(String url, int requestCode, RequestBody body) {
        VerifyPayPasswordActivity view = (VerifyPayPasswordActivity) this.view;
        if (view != null) {
            view.showLoading(requestCode, "请求数据中");
        }
        RequestTask<? extends ResponceJsonEntity<?>> model = this.task;
        // If an earlier call is still in flight, this one only shows a toast and sends nothing.
        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            this.task.execute(url, body, requestCode, this, false, this);
        }
    }

    @Override
    @NotNull
    public RequestTask<? extends ResponceJsonEntity<?>> createTask() {
        return new JsonRequestTask();
    }

    @Override
    public void initialize() {
    }

    public final int getVerifyRequestCode() {
        return this.verifyRequestCode;
    }

    public final void verifyPassword(@NotNull String password) {
        HashMap hashMap = new HashMap();
        hashMap.put("password", password);
        // The password travels as the JSON text of a one-entry map under "password", inside the
        // single form field "params".
        FormBody body = new FormBody.Builder().add("params", JsonUtils.toJson(hashMap)).build();
        request(ApiConfig.INSTANCE.getVerifyUrl(), this.verifyRequestCode, body);
    }
}
