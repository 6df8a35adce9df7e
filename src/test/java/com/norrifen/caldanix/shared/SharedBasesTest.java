package com.norrifen.caldanix.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.common.AbstractResponseCallback;
import app.crash.CrashHandler;
import app.http.HttpRequests;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.LoginActivity;
import com.norrifen.caldanix.activity.owner.SendMessageActivity;
import com.norrifen.caldanix.support.AppTest;
import com.ralmevan.basics.configuration.ProjectBaseUrls;
import com.ralmevan.basics.okhttp3.entity.ResponceJsonEntity;
import com.ralmevan.basics.okhttp3.listener.RequestCallback;
import com.ralmevan.basics.ui.mvp.model.CommonMvpModel;
import com.ralmevan.picture.selector.manager.XXPermissionsManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The MVP model shared by the wallet and list presenters routes each server answer to the
 * presenter's callbacks: a refusal (flag L, not signed in) to interceptor with code 1, an
 * accepted answer to onResponseEntity, each read into the class the presenter registered.
 * The application's crash handler and the HTTP facade's error path report to the server; the photo
 * picker asks for the storage permission before it opens the gallery.
 */
public class SharedBasesTest extends AppTest {

    static class Recorder implements RequestCallback<ResponceJsonEntity> {
        String route;
        int code;
        ResponceJsonEntity entity;

        @Override public void onResponseEntity(ResponceJsonEntity e, int id) { route = "ok"; entity = e; }
        @Override public void analysisEntityError(int id) { route = "parse"; }
        @Override public void noNetworkConnected(int id, Call call, Exception e) { route = "network"; }
        @Override public void requestTimeOutMainThread(int id) { route = "timeout"; }
        @Override public void interceptor(ResponceJsonEntity e, int c, int id) { route = "intercept"; code = c; entity = e; }
    }

    @Test
    public void modelRoutesRefusalToInterceptorAndAnswerToResponse() {
        CommonMvpModel model = new CommonMvpModel();
        // as the presenters do: answers of these types are read into an entity with any data
        model.setInterface(type -> ResponceJsonEntity.class);

        Recorder refused = new Recorder();
        model.toPostJsonService(ProjectBaseUrls.BASE_URL + "app/sourceOfGoods_queryList.do", "", 7, this, false, refused);
        waitFor(() -> refused.route != null);
        assertEquals("intercept", refused.route);
        assertEquals(1, refused.code);
        assertEquals("L", refused.entity.flag);

        Recorder accepted = new Recorder();
        model.toPostJsonService(ProjectBaseUrls.BASE_URL + "app/appConfig_getAllTable.do", "", 8, this, false, accepted);
        waitFor(() -> accepted.route != null);
        assertEquals("ok", accepted.route);
        assertEquals("Y", accepted.entity.flag);
        assertEquals(ResponceJsonEntity.class, accepted.entity.getClass());
    }

    @Test
    public void clearedRequestIsNotDelivered() {
        CommonMvpModel model = new CommonMvpModel();
        Recorder cancelled = new Recorder();
        model.toPostJsonService(ProjectBaseUrls.BASE_URL + "app/appConfig_getAllTable.do", "", 9, this, false, cancelled);
        model.clearData();
        assertEquals(false, model.getRequestTage());
        Recorder next = new Recorder();
        model.toPostJsonService(ProjectBaseUrls.BASE_URL + "app/appConfig_getAllTable.do", "", 10, this, false, next);
        waitFor(() -> next.route != null);
        assertNull(cancelled.route);
    }

    /** What the server keeps of crash reports and client error logs (newest first). */
    private static String errorReports() {
        try {
            FormBody body = new FormBody.Builder().add("rowOfPage", "1000").build();
            return new OkHttpClient().newCall(new Request.Builder()
                    .url(server().baseUrl() + "/freight/app/appError_queryList.do").post(body).build())
                    .execute().body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void uncaughtCrashIsUploadedByTheApplicationsHandler() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue("installed by the application", handler instanceof CrashHandler);
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash-marker-20"));
        assertTrue(errorReports().contains("crash-marker-20"));
    }

    @Test
    public void failedRequestIsReportedToServer() {
        LoginActivity screen = launch(LoginActivity.class);
        boolean[] handled = {false};
        HttpRequests.getRefreshedRequest(server().baseUrl() + "/files/missing-report-20.pdf")
                .execute(new AbstractResponseCallback(screen) {
                    @Override
                    public void handleData(String data) {
                        handled[0] = true;
                    }
                });
        waitFor(() -> errorReports().contains("missing-report-20.pdf"));
        assertFalse(handled[0]);
        assertTrue(errorReports().contains("HTTP 404"));
    }

    @Test
    public void galleryAsksForStorageFirstAndOpensOnlyWhenGranted() {
        login(SHIPPER, PASSWORD);
        SendMessageActivity form = launch(SendMessageActivity.class);
        ShadowActivity shadow = shadowOf(form);

        ShadowActivity.PermissionsRequest asked = pickFromAlbum(form);
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results(asked, PackageManager.PERMISSION_DENIED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("权限缺失", ((TextView) refused.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertNull(shadow.getNextStartedActivity());

        asked = pickFromAlbum(form);
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results(asked, PackageManager.PERMISSION_GRANTED));
        Intent gallery = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
    }

    @Test
    public void interruptedCameraRequestIsNotReportedAsGranted() {
        LoginActivity screen = launch(LoginActivity.class);
        java.util.List<String> granted = new java.util.ArrayList<>();
        java.util.List<String> denied = new java.util.ArrayList<>();
        XXPermissionsManager.getInstance().permissionsCamera(screen, new XXPermissionsManager.XXPermissionsCallback() {
            @Override public void onSuccess(java.util.List<String> permissions, boolean all) { granted.addAll(permissions); }
            @Override public void onDenied(java.util.List<String> permissions, boolean never) { denied.addAll(permissions); }
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // an interrupted request comes back with no permissions and no results
        screen.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(granted.isEmpty());
        assertEquals(java.util.Collections.singletonList(Manifest.permission.CAMERA), denied);
    }

    /** The photo slot's popup, its "album" entry, and the permission request that follows. */
    private static ShadowActivity.PermissionsRequest pickFromAlbum(SendMessageActivity form) {
        click(form, R.id.rl_upload_image1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.xiangce).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        shadowOf(form).clearNextStartedActivities();   // the system's permission prompt
        return asked;
    }

    private static int[] results(ShadowActivity.PermissionsRequest asked, int result) {
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        return results;
    }
}
