/*
 * Lets the user confirm closing their account and then clears the local login state. The next
 * button opens a three-button dialog, and picking the item at index 1 sends a request to the
 * logout URL. A response whose flag is "Y" triggers logout(), which wipes the stored login status,
 * caches and session, closes the activities held by ActivityColletor and opens LoginActivity. Any
 * other response shows a toast and leaves the user on this screen.
 */
package com.norrifen.caldanix.activity.user_info;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.base.core.cache.UserCache;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import app.config.ApiUrls;
import app.common.PrefKeys;
import core.app.main.util.CacheUtil;
import app.util.PreferenceUtil;
import app.client.core.util.SessionUtil;

import app.http.HttpRequests;
import app.util.toolkit.ToastUtil;

import com.ralmevan.basics.okhttp3.entity.ResponceBean;
import com.ralmevan.basics.ui.dialog.templet.ThreeButtonDialog;
import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.LoginActivity;
import com.norrifen.caldanix.utils.ActivityColletor;

public class LogoutAccountTwoActivity extends APPBaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_account_two);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // These views are looked up by hand because the activity has no @BindView fields, so
        // ButterKnife.bind above assigns nothing.
        RelativeLayout iv_title_back = findViewById(R.id.iv_title_back);
        TextView tv_title = findViewById(R.id.tv_title);
        iv_title_back.setVisibility(View.VISIBLE);
        tv_title.setText("");
        // The activity is the listener for both the back control and the next button, and onClick
        // tells them apart by view id.
        iv_title_back.setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_next:
                // A new dialog is built on every tap of the next button, so no dialog state
                // carries over between attempts.
                final ThreeButtonDialog dialog = new ThreeButtonDialog(this);
                dialog.showTextContent("", "", "", "");
                dialog.setListener(new DialogItemListener() {
                    @Override
                    public void onDialogItem(Dialog d, int index) {
                        // Only index 1 starts the logout request; every other index just closes
                        // the dialog.
                        switch (index) {
                            case 1:
                                // The dialog is closed before the request starts, so the loading
                                // overlay shown by requestLogoutAccount is not under a still-open
                                // dialog.
                                d.dismiss();
                                requestLogoutAccount();
                                break;
                            default:
                                d.dismiss();
                                break;
                        }
                    }
                });
                dialog.getContentView().setGravity(Gravity.LEFT);
                // Back presses and outside touches cannot close the dialog, so the user must
                // choose one of its buttons.
                dialog.setCancelable(false);
                dialog.show();
                break;
        }
    }

    private void requestLogoutAccount(){
        // Both callbacks dismiss this overlay, on failure and on success.
        LoadingManager.getInstance().show(this,"");
        HttpRequests.getRefreshedRequest(ApiUrls.logoutUrl).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.showText("");
                LoadingManager.getInstance().dismiss();
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The overlay is dismissed before parsing, so it closes even when parsing or
                    // logout() throws into the catch below.
                    LoadingManager.getInstance().dismiss();
                    ResponceBean baseEntity = JsonUtils.fromJson(response.body(), ResponceBean.class);
                    // Only a flag of exactly "Y" counts as success; any other flag shows the
                    // server's msg instead.
                    if(baseEntity != null && TextUtils.equals("Y", baseEntity.flag)){
                        logout();
                    }else{
                        ToastUtil.showText(baseEntity.msg);
                    }
                } catch (Exception e) {
                    ToastUtil.showText("");
                }
            }
        });
    }

    /**
     * Steps run in this order: the persisted login status is emptied, then caches, the in-memory
     * login status (set to 0) and the session are cleared. finishAll runs before LoginActivity is
     * started, so the login screen is not among the activities it closes.
     */
    private void logout(){
        PreferenceUtil.put(this, PrefKeys.loginStatusKey, "");
        CacheUtil.clearCache();
        UserCache.getInstance().setLoginStatus(0);
        SessionUtil.clear(getApplicationContext());
        ActivityColletor.finishAll();
        this.startActivity(new Intent(this, LoginActivity.class));
    }

}
