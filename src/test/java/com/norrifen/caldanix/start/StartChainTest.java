package com.norrifen.caldanix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.LoginActivity;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.activity.SplashActivity;
import com.caldanix.qrpay.ui.activity.UpdataPayPasswordActivity;
import com.norrifen.caldanix.support.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.base.core.cache.UserCache;
import app.common.PrefKeys;
import app.util.PreferenceUtil;

import java.time.Duration;

public class StartChainTest extends AppTest {

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private SplashActivity agreeOnSplash() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.dialog_hint_two_btn_templet_confirm).performClick();
        }
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return splash;
    }

    @Test
    public void splashRoutesToLoginWhenLoggedOut() {
        UserCache.getInstance().saveUserInfo(null, null, null);
        next(agreeOnSplash(), LoginActivity.class);
    }

    @Test
    public void splashOffersTheStoredVersionThenRoutesToMainWhenLoggedIn() {
        shadowOf(login(SHIPPER, PASSWORD)).getNextStartedActivity();   // signed in: the start checks the version
        SplashActivity splash = agreeOnSplash();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(android.R.id.message)).getText().toString().contains("修复已知问题"));
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(splash, MainActivity.class);
    }

    @Test
    public void expiredLoginOnThePayPasswordScreenLeadsBackToLogin() {
        UserCache.getInstance().saveUserInfo(null, null, null);
        next(agreeOnSplash(), LoginActivity.class);   // the start installs the handler of expired logins
        UserCache.getInstance().setToken("no-such-token");
        UpdataPayPasswordActivity change = launch(UpdataPayPasswordActivity.class);
        ((TextView) change.findViewById(R.id.et_reset_oldpwd)).setText("135790");
        ((TextView) change.findViewById(R.id.et_reset_pwd)).setText("135791");
        ((TextView) change.findViewById(R.id.et_reset_repwd)).setText("135791");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(change, R.id.btn_pay_password_confirm);
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录过期，请重新登录！", latestToast());
    }

    @Test
    public void servicePhoneOnTheLoginScreenDials() {
        LoginActivity login = launch(LoginActivity.class);
        waitFor(() -> ((TextView) login.findViewById(R.id.tv_register_xieyi)).getText().toString().equals("400-000-0000"));
        click(login, R.id.tv_register_xieyi);
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void loginStoresTokenAndOpensMainScreenWhoseTabsSwitch() {
        LoginActivity login = login(SHIPPER, PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        assertFalse(UserCache.getInstance().getToken().isEmpty());
        assertEquals("1", PreferenceUtil.get(login, PrefKeys.LOGIN_STATE, ""));

        assertEquals("HomeFragment", visibleTab(main).getClass().getSimpleName());
        ((android.view.ViewGroup) main.findViewById(R.id.home_tabs)).getChildAt(1).performClick();
        assertEquals(1, main.getCurrentTab());
        assertEquals("SquareFragment", visibleTab(main).getClass().getSimpleName());
        ((android.view.ViewGroup) main.findViewById(R.id.home_tabs)).getChildAt(3).performClick();
        assertEquals("MineFragment", visibleTab(main).getClass().getSimpleName());
        ((android.view.ViewGroup) main.findViewById(R.id.home_tabs)).getChildAt(0).performClick();
        assertEquals("HomeFragment", visibleTab(main).getClass().getSimpleName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        LoginActivity login = login(SHIPPER, "wrong-password");
        assertFalse(login.isFinishing());
        assertFalse(latestToast().isEmpty());
        assertEquals("", PreferenceUtil.get(login, PrefKeys.LOGIN_STATE, ""));
    }

    private static androidx.fragment.app.Fragment visibleTab(MainActivity main) {
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
