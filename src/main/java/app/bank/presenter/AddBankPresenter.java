/*
 * Drives the add-bank-card screen by fetching bank data with a GET and submitting the card form
 * with a POST. Each request is tagged with its own request code so the activity can tell the
 * replies apart. Both paths show the view's loading state, then hand the call to the model unless
 * the model reports a request already in flight, in which case a toast asks the user to wait. The
 * nested resolver, set on each task created here, gives ResponceTwoBean as the reply class for
 * every code.
 */
package app.bank.presenter;

import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.entity.ResponceTwoBean;
import com.caldanix.qrpay.ui.activity.bank.AddBankActivity;

import app.config.ApiConfig;
import app.presenter.BaseJsonPresenter;
import app.common.core.net.request.task.JsonRequestTask;
import app.common.core.net.request.task.RequestTask;
import app.util.toolkit.ToastUtil;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

/**
 * 添加银行卡
 */
public final class AddBankPresenter extends BaseJsonPresenter<ResponceJsonEntity<?>, AddBankActivity> {
    /**
     * Request codes go through the model and come back with the replies: 10002 marks bank-data
     * replies and 10003 marks add-card replies.
     */
    private final int bankDataCode = 10002;
    private final int addBankCode = 10003;

    public AddBankPresenter() {
    }


    @NotNull
    @Override
    public RequestTask<? extends ResponceJsonEntity<?>> createTask() {
        JsonRequestTask task = new JsonRequestTask();
        // Installs the reply-type resolver, which maps every request code to ResponceTwoBean.
        task.setTypeResolver(new TypeResolver());
        return task;
    }

    @Override
    public void initialize() {

    }

    public final int getAddBankCode() {
        return addBankCode;
    }

    /**
     * 获取银行信息
     */
    public final void requestBankList() {
        getRequest(ApiConfig.Companion.getBankDataUrl(), bankDataCode);
    }

    public final int getBankDataCode() {
        return bankDataCode;
    }

    /**
     * The caller builds the form fields; this method only picks the add-card URL and its request
     * code.
     */
    public final void submitBankForm(FormBody formBody) {
        postRequest(ApiConfig.Companion.getAddBankUrl(), addBankCode, formBody);
    }

    public final void postRequest(String url, int requestCode, RequestBody body) {
        AddBankActivity activity = view;
        if (activity != null) {
            activity.showLoading(requestCode, "请求数据中");
        }

        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            model.execute(url, body, requestCode, this, false, this);
        }
    }

    public final void getRequest(String url, int requestCode) {
        AddBankActivity activity = view;
        if (activity != null) {
            activity.showLoading(requestCode, "请求数据中");
        }

        if (model.isRequesting()) {
            ToastUtil.showText("正在等待响应，请稍后");
        } else {
            model.getRequest(url, "", requestCode, this, false, this);
        }
    }



    /**
     * 定义数据的返回类型
     */
    public static final class TypeResolver implements JsonRequestTask.TypeResolver {
        @NotNull
        @Override
        public Class<?> resolve(int requestCode) {
            return ResponceTwoBean.class;
        }
    }
}
