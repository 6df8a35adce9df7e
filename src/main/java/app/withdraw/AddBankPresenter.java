/*
 * Presenter for the add-bank screen. onStart loads bank data, and addBank posts a form to the
 * add-info URL. Both routes show a loading state, then send the request through one
 * JsonRequestTask only when no other request is running. The view tells the two results apart by
 * request code, and the response type resolver reads every response as ResponceTwoBean.
 */
package app.withdraw;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.caldanix.qrpay.ui.activity.UserAddBankActivity;

import app.common.core.net.request.task.JsonRequestTask;
import app.common.core.net.request.task.RequestTask;
import app.util.toolkit.ToastUtil;
import app.config.ApiConfig;
import app.presenter.BaseJsonPresenter;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddBankPresenter extends BaseJsonPresenter<ResponceJsonEntity<?>, UserAddBankActivity> {
    /**
     * The view reads this code and addBankRequestCode through their getters to tell which of the
     * two requests a result or loading state belongs to.
     */
    private final int bankDataRequestCode = 10002;

    private final int addBankRequestCode = 10003;

    @Override
    @NotNull
    public RequestTask<? extends ResponceJsonEntity<?>> createModel() {
        // Every response type this task parses maps to ResponceTwoBean through
        // ResponseTypeResolver.
        JsonRequestTask element = new JsonRequestTask();
        element.setTypeResolver(new ResponseTypeResolver());
        return element;

    }

    @Override
    public void onStart() {
        // Bank data is requested as soon as the presenter starts, so the screen needs no separate
        // call to load it.
        loadBankData();
    }

    public final void loadBankData() {
        requestWithEmptyBody(ApiConfig.INSTANCE.getBankDataUrl(), bankDataRequestCode);
    }

    public final int getBankDataRequestCode() {
        return bankDataRequestCode;
    }

    public final void addBank(@NotNull FormBody formBody) {
        requestWithBody(ApiConfig.INSTANCE.getAddInfoForPayUrl(), addBankRequestCode, formBody);
    }

    public final int getAddBankRequestCode() {
        return addBankRequestCode;
    }

    public final void requestWithBody(@NotNull String url, int requestCode, @Nullable RequestBody body) {
        UserAddBankActivity s = view;
        if (s != null) {
            // Loading is shown before the busy check, so a rejected call still shows loading for
            // its request code, and the user also sees a toast.
            s.showLoading(requestCode, "请求数据中");
        }
        RequestTask model = this.model;
        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            // The form body is passed to execute as it is, and a null body is allowed by the
            // parameter annotation.
            this.model.execute(url, body, requestCode, this, false, this);
        }
    }

    public final void requestWithEmptyBody(@NotNull String url, int requestCode) {
        UserAddBankActivity s = view;
        if (s != null) {
            s.showLoading(requestCode, "请求数据中");
        }
        RequestTask model = this.model;
        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            // This path uses getRequest with an empty string in place of a body.
            this.model.getRequest(url, "", requestCode, this, false, this);
        }
    }
}
