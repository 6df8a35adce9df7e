package com.norrifen.caldanix.activity.user_info;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;

/**
 * 消息通知设置：显示系统是否允许本应用发通知，点击进入系统的通知设置页。
 */
public class NotificationActivity extends APPBaseActivity implements View.OnClickListener {

    private TextView tvNotificationState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        RelativeLayout ivTitleBack = (RelativeLayout) findViewById(R.id.iv_title_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvNotificationState = (TextView) findViewById(R.id.tv_notification_state);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("消息通知");
        ivTitleBack.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_notification_setting)).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从系统设置返回时刷新状态
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        tvNotificationState.setText(enabled ? "已开启" : "已关闭");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_back) {
            finish();
        } else if (v.getId() == R.id.ll_notification_setting) {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            } else {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(android.net.Uri.fromParts("package", getPackageName(), null));
            }
            startActivity(intent);
        }
    }
}
