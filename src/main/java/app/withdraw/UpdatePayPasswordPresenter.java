/*
 * Presenter for changing the payment password. updatePayPassword puts the old and new passwords
 * into a map, serialises it to JSON in a "params" form field, and posts it to the update-password
 * URL. The view is shown as loading first, and the post is sent only when the model has no request
 * in flight. Otherwise a toast is shown.
 */
package app.withdraw;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.caldanix.qrpay.ui.activity.UpdataPayPasswordActivity;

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

public final class UpdatePayPasswordPresenter extends BaseJsonPresenter<ResponceBean, UpdataPayPasswordActivity> {
    /**
     * This is the only request code the presenter sends, and the view reads it back through
     * getRequestCode.
     */
    private final int updatePasswordRequestCode = 10001;

    @Override
    @NotNull
    public RequestTask<? extends ResponceJsonEntity<?>> createModel() {
        return new JsonRequestTask();
    }

    @Override
    public void onStart() {

    }

    public final int getRequestCode() {
        return updatePasswordRequestCode;
    }

    /**
     * For example, old "111" and new "222" give
     * params={"oldTradePassword":"111","newTradePassword":"222"}, with the key order set by
     * HashMap.
     */
    public final void updatePayPassword(@NotNull String oldPassword, @NotNull String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("oldTradePassword", oldPassword);
        map.put("newTradePassword", password);
        // 参数以JSON形式放在params字段中提交
        FormBody formBody = new FormBody.Builder().add("params", JsonUtils.toJson(map)).build();
        requestData(ApiConfig.INSTANCE.getUpdatePayPasswordUrl(), updatePasswordRequestCode, formBody);
    }

    /**
     * If the view is null, the loading step is skipped, but the request is still sent.
     */
    private final void requestData(String url, int requestCode, RequestBody body) {
        UpdataPayPasswordActivity s = view;
        if (s != null) {
            s.showLoading(requestCode, "请求数据中");
        }

        RequestTask model = this.model;
        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            this.model.execute(url, body, requestCode, this, false, this);
        }
    }
}
