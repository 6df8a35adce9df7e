/*
 * Looks up a transfer target by mobile number or by user id and shows the result in
 * TransferAddSelectActivity. queryByMobile and queryById each put one parameter into a JSON
 * "params" form field and call request with their own request code. The task built in createTask
 * uses that code to choose the class the JSON reply is parsed into. The presenter is its own
 * ResponseCallback. Each outcome dismisses loading for the code, then either passes a non-null
 * entity to the view or shows an error toast. Intercepted replies are not forwarded anywhere.
 */
package app.presenter.transfer;

import app.lib.core.http.callback.ResponseCallback;
import app.base.core.json.JsonUtils;
import app.common.core.net.request.task.JsonRequestTask;
import app.common.core.net.request.task.RequestTask;
import app.ui.mvp.presenter.BasePresenter;
import app.util.toolkit.ToastUtil;
import app.config.ApiConfig;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.caldanix.qrpay.entity.bank.TransferQueryByTelResponceEntity;
import com.caldanix.qrpay.ui.activity.transfer.TransferAddSelectActivity;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

/**
 * 添加转账账户查询的P层业务
 */
public final class TransferAddSelectPresenter extends BasePresenter<TransferAddSelectActivity> implements ResponseCallback<ResponceJsonEntity<?>> {

    /**
     * Request code for the phone-number lookup. The type resolver also matches this value, through
     * getMobileRequestCode, to pick TransferQueryByTelResponceEntity, so both uses change
     * together.
     */
    private final int mobileRequestCode = 10001;

    /**
     * Request code for the user-id lookup. The resolver does not match it, so its reply is parsed
     * as ResponceBean.
     */
    private final int idRequestCode = 10002;

    /**
     * Public here, so callers can send any URL through the shared task; the body may be null.
     */
    public final void request(@NotNull String url, @Nullable RequestBody body, int requestCode) {
        TransferAddSelectActivity view = (TransferAddSelectActivity) this.view;
        if (view != null) {
            view.showLoading(requestCode, "请求数据中");
        }
        RequestTask<? extends ResponceJsonEntity<?>> model = this.task;
        // While a previous query is in flight, the new one only gets a toast and is not sent.
        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            this.task.execute(url, body, requestCode, this, false, this);
        }
    }

    @Override
    public void initialize() {
    }

    /**
     * Unlike BaseJsonPresenter, these callbacks never cancel the task, so isRequesting alone decides
     * when the next query may start.
     */
    @Override
    public void onFailure(int requestType, @Nullable Call call, @Nullable Exception e) {
        TransferAddSelectActivity view = (TransferAddSelectActivity) this.view;
        if (view != null) {
            view.dismissLoading(requestType, false);
        }
        ToastUtil.showText("请检查网络");
    }

    @Override
    public void onTimeout(int requestType) {
        TransferAddSelectActivity view = (TransferAddSelectActivity) this.view;
        if (view != null) {
            view.dismissLoading(requestType, false);
        }
        ToastUtil.showText("连接超时请稍后重试");
    }

    @Override
    @NotNull
    public RequestTask<? extends ResponceJsonEntity<?>> createTask() {
        JsonRequestTask jsonTask = new JsonRequestTask();
        // 按请求码选择响应实体类型
        jsonTask.setTypeResolver(new JsonRequestTask.TypeResolver() {
            @Override
            @NotNull
            public Class<?> resolve(int requestType) {
                // Example: queryByMobile sends code 10001, which matches here and yields
                // TransferQueryByTelResponceEntity. queryById sends 10002 and, like any other
                // code, falls through to ResponceBean.
                if (requestType == TransferAddSelectPresenter.this.getMobileRequestCode()) {
                    return TransferQueryByTelResponceEntity.class;
                }
                return ResponceBean.class;
            }
        });
        return jsonTask;
    }

    public final int getIdRequestCode() {
        return this.idRequestCode;
    }

    public final int getMobileRequestCode() {
        return this.mobileRequestCode;
    }

    @Override
    public void onIntercept(@Nullable ResponceJsonEntity<?> responceJsonEntity, int interceptor, int type) {
        TransferAddSelectActivity view = (TransferAddSelectActivity) this.view;
        if (view != null) {
            view.dismissLoading(type, false);
        }
        // Intercepted replies only get a toast here; unlike BaseJsonPresenter, nothing is handed
        // to the app-wide callback.
        ToastUtil.showText("数据解析异常");
    }

    @Override
    public void onParseError(int requestType) {
        TransferAddSelectActivity view = (TransferAddSelectActivity) this.view;
        if (view != null) {
            view.dismissLoading(requestType, false);
        }
        ToastUtil.showText("数据解析异常");
    }

    @Override
    public void onSuccess(@Nullable ResponceJsonEntity<?> finalRequest, int finalRequestType) {
        TransferAddSelectActivity view = (TransferAddSelectActivity) this.view;
        if (view != null) {
            view.dismissLoading(finalRequestType, false);
        }
        // A null entity goes to onParseError, which dismisses loading again and shows the
        // parse-error toast.
        if (finalRequest != null) {
            TransferAddSelectActivity view2 = (TransferAddSelectActivity) this.view;
            if (view2 != null) {
                view2.showData(finalRequest, finalRequestType);
                return;
            }
            return;
        }
        onParseError(finalRequestType);
    }

    public final void queryById(long id) {
        String urlPath = ApiConfig.INSTANCE.getQueryByUserIdUrl();
        HashMap<String, String> params = new HashMap<>();
        // The id is sent as a decimal string under "userId"; for example, 42 becomes "42".
        params.put("userId", String.valueOf(id));
        FormBody body = new FormBody.Builder().add("params", JsonUtils.toJson(params)).build();
        request(urlPath, body, this.idRequestCode);
    }

    public final void queryByMobile(@NotNull String mobile) {
        String urlPath = ApiConfig.INSTANCE.getQueryByMobileUrl();
        HashMap<String, String> params = new HashMap<>();
        // The mobile number is sent unchanged under "tel"; no format check happens before the
        // request.
        params.put("tel", mobile);
        FormBody body = new FormBody.Builder().add("params", JsonUtils.toJson(params)).build();
        request(urlPath, body, this.mobileRequestCode);
    }
}
