package com.norrifen.caldanix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.PrefKeys;
import app.notify.LocalNotifier;
import app.util.PreferenceUtil;

import com.caldanix.qrpay.ui.activity.ForgetPayPasswordActivity;
import com.caldanix.qrpay.ui.activity.bank.InitPayPasswordActivity;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.activity.MesDetailActivity;
import com.norrifen.caldanix.activity.MesListActivity;
import com.norrifen.caldanix.activity.SettingActivity;
import com.norrifen.caldanix.activity.authentication.personal.DriverAuthenticationActivity;
import com.norrifen.caldanix.activity.setting.WechatPublicAccountActivity;
import com.norrifen.caldanix.activity.user_info.NotificationActivity;
import com.norrifen.caldanix.receiver.CallBackReceiver;
import com.ralmevan.basics.ui.dialog.templet.CloseableDialog;
import com.ralmevan.basics.ui.dialog.templet.ThreeButtonDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Messages, push receivers, local notifications and the settings hub against the
 * stand-in server.
 */
public class MessagesAndSettingsTest extends AccountTestSupport {

    @Test
    public void openingAnUnreadMessageMarksItReadAndClearsHomesRedPoint() throws Exception {
        logInAs("13900000001");
        View point = launch(MainActivity.class).findViewById(R.id.iv_red_point);
        waitFor(() -> point.getVisibility() == View.VISIBLE);
        MesListActivity list = launch(MesListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        View unread = rv.findViewHolderForAdapterPosition(1).itemView;   // newest first: 8002 read, 8001 unread
        assertEquals(View.VISIBLE, unread.findViewById(R.id.iv_mes_unread).getVisibility());
        click(unread);
        MesDetailActivity detail = next(list, MesDetailActivity.class);
        assertEquals("新货源", ((TextView) detail.findViewById(R.id.detail_tv_title)).getText().toString());
        assertEquals("有一条新的抢单货源：原煤 300吨", ((TextView) detail.findViewById(R.id.detail_tv_content)).getText().toString());
        MesListActivity again = launch(MesListActivity.class);
        RecyclerView rv2 = again.findViewById(R.id.rv_list);
        waitFor(() -> rv2.getAdapter().getItemCount() == 2);
        rv2.measure(0, 0);
        rv2.layout(0, 0, 1000, 2000);
        assertTrue(View.VISIBLE != rv2.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_mes_unread).getVisibility());
        View cleared = launch(MainActivity.class).findViewById(R.id.iv_red_point);
        waitFor(() -> cleared.getVisibility() == View.GONE);
    }

    @Test
    public void openedPushNotificationsLeadToTheirScreen() throws Exception {
        logInAs("13900000003");
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(opened("{\"type\":\"2\"}"));
        idle();
        assertEquals(MesListActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        PreferenceUtil.put(app, PrefKeys.userTypeKey, "3");   // a driver's certification result
        app.sendBroadcast(opened("{\"type\":\"0\",\"state\":\"1\",\"xxid\":\"8002\"}"));
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DriverAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
        app.sendBroadcast(opened("not json"));                 // unreadable extras start nothing
        idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName()))
                .stream().anyMatch(r -> r instanceof CallBackReceiver));
    }

    @Test
    public void localNotificationsAreShownAndRemoved() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        LocalNotifier.getInstance().addNotification(77, "位置上报", "正在上报位置");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));   // shown after 1 s
        assertEquals(1, shadowOf(manager).size());
        LocalNotifier.getInstance().removeNotification(77);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void settingsHubShowsRowsByUserType() throws Exception {
        logInAs("13900000001");   // a shipper: no account cancellation, no phone change
        SettingActivity settings = launch(SettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.ll_logout_account).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_reset_mobile).getVisibility());
        assertTrue(((TextView) settings.findViewById(R.id.tv_setting_cacheDetail)).getText().toString().endsWith("Byte"));
        click(settings.findViewById(R.id.ll_notification));
        NotificationActivity notification = next(settings, NotificationActivity.class);
        assertEquals("已开启", ((TextView) notification.findViewById(R.id.tv_notification_state)).getText().toString());
        click(notification.findViewById(R.id.ll_notification_setting));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(notification).getNextStartedActivity().getAction());
    }

    @Test
    public void payPasswordRowsFollowTheServersAnswer() throws Exception {
        logInAs("13900000001");   // certified, no pay password yet
        SettingActivity settings = launch(SettingActivity.class);
        click(settings.findViewById(R.id.ll_reset_pay_password));
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(InitPayPasswordActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        logInAs("13900000005");   // certified, pay password set
        SettingActivity carrier = launch(SettingActivity.class);
        click(carrier.findViewById(R.id.ll_forget_pay_password));
        waitFor(() -> shadowOf(carrier).peekNextStartedActivity() != null);
        assertEquals(ForgetPayPasswordActivity.class.getName(), shadowOf(carrier).getNextStartedActivity().getComponent().getClassName());

        logInAs("13900000002");   // not certified: only the certification tip, no request
        SettingActivity uncertified = launch(SettingActivity.class);
        click(uncertified.findViewById(R.id.ll_reset_pay_password));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(uncertified).peekNextStartedActivity() == null);
    }

    @Test
    public void wechatPublicAccountIsUnboundFromSettingsThenItsQrIsSaved() throws Exception {
        logInAs("13900000005");
        WechatPublicAccountActivity wechat = launch(WechatPublicAccountActivity.class);
        TextView state = wechat.findViewById(R.id.tv_app_cid);
        waitFor(() -> "已关注".equals(state.getText().toString()));
        View qr = wechat.findViewById(R.id.iv_ewm);                     // big enough to scan from the screen
        assertTrue(qr.getLayoutParams().width >= 150 * qr.getResources().getDisplayMetrics().density);
        click(wechat.findViewById(R.id.tv_unbind));
        SettingActivity settings = next(wechat, SettingActivity.class);
        click(settings.findViewById(R.id.ll_logout_wxgzh));
        ((ThreeButtonDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CloseableDialog);
        assertEquals("已解除与微信公众号的绑定",
                ((CloseableDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        WechatPublicAccountActivity after = launch(WechatPublicAccountActivity.class);
        TextView stateAfter = after.findViewById(R.id.tv_app_cid);
        waitFor(() -> "未关注".equals(stateAfter.getText().toString()));
        shadowOf(after.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.getExternalStorageDirectory(), Environment.MEDIA_MOUNTED);
        click(after.findViewById(R.id.tv_sign_in));       // saves the QR of the not-followed state
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ThreeButtonDialog && "保存成功，是否打开微信？".contentEquals(
                ((ThreeButtonDialog) ShadowDialog.getLatestDialog()).getContentView().getText()));
    }

    private static Intent opened(String extras) {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extras);
    }
}
