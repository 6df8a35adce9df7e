package com.norrifen.caldanix.commen;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.App;
import app.crash.RequestErrorReporter;
import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;
import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.ralmevan.basics.ui.dialog.UploadAnimDialogUtils;
import com.ralmevan.basics.utils.hint.LogUtils;
import app.util.toolkit.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.StringConvert;
import com.norrifen.caldanix.activity.LoginActivity;
import com.norrifen.caldanix.fragment.BaseFragment;
import com.norrifen.caldanix.utils.ActivityColletor;
import com.ralmevan.basics.okhttp3.OkgoUtils;
import com.norrifen.caldanix.utils.SpUtils;
import com.norrifen.caldanix.utils.TagAliasOperatorHelper;
import com.norrifen.caldanix.utils.Utils;
import com.norrifen.caldanix.utils.hint.ToastUtils;

import java.util.HashMap;

import okhttp3.Response;

/**
 * An OkGo string callback that logs each raw body and then routes the result by a flag read from
 * it. Y hands the body to the subclass's onResponse, L ends the session and opens login, A resets
 * the examine state and shows a certificate dialog, and any other flag toasts the server message.
 * Each instance is bound to one activity or one fragment, and both success and error results are
 * dropped once that host is no longer alive. A subclass can take over any flag by returning true
 * from onResponseAll.
 */
public abstract class MyStringCallback extends StringCallback {
    private StringConvert convert = new StringConvert();
    /**
     * Exactly one of these two is set, depending on which constructor ran; the other stays null.
     */
    private ProjectAppBaseActivity ac;
    private BaseFragment fm;


    public MyStringCallback(ProjectAppBaseActivity ac) {
        this.ac = ac;
    }

    public MyStringCallback(BaseFragment fm) {
        this.fm = fm;
    }


    /**
     * Called only when the flag is Y and onResponseAll returned false.
     */
    public abstract void onResponse(String json);

    /**
     * Returning true skips all built-in flag handling, including the session-expiry logout.
     */
    public boolean onResponseAll(String flag, String msg) {
        return false;
    }


    @Override
    public String convertResponse(Response response) throws Throwable {
        // The body is read into a string before the response is closed; the URL logged afterwards
        // comes from the request object.
        String json = convert.convertResponse(response);
        response.close();
        LogUtils.showE("响应数据", "请求接口 ： " + response.request().url().toString() + "   \n响应数据 json = " + json);
        return json;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // A false result means the host is gone, so the response is ignored.
        if (!isActivityDestroy(ac, fm)) {
            return;
        }
        HashMap<String, String> map = OkgoUtils.httpinfo(response);
        if (!onResponseAll(map.get("flag"), response.body())) {
            if (TextUtils.equals("Y", map.get("flag"))) {
                onResponse(response.body());
            } else if (TextUtils.equals("L", map.get("flag"))) {
                // The order here is: mark the user logged out, unregister push, close progress UI,
                // finish all tracked activities, then start login from whichever host is set.
                ToastUtils.showShort("登录过期，请重新登录！");

                SpUtils.saveData(App.getInstance().context, GlobalDatas.LOGIN_STATUS, "0");
                TagAliasOperatorHelper.jpushOut(App.getInstance().context);

                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                if (ac != null) {
                    ac.dismissLoading();
                }
                if (fm != null) {
                    fm.dismissLoading();
                }

                ActivityColletor.finishAll();
                if (ac != null) {
                    ac.startActivity(new Intent(ac, LoginActivity.class));
                }
                if (fm != null && fm.getActivity() != null) {
                    fm.startActivity(new Intent(fm.getActivity(), LoginActivity.class));
                }
            } else if (TextUtils.equals("A", map.get("flag"))) {
                // The stored examine type is reset to 0 before the certificate dialog appears on
                // the host activity.
                SpUtils.saveData(App.getInstance().context, GlobalDatas.EXAMINETYPE, "0");

                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                if (ac != null) {
                    ac.dismissLoading();
                    Utils.showCerDialog(ac);
                }
                if (fm != null) {
                    fm.dismissLoading();
                    Utils.showCerDialog(fm.getActivity());
                }
            } else {
                // Any other flag ends up here, including a null flag.
                UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
                if (ac != null) {
                    ac.dismissLoading();
                }
                if (fm != null) {
                    fm.dismissLoading();
                }
                ToastUtils.showShort(map.get("msg"));
            }
        }
    }


    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        // The superclass runs first, even if the host is already gone.
        super.onError(response);
        if (!isActivityDestroy(ac, fm)) {
            return;
        }
        if (ac != null) {
            ac.dismissLoading();
        }
        if (fm != null) {
            fm.dismissLoading();
        }

        UploadAnimDialogUtils.singletonDialogUtils().deleteCustomProgressDialog();
        String error = response.getException().getMessage();
        // Only a message containing "Connection timed out" gets the network hint. Every other
        // error, an empty message included, gets the busy-server text.
        if (!TextUtils.isEmpty(error) && error.contains("Connection timed out")) {
            showToast("无法连接服务器，请检查您的网络环境");
        } else {
            showToast("服务器繁忙，稍后重试");
        }
        RequestErrorReporter uploadingException = new RequestErrorReporter(response);
    }

    /**
     * Returns true while the host can still take results. It uses the activity's alive flag, or
     * the fragment's ProjectBaseActivity alive flag, or otherwise !isDestroyed on API 17 and
     * above. It also returns true when no host activity is attached or the API is older.
     */
    private boolean isActivityDestroy(ProjectAppBaseActivity ac, BaseFragment fm) {
        if (ac != null) {
            return ac.alive;
        } else if (fm != null && fm.getActivity() != null) {
            FragmentActivity activity = fm.getActivity();
            if (activity instanceof ProjectBaseActivity) {
                return ((ProjectBaseActivity) activity).alive;
            }
            if (Build.VERSION.SDK_INT >= 17) {
                return !activity.isDestroyed();
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Subclasses may override this. An empty message falls back to a generic connection-failure
     * text.
     */
    protected void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showText("连接失败，请检查您的网络环境");
        } else {
            ToastUtil.showText(msg);
        }
    }

}
