package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrifen.caldanix.R;

/**
 * 注册第一步：选择角色（2 货主，3 司机，5 承运商），再进入 RegisterActivity（extra "role"）。
 */
public class ChooseRoleActivity extends APPBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_role);
        RelativeLayout ivTitleBack = (RelativeLayout) findViewById(R.id.iv_title_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("选择角色");
        ivTitleBack.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_role_owner)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_role_driver)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ll_role_carrier)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.ll_role_owner) {
            register("2");
        } else if (id == R.id.ll_role_driver) {
            register("3");
        } else if (id == R.id.ll_role_carrier) {
            register("5");
        }
    }

    private void register(String role) {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("role", role);
        startActivity(intent);
    }
}
