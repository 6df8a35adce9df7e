package com.norrifen.caldanix.cars;

import static com.norrifen.caldanix.cars.CarsTest.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.captcha.dialog.CaptchaImageDialog;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.EditInfoActivity;
import com.norrifen.caldanix.activity.MyImageActivity;
import com.norrifen.caldanix.activity.SettingActivity;
import com.norrifen.caldanix.activity.UserInfoActivity;
import com.norrifen.caldanix.activity.authentication.personal.CarriersAuthenticationActivity;
import com.norrifen.caldanix.activity.authentication.personal.DriverAuthenticationActivity;
import com.norrifen.caldanix.activity.authentication.personal.OwnerAuthenticationActivity;
import com.norrifen.caldanix.activity.setting.UpdateMobileActivity;
import com.norrifen.caldanix.support.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Profile, certification and phone change (with the server-side OCR) through the
 * app's screens; each test signs in with a seeded account of its own.
 */
public class CertTest extends AppTest {

    /** 8.1 + 8.2: the profile shows the user, takes a new avatar, and the name editor saves. */
    @Test
    public void profileShowsTheUserTakesAnAvatarAndSavesANewName() {
        UserInfoActivity profile = profile("13900000033");
        assertEquals("测试货主戊", text(profile, R.id.tv_user_name));
        assertEquals("13900000033", text(profile, R.id.tv_user_phone));
        assertEquals("未认证", text(profile, R.id.tv_cer_status));

        pickPhoto(profile, R.id.ll_user_faceimage);
        waitFor(() -> {
            click(profile, R.id.civ_head_pic);   // with an avatar stored, a tap shows it instead of picking
            Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return shown != null && MyImageActivity.class.getName().equals(shown.getComponent().getClassName())
                    && shown.getStringExtra("url").startsWith("http");
        });

        click(profile, R.id.ll_username);
        EditInfoActivity edit = next(profile, EditInfoActivity.class);
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("");
        click(edit, R.id.rl_title_right);
        assertEquals("信息不能为空！", latestToast());
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("改名货主");
        click(edit, R.id.rl_title_right);
        waitFor(edit::isFinishing);
        UserInfoActivity again = launch(UserInfoActivity.class);
        waitFor(() -> "改名货主".equals(text(again, R.id.tv_user_name)));
    }

    /** 8.7 + 8.3 + 19.1: an uncertified shipper is sent to certify; the server's OCR fills the form. */
    @Test
    public void uncertifiedShipperIsSentToCertifyAndOcrFillsTheForm() {
        signIn("13900000008");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.ll_reset_pay_password);
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OwnerAuthenticationActivity cert = next(settings, OwnerAuthenticationActivity.class);
        CarsTest.waitForOcrConfig();

        click(cert, R.id.btn_commit);
        assertEquals("请输入公司名称", latestToast());
        pickPhoto(cert, R.id.ll_idcard_front);
        waitFor(() -> "测试法人甲".equals(text(cert, R.id.et_user_name)));
        assertEquals("110101199001011234", text(cert, R.id.et_id_card));
        pickPhoto(cert, R.id.ll_idcard_reverse);
        waitFor(() -> "2040-01-01".equals(text(cert, R.id.tv_idcard_end)));
        assertEquals("2020-01-01", text(cert, R.id.tv_idcard_start));
        pickPhoto(cert, R.id.ll_business_license_front);
        waitFor(() -> "测试建材有限公司".equals(text(cert, R.id.et_company_name)));
        assertEquals("91110000000000000X", text(cert, R.id.et_business_license));

        click(cert, R.id.btn_commit);
        waitFor(cert::isFinishing);
        assertEquals("操作成功", latestToast());

        signIn("13900000008");   // certified now: the same row goes on without the tip
        ShadowDialog.reset();
        SettingActivity again = launch(SettingActivity.class);
        click(again, R.id.ll_reset_pay_password);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /** 8.4: a driver certifies from the profile; ID card and licence are read by the server's OCR. */
    @Test
    public void driverCertifiesFromTheProfile() {
        UserInfoActivity profile = profile("13900000031");
        click(profile, R.id.ll_info_cer);
        DriverAuthenticationActivity cert = next(profile, DriverAuthenticationActivity.class);
        CarsTest.waitForOcrConfig();
        assertEquals("测试司机己", text(cert, R.id.et_user_name));
        click(cert, R.id.btn_commit);
        assertEquals("请输入身份证号", latestToast());

        pickPhoto(cert, R.id.ll_idcard_front);
        waitFor(() -> "110101199001011234".equals(text(cert, R.id.et_id_card)));
        pickPhoto(cert, R.id.ll_idcard_reverse);
        waitFor(() -> "2040-01-01".equals(text(cert, R.id.tv_idcard_end)));
        pickPhoto(cert, R.id.ll_business_license_front);
        waitFor(() -> "测试市公安局交通警察支队".equals(text(cert, R.id.et_business_fzjg)));
        assertEquals("2030-01-01", text(cert, R.id.tv_business_license_end));
        click(cert, R.id.ll_business_zjlx_group);   // the licence class, chosen from the dialog's list
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_item) != null);
        RecyclerView classes = ShadowDialog.getLatestDialog().findViewById(R.id.rv_item);
        waitFor(() -> classes.findViewHolderForAdapterPosition(1) != null);
        classes.findViewHolderForAdapterPosition(1).itemView.performClick();
        pickPhoto(cert, R.id.ll_business_license_front_back);
        waitFor(() -> "110100000001".equals(text(cert, R.id.et_jszbh)));
        pickPhoto(cert, R.id.rl_handle_card);
        pickPhoto(cert, R.id.rl_qualification_license_front);
        ((EditText) cert.findViewById(R.id.et_qualification_license)).setText("CY0031");

        click(cert, R.id.btn_commit);
        waitFor(cert::isFinishing);
        assertEquals("已认证", status());
    }

    /** 8.5 + the review rule: a carrier's malformed ID is refused, corrected and then approved. */
    @Test
    public void carrierCertificationIsReviewedFromWhatWasSent() {
        UserInfoActivity profile = profile("13900000032");
        click(profile, R.id.ll_info_cer);
        CarriersAuthenticationActivity cert = next(profile, CarriersAuthenticationActivity.class);
        CarsTest.waitForOcrConfig();
        pickPhoto(cert, R.id.ll_idcard_front);
        waitFor(() -> "测试法人甲".equals(text(cert, R.id.et_user_name)));
        pickPhoto(cert, R.id.ll_idcard_reverse);
        waitFor(() -> "2040-01-01".equals(text(cert, R.id.tv_idcard_end)));
        pickPhoto(cert, R.id.ll_business_license_front);
        waitFor(() -> "测试建材有限公司".equals(text(cert, R.id.et_company_name)));
        click(cert, R.id.btn_commit);
        assertEquals("请输入道路运输许可证号", latestToast());
        ((EditText) cert.findViewById(R.id.et_transport_license)).setText("DL0032");
        for (int date : new int[]{R.id.ll_transport_license_start, R.id.ll_transport_license_end}) {
            click(cert, date);
            CarsTest.submitPicker();
        }
        pickPhoto(cert, R.id.ll_transport_license_front);
        ((EditText) cert.findViewById(R.id.et_id_card)).setText("11010119900101123");   // one digit short
        click(cert, R.id.btn_commit);
        waitFor(cert::isFinishing);

        assertEquals("认证失败", status());
        UserInfoActivity rejected = launch(UserInfoActivity.class);
        waitFor(() -> rejected.findViewById(R.id.ll_info_cer).isClickable());
        click(rejected, R.id.ll_info_cer);
        CarriersAuthenticationActivity fix = next(rejected, CarriersAuthenticationActivity.class);
        click(fix, R.id.rl_title_right);   // edit what was sent
        ((EditText) fix.findViewById(R.id.et_id_card)).setText("110101199001011234");
        click(fix, R.id.btn_commit);
        waitFor(fix::isFinishing);
        assertEquals("已认证", status());
    }

    /** 8.6: the bound phone changes after the old number and then the new one are verified by SMS. */
    @Test
    public void boundPhoneChangesInTwoVerifiedSteps() {
        signIn("13900000034");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.ll_reset_mobile);
        UpdateMobileActivity change = next(settings, UpdateMobileActivity.class);
        click(change, R.id.btn_bottom);
        assertEquals("请输入短信验证码", latestToast());
        String code = passCaptcha(change, R.id.tv_user_lxdh_code);
        ((EditText) change.findViewById(R.id.edt_user_lxdh_sms)).setText(code.equals("000000") ? "111111" : "000000");
        click(change, R.id.btn_bottom);
        waitFor(() -> String.valueOf(latestToast()).contains("验证码"));   // the server refuses a wrong code
        ((EditText) change.findViewById(R.id.edt_user_lxdh_sms)).setText(code);
        click(change, R.id.btn_bottom);
        waitFor(() -> "提交修改".equals(text(change, R.id.btn_bottom)));

        ((EditText) change.findViewById(R.id.edt_new_mobile)).setText("13900000035");
        ((EditText) change.findViewById(R.id.edt_new_mobile_sms)).setText(passCaptcha(change, R.id.tv_get_new_sms_code));
        click(change, R.id.btn_bottom);
        waitFor(change::isFinishing);
        assertEquals("修改成功", latestToast());
        ShadowToast.reset();
        assertTrue(login("13900000035", PASSWORD).isFinishing());
    }

    private static void signIn(String phone) {
        ShadowToast.reset();   // login waits for the main screen or a toast
        login(phone, PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();   // the main screen it opened
    }

    /** Signs in and opens the profile, as Mine's 基本信息 row does, once it has loaded. */
    private static UserInfoActivity profile(String phone) {
        signIn(phone);
        UserInfoActivity profile = launch(UserInfoActivity.class);
        waitFor(() -> phone.equals(text(profile, R.id.tv_user_phone)) && profile.findViewById(R.id.ll_info_cer).isClickable());
        return profile;
    }

    /** The certification state the profile shows once the server has answered. */
    private static String status() {
        UserInfoActivity profile = launch(UserInfoActivity.class);
        waitFor(() -> profile.findViewById(R.id.ll_info_cer).isClickable());
        return text(profile, R.id.tv_cer_status);
    }

    /** Asks for an SMS code through the captcha dialog, answering the captcha the server drew. */
    private static String passCaptcha(Activity screen, int askButton) {
        String captchaBefore = String.valueOf(server().lastCaptcha());
        String smsBefore = String.valueOf(server().lastSmsCode());
        click(screen, askButton);
        waitFor(() -> !captchaBefore.equals(String.valueOf(server().lastCaptcha())));
        CaptchaImageDialog dialog = (CaptchaImageDialog) ShadowDialog.getLatestDialog();
        dialog.getCodeInput().setText(server().lastCaptcha());
        dialog.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> !smsBefore.equals(String.valueOf(server().lastSmsCode())) && !dialog.isShowing());
        return server().lastSmsCode();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
