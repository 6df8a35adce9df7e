/*
 * Base OkGo string callback that ties each request to either an activity or a fragment and
 * dispatches on the server's flag field. convertResponse reads the body into a string, closes the
 * response and logs it. onSuccess and onError then check that the owning screen is still alive
 * before touching any UI. On success the parsed flag picks one path: "Y" passes the body to the
 * subclass's handleData, "L" clears login state and opens the login screen, "A" clears the examine
 * type and shows a certification tip, and any other value shows the server's msg.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;

import app.util.ActivityUtil;
import core.app.main.util.CacheUtil;
import app.util.PreferenceUtil;
import app.client.core.util.SessionUtil;
import app.ui.contact.ToastHelper;

import app.App;
import app.crash.RequestErrorReporter;
import app.http.HttpRequests;
import app.base.core.ui.loading.LoadingManager;
import app.util.toolkit.LogUtil;
import app.util.toolkit.ToastUtil;

import com.ralmevan.basics.ui.base.ProjectAppBaseActivity;
import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.norrifen.caldanix.activity.LoginActivity;
import com.norrifen.caldanix.fragment.BaseFragment;


import java.util.HashMap;

public abstract class AbstractResponseCallback extends StringCallback {

    /**
     * Each constructor sets only one of activity and fragment and leaves the other null, so every
     * UI step below checks which one is present.
     */
    private ProjectAppBaseActivity activity;
    private BaseFragment fragment;

    private StringConvert converter = new StringConvert();

    public AbstractResponseCallback(ProjectAppBaseActivity activity) {
        this.activity = activity;
    }

    public AbstractResponseCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 检查服务器响应的数据
     */
    public boolean checkFlag(String flag, String data) {
        // Returning false lets the flag dispatch in onSuccess run. A subclass that returns true
        // takes the response over and skips all four branches.
        return false;
    }
    public  abstract void handleData(String data);

    /**
     * Starts as true, so a fragment with no host activity counts as valid. Otherwise it reads the
     * alive flag of the activity or of a ProjectBaseActivity host, and for other hosts it uses
     * isDestroyed on API 17 and above; below that it stays true.
     */
    private boolean isContextValid(ProjectAppBaseActivity activity, BaseFragment fragment){
        boolean contextValid = true;
        if(activity != null){
            contextValid = activity.alive;
        }else if(fragment != null && fragment.getActivity() != null){
            Activity host = fragment.getActivity();
            if(host instanceof ProjectBaseActivity){
                contextValid = ((ProjectBaseActivity) host).alive;
            }else if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1){
                contextValid = !host.isDestroyed();
            }
        }
        return contextValid;
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        // The body is read into a string before close, so closing frees the connection and the
        // content is kept.
        String s = converter.convertResponse(response);
        response.close();
        LogUtil.error("",
                ""
                        + response.request().url().toString()
                        + ""
                        + s);

        return s;
    }

    protected void showMessage(String message){
        if(!TextUtils.isEmpty(message)){
            ToastUtil.showText(message);
        }else{
            ToastUtil.showText("");
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if(!isContextValid(activity, fragment)){
            return;
        }
        // On failure the owner's view is re-initialised and both the fragment's and the global
        // loading indicators are dismissed, so no spinner is left on screen.
        if(activity != null){
            activity.initView();
        }
        if(fragment != null){
            fragment.dismissLoading();
        }
        LoadingManager.getInstance().dismiss();

        String message = response.getException().getMessage();
        if(!TextUtils.isEmpty(message) && message.contains("Connection timed out")){
            showMessage("");
        }else{
            showMessage("");
        }
        new RequestErrorReporter(response);
    }

    @Override
    public void onSuccess(Response<String> response) {
        if(!isContextValid(activity, fragment)){
            return;
        }
        HashMap<String, String> map = HttpRequests.parseResponse(response);
        // A missing flag makes every TextUtils.equals below false, so it falls through to the
        // final branch and its msg toast.
        if(!checkFlag(map.get("flag"), response.body())){
            if (TextUtils.equals("Y", map.get("flag"))) {
                handleData(response.body());
            } else if (TextUtils.equals("L", map.get("flag"))) {
                ToastHelper.showLongText("登录过期，请重新登录！");
                // The login status and session are cleared, loading is dismissed and cache dropped
                // before the login screen is started.
                PreferenceUtil.put(App.getInstance().activity, PrefKeys.loginStatusKey, "");
                SessionUtil.clear(App.getInstance().activity);
                LoadingManager.getInstance().dismiss();
                if(activity != null){
                    activity.initView();
                }
                if(fragment != null){
                    fragment.dismissLoading();
                }
                CacheUtil.clearCache();
                if(activity != null) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                // The fragment path needs its host activity, so a detached fragment starts no
                // login screen.
                if(fragment != null && fragment.getActivity() != null){
                    fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
                }

            }  else if (TextUtils.equals("A", map.get("flag"))) { //重置审批
                PreferenceUtil.put(App.getInstance().activity, PrefKeys.examineTypeKey,"");
                LoadingManager.getInstance().dismiss();
                if(activity != null) {
                    activity.initView();
                    ActivityUtil.showCertificationTip(activity);
                }
                if(fragment != null){
                    fragment.dismissLoading();
                    // The tip is shown on the fragment's host activity, which is passed on without
                    // its own null check.
                    ActivityUtil.showCertificationTip(fragment.getActivity());
                }
            }else{
                LoadingManager.getInstance().dismiss();
                if(activity != null){
                    activity.initView();
                }
                if(fragment != null){
                    fragment.dismissLoading();
                }
                ToastHelper.showLongText(map.get("msg"));
            }
        }

    }
}
