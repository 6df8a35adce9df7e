package com.norrifen.caldanix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.LoginActivity;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.activity.SplashActivity;
import com.norrifen.caldanix.support.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.base.core.cache.UserCache;
import app.common.PrefKeys;
import app.util.PreferenceUtil;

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
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    @Test
    public void splashRoutesToLoginWhenLoggedOut() {
        next(agreeOnSplash(), LoginActivity.class);
    }

    @Test
    public void splashRoutesToMainWhenLoggedIn() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtil.put(context, PrefKeys.LOGIN_STATE, "1");
        next(agreeOnSplash(), MainActivity.class);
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
