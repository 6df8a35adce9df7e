package com.norrifen.caldanix.activity.user_info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;

/**
 * 注销账号第一步：说明注销的后果，“下一步”进入 LogoutAccountTwoActivity 确认注销。
 */
public class LogoutAccountOneActivity extends APPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_account_one);
        RelativeLayout ivTitleBack = (RelativeLayout) findViewById(R.id.iv_title_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_logout_content);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("注销账号");
        tvContent.setText("注销后，该账号的登录信息、认证信息和历史记录将无法找回，且不能再用该账号登录。");
        ivTitleBack.setOnClickListener(this);
        ((Button) findViewById(R.id.btn_next)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_back) {
            finish();
        } else if (v.getId() == R.id.btn_next) {
            startActivity(new Intent(this, LogoutAccountTwoActivity.class));
        }
    }
}
