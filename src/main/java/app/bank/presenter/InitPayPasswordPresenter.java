/*
 * Sends the pay password chosen while adding a bank card to the verify-pay-password endpoint as
 * one POST. The password is wrapped in a JSON object and placed in a single form field. The send
 * goes through doRequest, which shows the view's loading state and skips the call with a toast
 * while the model is busy.
 */
package app.bank.presenter;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.caldanix.qrpay.ui.activity.bank.InitPayPasswordActivity;

import app.config.ApiConfig;
import app.presenter.BaseJsonPresenter;
import app.common.core.net.request.task.JsonRequestTask;
import app.common.core.net.request.task.RequestTask;
import app.base.core.json.JsonUtils;
import app.util.toolkit.ToastUtil;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * 添加银行卡：设置密码
 *
 */
public final class InitPayPasswordPresenter extends BaseJsonPresenter<ResponceBean, InitPayPasswordActivity> {
    /**
     * Request code 10001 tags this verify call and is exposed through getVERIFYPAYPASSWORD so
     * replies can be matched to it.
     */
    private final int VERIFYPAYPASSWORD = 10001;

    private void doRequest(String url, int requestCode, RequestBody body) {

        InitPayPasswordActivity activity = view;
        if (activity != null) {
            activity.showLoading(requestCode, "请求数据中");
        }

        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            model.execute(url, body, requestCode, this, false, this);
        }
    }

    @Override
    public void initialize() {

    }


    @NotNull
    @Override
    public RequestTask<? extends ResponceJsonEntity<?>> createTask() {
        // No type resolver is set on this task, unlike the other bank presenters.
        JsonRequestTask task = new JsonRequestTask();
        return task;
    }

    public final int getVERIFYPAYPASSWORD() {
        return VERIFYPAYPASSWORD;
    }


    public final void verifyPayPassword(String password) {
        HashMap params = new HashMap<>();
        params.put("password", password);
        FormBody formBody = (new FormBody.Builder())
                .add("params", JsonUtils.toJson(params))
                .build();
        doRequest(ApiConfig.Companion.getVerifyPayPasswordUrl(), VERIFYPAYPASSWORD, formBody);
    }
}
