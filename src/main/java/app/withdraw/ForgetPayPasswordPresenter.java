/*
 * Presenter for resetting the payment password with a captcha. resetPayPassword puts the captcha
 * and the new password into a map, serialises it to JSON inside a single "params" form field, and
 * posts it to the recover-password URL. The loading state is shown before the request, and the
 * request is skipped with a toast while the model is still busy.
 */
package app.withdraw;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.caldanix.qrpay.ui.activity.ForgetPayPasswordActivity;

import app.base.core.json.JsonUtils;
import app.common.core.net.request.task.JsonRequestTask;
import app.common.core.net.request.task.RequestTask;
import app.util.toolkit.ToastUtil;
import app.config.ApiConfig;
import app.presenter.BaseJsonPresenter;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class ForgetPayPasswordPresenter extends BaseJsonPresenter<ResponceBean, ForgetPayPasswordActivity> {
    /**
     * This presenter sends only this one request code, and the view reads it back through
     * getRequestCode.
     */
    private final int forgetPasswordRequestCode = 10002;

    @Override
    @NotNull
    public RequestTask<? extends ResponceJsonEntity<?>> createModel() {
        return new JsonRequestTask();
    }

    /**
     * Nothing is loaded on start, and the only request comes from resetPayPassword.
     */
    @Override
    public void onStart() {

    }

    public final int getRequestCode() {
        return forgetPasswordRequestCode;
    }

    /**
     * For example, captcha "1234" and password "abc" give a single field
     * params={"captcha":"1234","newTradePassword":"abc"}, though HashMap does not fix the key
     * order.
     */
    public final void resetPayPassword(@NotNull String captcha, @NotNull String newTradePassword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("captcha", captcha);
        map.put("newTradePassword", newTradePassword);
        // 参数以JSON形式放在params字段中提交
        FormBody formBody = new FormBody.Builder().add("params", JsonUtils.toJson(map)).build();
        requestData(ApiConfig.INSTANCE.getRecoverPayPasswordUrl(), forgetPasswordRequestCode, formBody);
    }

    private final void requestData(String url, int requestCode, RequestBody body) {
        ForgetPayPasswordActivity s = view;
        if (s != null) {
            s.showLoading(requestCode, "请求数据中");
        }

        RequestTask model = this.model;
        // Only one request runs at a time per model, and a second call is dropped, not queued.
        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            this.model.execute(url, body, requestCode, this, false, this);
        }
    }
}
