/*
 * A two-step flow for changing the account's phone number. In step 0, the user asks for a code for
 * the current number (through an image-captcha dialog), enters it, and verifySmsCode checks it
 * against VERIFY_MOBILE_CODE. A "Y" flag moves the flow to step 1, where the user enters a new
 * number, requests a code for it and submits both to UPDATE_MOBILE, and success closes the screen.
 * The state field ties everything together: it decides which groups are visible, which "get code"
 * label the 60-second countdown drives, what the bottom button does, and whether back exits at
 * once or asks first.
 */
package com.norrifen.caldanix.activity.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.core.cache.UserCache;
import app.base.core.json.JsonUtils;
import app.http.HttpRequests;
import app.base.core.ui.loading.LoadingManager;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import app.config.ApiUrls;
import app.captcha.dialog.CaptchaImageDialog;
import app.util.file.ResourceUtils;
import app.util.toolkit.ToastUtil;

import com.ralmevan.basics.entity.CommenResponse;
import com.ralmevan.basics.ui.dialog.templet.TwoButtonDialog;
import com.ralmevan.basics.ui.dialog.templet.listener.DialogItemListener;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ResponseStringEntity;

import java.util.HashMap;
import java.util.Map;

public class UpdateMobileActivity extends APPBaseActivity implements View.OnClickListener {

    /**
     * 0 means verifying the current number and 1 means setting a new one. Only switchStep assigns
     * it.
     */
    private int state = 0;

    private CountDownTimer countDownTimer;
    /**
     * Gives a countdown of 60 × 1000 = 60000 ms, ticking once per second.
     */
    private final int maxSeconds = 60;

    private void setTitleText(String titleName) {
        TextView title = findViewById(R.id.toolbar_centre_title_right_button_title);
        title.setText(titleName);
    }

    private void showExitDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setTitleRes(R.string.prompt);
        dialog.setMessage("是否退出修改手机号流程？");
        dialog.setButtonTexts("取消", "退出");
        dialog.setListener(new DialogItemListener() {
            @Override
            public void onDialogItem(Dialog dialog, int stype) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Only stype 1 finishes the activity. Any other value just dismisses the dialog
                // and keeps the user in the flow.
                if (stype == 1) {
                    UpdateMobileActivity.this.finish();
                }
            }
        });

        dialog.getLeftButton().setTextColor(ResourceUtils.getColor(R.color.color_666666));
        dialog.setCanceledOnTouchOutside(false);
        // Neither outside touches nor the back key close this dialog, so the user has to pick one
        // of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Any earlier timer is stopped first so that two timers never write to the same label.
        cancelCountDown();
        setGetCodeClickable(state, false);
        countDownTimer = new CountDownTimer(maxSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates. For example, 42750 ms left shows as "重发(42秒)".
                long second = millisUntilFinished / 1000;
                // state is read on every tick, so the label being updated is whichever step is
                // current at that moment, not the step that started the timer.
                UpdateMobileActivity.this.setGetCodeText(state, "重发(" + second + "秒)");
            }

            @Override
            public void onFinish() {
                UpdateMobileActivity.this.setGetCodeClickable(state, true);
                UpdateMobileActivity.this.setGetCodeText(state, "获取验证码");
            }
        }.start();
    }

    /**
     * 校验原手机号的短信验证码
     */
    private void verifySmsCode(String smsStr) {
        //请求验证接口，通过才跳转
        LoadingManager.getInstance().show(this, "获取验证码");

        Map<String, String> params = new HashMap<>();
        params.put("code", smsStr);

        ((PostRequest) ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.VERIFY_MOBILE_CODE).tag(this))
                .params("code", smsStr)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoadingManager.getInstance().dismiss();
                CommenResponse entity = JsonUtils.fromJson(response.body(), ResponseStringEntity.class);
                // Only a parsed body with flag "Y" counts as success. A parsed body with any other
                // flag shows the server's msg, and an unparseable body shows a generic failure.
                if (entity != null && TextUtils.equals("Y", entity.flag)) {
                    // 验证方式切换步骤
                    //取消倒计计时
                    cancelCountDown();
                    setGetCodeClickable(state, true);
                    setGetCodeText(state, "获取验证码");
                    switchStep(1);
                } else if (entity != null) {
                    ToastUtil.showText(entity.msg);
                } else {
                    ToastUtil.showText( "验证失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
                ToastUtil.showText( "验证失败");
            }
        });
    }

    private void cancelCountDown() {
        //销毁之前的计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing the reference makes repeated calls harmless and lets startCountDown call this
        // unconditionally.
        countDownTimer = null;
    }

    /**
     * Shared by the toolbar arrow and the hardware back key. Once past step 0, leaving goes
     * through a confirmation.
     */
    private void handleBack() {
        if (state == 0) {
            finish();
        } else {
            showExitDialog();
        }
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleBack();
                }
            });

        findViewById(R.id.btn_bottom).setOnClickListener(this);

        findViewById(R.id.tv_user_lxdh_code).setOnClickListener(this);
        findViewById(R.id.tv_get_new_sms_code).setOnClickListener(this);


        // The current number is shown in tv_user_lxdh. Clicking the step-0 code button later reads
        // it back from this label as the number to send.
        String lxdh = UserCache.getInstance().getUser(null).lxdh;
        TextView tv = findViewById(R.id.tv_user_lxdh);
        tv.setText(lxdh);

        // The screen always opens on step 0.
        switchStep(0);
    }

    private void submitNewMobile(String mobile, String smsStr) {
        //提交新手机号及验证码
        LoadingManager.getInstance().show(this, "提交数据");

        Map<String, String> params = new HashMap<>();
        params.put("code", smsStr);

        ((PostRequest) ((PostRequest) ((PostRequest) HttpRequests.getRefreshedRequest(ApiUrls.UPDATE_MOBILE).tag(this))
                .params("newLoginName", mobile))
                .params("code", smsStr)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoadingManager.getInstance().dismiss();
                CommenResponse entity = JsonUtils.fromJson(response.body(), ResponseStringEntity.class);
                if (entity != null && TextUtils.equals("Y", entity.flag)) {
                    //取消定时器
                    cancelCountDown();

                    ToastUtil.showText("修改成功");
                    UpdateMobileActivity.this.finish();
                } else if (entity != null) {
                    ToastUtil.showText(entity.msg);
                } else {
                    ToastUtil.showText( "修改失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadingManager.getInstance().dismiss();
                ToastUtil.showText( "修改失败");
            }
        });
    }

    /**
     * The parameter shadows the field. It is stored first so that later reads of state, including
     * the countdown's, see the new step.
     */
    private void switchStep(int state) {
        this.state = state;

        if (state == 0) {
            setTitleText("验证手机号");
            findViewById(R.id.ll_user_lxdh_sms_group).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_new_mobile_group).setVisibility(View.GONE);
            findViewById(R.id.ll_new_sms_group).setVisibility(View.GONE);

            ((Button) findViewById(R.id.btn_bottom)).setText("下一步");
        } else {
            setTitleText("设置新手机号");
            findViewById(R.id.ll_user_lxdh_sms_group).setVisibility(View.GONE);
            findViewById(R.id.ll_new_mobile_group).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_new_sms_group).setVisibility(View.VISIBLE);

            ((Button) findViewById(R.id.btn_bottom)).setText("提交修改");
        }
    }

    /**
     * The countdown starts only when the captcha dialog reports true. Its label is chosen by the
     * current state rather than by the type argument.
     */
    private void requestSmsCode(String mobile, int type) {
        CaptchaImageDialog dialog = new CaptchaImageDialog(this);
        dialog.openWith("", mobile);
        dialog.setListener(new CaptchaImageDialog.ImageCaptchaListener() {
            //图形验证码状态监听
            @Override
            public void onResult(boolean flag) {
                if (flag) {
                    ToastUtil.showText("获取成功");
                    UpdateMobileActivity.this.startCountDown();
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_new_sms_code:
                EditText et = findViewById(R.id.edt_new_mobile);
                String mobile = et.getText().toString().trim();
                // Only emptiness is checked before the captcha dialog opens for the new number.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showText("请输入新手机号");
                } else {
                    requestSmsCode(mobile, 1);
                }

                break;
            case R.id.tv_user_lxdh_code:
                TextView tv = findViewById(R.id.tv_user_lxdh);
                // The current number comes from the label filled in initViews, not from the cache
                // again.
                requestSmsCode(tv.getText().toString().trim(), 0);

                break;
            case R.id.btn_bottom:
                // The bottom button verifies the old code in step 0 and submits the new number in
                // step 1.
                if (state == 0) {
                    EditText etSms = findViewById(R.id.edt_user_lxdh_sms);
                    String sms = etSms.getText().toString().trim();
                    if (TextUtils.isEmpty(sms)) {
                        ToastUtil.showText("请输入短信验证码");
                    } else {
                        verifySmsCode(sms);
                    }
                } else {
                    EditText etRequestDh = findViewById(R.id.edt_new_mobile);
                    EditText etRequestSms = findViewById(R.id.edt_new_mobile_sms);

                    String str_sms = etRequestSms.getText().toString().trim();

                    // The new number is read from the field again at submit time and checked
                    // before the code. An empty number is reported first, even when the code is
                    // also empty.
                    if (TextUtils.isEmpty(etRequestDh.getText().toString().trim())) {
                        ToastUtil.showText("请输入手机号");
                    } else if (TextUtils.isEmpty(str_sms)) {
                        ToastUtil.showText("请输入短信验证码");
                    } else {
                        submitNewMobile(etRequestDh.getText().toString().trim(), str_sms);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_mobile);

        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed through handleBack, so the default finish never runs
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Type 0 targets the current-number button and type 1 targets the new-number button. Any other
     * value changes nothing.
     */
    public void setGetCodeClickable(int type, boolean clickable) {
        if (type == 0) {
            findViewById(R.id.tv_user_lxdh_code).setClickable(clickable);
        } else if (type == 1) {
            findViewById(R.id.tv_get_new_sms_code).setClickable(clickable);

        }
    }

    /**
     * Uses the same type mapping as setGetCodeClickable, and an unknown type is ignored.
     */
    public void setGetCodeText(int type, String text) {
        if (type == 0) {
            TextView tv = findViewById(R.id.tv_user_lxdh_code);
            tv.setText(text);
        } else if (type == 1) {
            TextView tv = findViewById(R.id.tv_get_new_sms_code);
            tv.setText(text);
        }
    }
}
