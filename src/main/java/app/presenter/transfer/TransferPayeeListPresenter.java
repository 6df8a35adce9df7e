/*
 * Drives the payee list screen. initialize loads the list at once, and searchPayee looks up a
 * payee by phone number. Both go through requestData, which shows loading and starts the shared
 * request task unless that task is busy. The task's resolver parses list responses (code 10001) as
 * TransferUserInfoListResponceEntity and search responses as ResponceBean, so the entity handed to
 * handleResponse differs by code. Callbacks hide loading for their code, pass non-null results to
 * the view and turn other outcomes into toasts.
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
import com.caldanix.qrpay.entity.bank.TransferUserInfoListResponceEntity;
import com.caldanix.qrpay.ui.activity.transfer.TransferPayeeListActivity;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

/**
 * 转账收款人列表页面的控制器
 */
public final class TransferPayeeListPresenter extends BasePresenter<TransferPayeeListActivity>
        implements ResponseCallback<ResponceJsonEntity<?>> {

    /**
     * 加载列表数据的请求标示
     */
    private final int requestCode = 10001;
    public final int getRequestCode() {
        return this.requestCode;
    }

    /**
     * searchPayee 的请求标示
     */
    private final int requestRemoveCode = 10002;
    public final int getRequestRemoveCode() {
        return this.requestRemoveCode;
    }

    @Override
    public RequestTask<? extends ResponceJsonEntity<?>> createTask() {
        JsonRequestTask<ResponceJsonEntity<?>> model = new JsonRequestTask<>();
        // Reads the code through the outer getter. For example, 10001 resolves to
        // TransferUserInfoListResponceEntity, while 10002 or any other code falls back to
        // ResponceBean.
        model.setTypeResolver(new JsonRequestTask.TypeResolver() {
            @NotNull
            @Override
            public Class<?> resolve(int i) {
                if (i == TransferPayeeListPresenter.this.getRequestCode()) {
                    return TransferUserInfoListResponceEntity.class;
                } else {
                    return ResponceBean.class;
                }
            }
        });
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

        // A null entity is routed to onParseError, which hides loading again and shows the
        // parse-error toast instead of calling handleResponse.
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
        // The list is requested as soon as the presenter is initialized.
        loadPayeeList();
    }

    /**
     * 加载数据列表
     */
    public final void loadPayeeList() {
        String url = ApiConfig.instance.getPayeeListUrl();
        // The form body is empty, so unlike searchPayee the list request carries no params field.
        RequestBody body = new FormBody.Builder().build();
        requestData(url, body,
                this.requestCode);
    }

    public final void searchPayee(@NotNull String tel) {
        String url = ApiConfig.instance.getSearchPayeeUrl();
        HashMap<String, String> pamas = new HashMap<>();
        pamas.put("tel", tel);
        String paramsJson = JsonUtils.toJson(pamas);
        // The phone number travels as a JSON object with the key tel inside the params form field,
        // under requestRemoveCode (10002).
        RequestBody body = new FormBody.Builder().add("params", paramsJson).build();
        requestData(url, body,
                this.requestRemoveCode);
    }

    /**
     * 封装请求
     */
    public final void requestData(@NotNull String url, @Nullable RequestBody body, int requestCode) {
        if (this.view != null) {
            this.view.showLoading(requestCode, "请求数据中");
        }
        // While an earlier request is still pending, this call sends nothing and only shows a wait
        // toast. For example, a search issued during the initial list load is dropped.
        if (this.model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            model.execute(url, body, requestCode, this, false, this);

        }
    }
}
