package com.norrifen.caldanix.location;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.robolectric.Shadows.shadowOf;


import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.hdgq.locationlib.LocationOpenApi;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.LoginActivity;
import com.obrovio.voluntarily.loacation.hdgq_location.entity.ProjectShippingNoteInfo;
import com.ralmevan.basics.ui.dialog.templet.CloseableDialog;
import com.ralmevan.basics.ui.dialog.templet.ThreeButtonDialog;
import com.obrovio.voluntarily.loacation.utils.mobile.MobileInfoUtils;
import com.norrifen.caldanix.support.AppTest;
import com.norrifen.caldanix.support.LocatedAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.location.locator.LocationPermissionHelper;
import app.location.task.ShippingNoteManager;
import app.location.upload.ProvinceDao;

/** 18.4 + 18.3: a fix reaches the locator's caller and is uploaded. */
public class LocatorTest extends LocatedAppTest {

    @Test
    public void aFixReachesTheCallerAndIsUploaded() {
        login(DRIVER, PASSWORD);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(screen.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        here = new AMapLocation("gps");
        here.setLatitude(36.6237);
        here.setLongitude(113.0537);
        here.setAdCode("140402");
        StringBuilder got = new StringBuilder();
        new LocationPermissionHelper().requestLocation(screen, new LocationPermissionHelper.LocationCallback() {
            @Override
            public void onSuccess(AMapLocation at) {
                got.append(at.getAdCode() + " " + at.getLongitude());
            }

            @Override
            public void onError(int errorType, String errorCode, String errorInfo) {
                got.append(errorInfo);
            }
        });
        waitFor(() -> "140402 113.0537".contentEquals(got));
        String row = "\"userName\":\"" + DRIVER + "\"[^{}]*\"longitude\":\"113.0537\",\"latitude\":\"36.6237\"";
        waitFor(() -> logged("gdLocation").matches("(?s).*" + row + ".*"));
    }

    /** 1.4: another phone signed in last while the driver's waybill is loaded (and paused there): he carries it on here; signed in next on a new phone, he leaves it to this one ("确定"), paused on the server. */
    @Test
    public void signingInAfterAnotherPhoneCarriesTheRunningWaybillOnHere() {
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProjectShippingNoteInfo note = new ProjectShippingNoteInfo();
        note.setShippingNoteNumber("CL202505401");
        note.setVehicleNumber("冀D44001");
        note.setDriverName("测试司机壬");
        ShippingNoteManager.startShippingNote(other, note, null);   // the other phone started it and paused it
        waitFor(() -> LocationOpenApi.getShippingNoteList(other).stream().anyMatch(n -> "CL202505401".equals(n.getShippingNoteNumber())));
        ShippingNoteManager.companion.pause(other, note, null);
        shadowOf(other.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, READ_PHONE_STATE);
        here = new AMapLocation("gps");
        here.setAdCode("130109");
        LoginActivity login = signInUntilAskedWhichPhoneGoesOn("13900000038");
        ((ThreeButtonDialog) ShadowDialog.getLatestDialog()).getCancelButton().performClick();   // "取消": go on here
        waitFor(login::isFinishing);   // restarted on the platform from this phone
        MobileInfoUtils.INSTANCE.setMobileId("new-phone");   // then he signs in on a new phone, without this phone's local waybill
        ProvinceDao.getInstance().queryByUserId("13900000038").forEach(r -> ProvinceDao.getInstance().deleteRecord(String.valueOf(r.cid)));
        signInUntilAskedWhichPhoneGoesOn("13900000038");
        leaveItToTheOtherPhone();
        waitFor(() -> logged("loadingReceipt").matches("(?s).*\"clydh\":\"CL202505401\"[^{}]*\"sdkMethodName\":\"pause\"[^{}]*\"userStatus\":0.*"));
    }

    /** Signed in on a new phone, with no location report of the waybill yet, he leaves it to the other phone. */
    @Test
    public void aWaybillWithNoReportYetIsLeftToTheOtherPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, READ_PHONE_STATE);
        here = new AMapLocation("gps");
        here.setAdCode("130109");
        signInUntilAskedWhichPhoneGoesOn("13900000039");
        leaveItToTheOtherPhone();
    }

    /** Signs in on the login screen and waits for the question which phone goes on with the waybill. */
    private static LoginActivity signInUntilAskedWhichPhoneGoesOn(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.login_et_username)).setText(phone);
        ((TextView) login.findViewById(R.id.login_et_password)).setText(PASSWORD);
        click(login, R.id.login_btn_login);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ThreeButtonDialog && ShadowDialog.getLatestDialog().isShowing());
        return login;
    }

    /** "确定": the other phone goes on with the waybill, and this one is told so. */
    private static void leaveItToTheOtherPhone() {
        ((ThreeButtonDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CloseableDialog
                && "请在新手机上继续操作未完成的运单。".contentEquals(((CloseableDialog) ShadowDialog.getLatestDialog()).getContentView().getText()));
    }

    /** The server's records of a table (the location log: gdLocation), read in the sandbox that started it. */
    private static String logged(String table) {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("HTTP-Dispatcher")) {
                try {
                    Object server = Class.forName(AppTest.class.getName(), false, t.getContextClassLoader())
                            .getMethod("server").invoke(null);
                    return server.getClass().getMethod("records", String.class).invoke(server, table).toString();
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return "";
    }
}
