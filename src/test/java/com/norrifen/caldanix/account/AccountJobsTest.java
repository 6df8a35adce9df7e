package com.norrifen.caldanix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.captcha.dialog.CaptchaImageDialog;
import app.common.PrefKeys;
import app.util.ActivityUtil;
import app.util.PreferenceUtil;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.AboutUsActivity;
import com.norrifen.caldanix.activity.AgreementActivity;
import com.norrifen.caldanix.activity.ChooseRoleActivity;
import com.norrifen.caldanix.activity.ForgetPasswordActivity;
import com.norrifen.caldanix.activity.LoginActivity;
import com.norrifen.caldanix.activity.MesListActivity;
import com.norrifen.caldanix.activity.RegisterActivity;
import com.norrifen.caldanix.activity.ResetPasswordActivity;
import com.norrifen.caldanix.activity.SettingActivity;
import com.norrifen.caldanix.activity.user_info.LogoutAccountOneActivity;
import com.norrifen.caldanix.activity.user_info.LogoutAccountTwoActivity;
import com.ralmevan.basics.ui.dialog.templet.ThreeButtonDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.base.core.cache.UserCache;

/**
 * Account jobs through the app's screens against the stand-in server.
 */
public class AccountJobsTest extends AccountTestSupport {

    @Test
    public void legalPagesOpenFromSettings() throws Exception {
        logInAs("13900000001");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings.findViewById(R.id.ll_about_yszc));
        AgreementActivity privacy = next(settings, AgreementActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(server.baseUrl() + "/freight/homepage/ysxy.jsp",
                shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(settings.findViewById(R.id.ll_about_us));
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        assertEquals("关于平台", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void newDriverRegistersAfterChoosingTheRole() throws Exception {
        ChooseRoleActivity choose = launch(ChooseRoleActivity.class);
        click(choose.findViewById(R.id.ll_role_driver));
        RegisterActivity register = next(choose, RegisterActivity.class);
        type(register, R.id.et_register_phone, "13900000099");
        String sms = passCaptcha(register, R.id.tv_register_getcode);
        type(register, R.id.et_register_code, sms);
        type(register, R.id.et_register_pwd, "654321");
        type(register, R.id.et_register_repwd, "654321");
        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(true);
        click(register.findViewById(R.id.btn_register_finish));
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3", signIn("13900000099", ActivityUtil.encryptPassword("654321"))
                .getAsJsonObject("data").getAsJsonObject("obj").get("uesrType").getAsString());
    }

    @Test
    public void registerRulesAndServerRefusal() {
        RegisterActivity register = launch(RegisterActivity.class, new Intent().putExtra("role", "2"));
        click(register.findViewById(R.id.btn_register_finish));
        assertEquals("请输入您的手机号！", latestToast());
        type(register, R.id.et_register_phone, "13900000098");
        type(register, R.id.et_register_code, "000000x");
        type(register, R.id.et_register_pwd, "654321");
        type(register, R.id.et_register_repwd, "654322");
        click(register.findViewById(R.id.btn_register_finish));
        assertEquals("两次输入的密码不一致！", latestToast());
        type(register, R.id.et_register_repwd, "654321");
        ((CheckBox) register.findViewById(R.id.cbAgree)).setChecked(true);
        click(register.findViewById(R.id.btn_register_finish));
        waitFor(() -> "短信验证码错误".equals(latestToast()));
        assertTrue(shadowOf(register).peekNextStartedActivity() == null);
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        type(forget, R.id.et_register_phone, "13900000007");
        String sms = passCaptcha(forget, R.id.tv_register_getcode);
        type(forget, R.id.et_register_code, sms);
        type(forget, R.id.et_register_pwd, "abc123");
        type(forget, R.id.et_register_repwd, "abc123");
        click(forget.findViewById(R.id.btn_register_finish));
        waitFor(() -> "重置密码成功".equals(latestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Y", signIn("13900000007", ActivityUtil.encryptPassword("abc123")).get("flag").getAsString());
    }

    @Test
    public void loginPasswordIsChangedFromSettings() throws Exception {
        logInAs("13900000036");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings.findViewById(R.id.ll_reset_password));
        ResetPasswordActivity reset = next(settings, ResetPasswordActivity.class);
        type(reset, R.id.et_reset_oldpwd, "999999");
        type(reset, R.id.et_reset_pwd, "112233");
        type(reset, R.id.et_reset_repwd, "112233");
        click(reset.findViewById(R.id.btn_confim_reset));
        waitFor(() -> "原密码错误".equals(latestToast()));
        type(reset, R.id.et_reset_oldpwd, "123456");
        click(reset.findViewById(R.id.btn_confim_reset));
        waitFor(() -> "重置密码成功".equals(latestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Y", signIn("13900000036", ActivityUtil.encryptPassword("112233")).get("flag").getAsString());
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() throws Exception {
        String token = logInAs("13900000003");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings.findViewById(R.id.btn_quite_login));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", PreferenceUtil.get(RuntimeEnvironment.getApplication(), PrefKeys.loginStatusKey, ""));
        assertEquals("L", flagWith(token, "/freight/app/InfoOfMy_queryDetail.do"));
    }

    @Test
    public void cancelledAccountCanNoLongerSignIn() throws Exception {
        logInAs("13900000009");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings.findViewById(R.id.ll_logout_account));
        LogoutAccountOneActivity one = next(settings, LogoutAccountOneActivity.class);
        click(one.findViewById(R.id.btn_next));
        LogoutAccountTwoActivity two = next(one, LogoutAccountTwoActivity.class);
        click(two.findViewById(R.id.btn_next));
        ((ThreeButtonDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        waitFor(() -> shadowOf(two).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        assertTrue(two.isFinishing() && one.isFinishing() && settings.isFinishing());   // back leads to no signed-in screen
        assertEquals("用户不存在", signIn("13900000009", MD5_123456).get("msg").getAsString());
    }

    @Test
    public void expiredLoginLeadsBackToLogin() {
        UserCache.getInstance().setToken("no-such-token");
        PreferenceUtil.put(RuntimeEnvironment.getApplication(), PrefKeys.loginStatusKey, "1");
        MesListActivity list = launch(MesListActivity.class);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录过期，请重新登录！", latestToast());
        assertEquals("0", PreferenceUtil.get(RuntimeEnvironment.getApplication(), PrefKeys.loginStatusKey, ""));
    }

    @Test
    public void settingsVersionCheckOffersTheNewerVersion() throws Exception {
        logInAs("13900000001");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings.findViewById(R.id.ll_version_info));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)) == null ? ""
                : ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()).contains("修复已知问题"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();   // not forced: can be skipped
        idle();
        assertFalse(dialog.isShowing());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Asks for an SMS code through the captcha dialog: a wrong answer draws a new captcha in the
     * same dialog, and the captcha the server drew then passes.
     */
    private static String passCaptcha(Activity activity, int askButton) {
        String captchaBefore = String.valueOf(server.lastCaptcha());
        String smsBefore = String.valueOf(server.lastSmsCode());
        click(activity.findViewById(askButton));
        waitFor(() -> !captchaBefore.equals(String.valueOf(server.lastCaptcha())));
        CaptchaImageDialog dialog = (CaptchaImageDialog) ShadowDialog.getLatestDialog();
        String drawn = server.lastCaptcha();
        dialog.getCodeInput().setText("wrong");
        click(dialog.findViewById(R.id.btn_sure));
        waitFor(() -> !drawn.equals(server.lastCaptcha()));
        assertTrue(dialog.isShowing());
        dialog.getCodeInput().setText(server.lastCaptcha());
        click(dialog.findViewById(R.id.btn_sure));
        waitFor(() -> !smsBefore.equals(String.valueOf(server.lastSmsCode())) && !dialog.isShowing());
        return server.lastSmsCode();
    }
}
