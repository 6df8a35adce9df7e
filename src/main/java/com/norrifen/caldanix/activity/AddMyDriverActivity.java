package com.norrifen.caldanix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.ui.contact.ToastHelper;
import app.util.ActivityUtil;

import com.google.gson.Gson;
import com.norrifen.caldanix.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a driver to "my drivers" by hand (name, phone, ID number, driving licence number), for a
 * driver who is not found among the registered ones. Reached from the driver list's add button.
 */
public class AddMyDriverActivity extends APPBaseActivity {
    private EditText etName;
    private EditText etPhone;
    private EditText etIdCard;
    private EditText etLicense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_my_driver);
        initView();
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_title_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("添加司机");
        etName = findViewById(R.id.et_driver_name);
        etPhone = findViewById(R.id.et_driver_phone);
        etIdCard = findViewById(R.id.et_driver_id_card);
        etLicense = findViewById(R.id.et_driver_license);
        findViewById(R.id.btn_commit).setOnClickListener(v -> submit());
    }

    private void submit() {
        ActivityUtil.hideKeyboard(this);
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showLongText("请输入司机姓名");
        } else if (phone.length() != 11 || !TextUtils.isDigitsOnly(phone)) {
            ToastHelper.showLongText("请输入正确的手机号");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("xm", name);
            params.put("lxdh", phone);
            params.put("sfzhm", etIdCard.getText().toString().trim());
            params.put("jszbh", etLicense.getText().toString().trim());
            showLoading();
            HttpRequests.getRefreshedRequest(ApiUrls.SAVE_DRIVER)
                    .params("params", new Gson().toJson(params))
                    .execute(new AbstractResponseCallback(this) {
                        @Override
                        public void handleData(String data) {
                            dismissLoading();
                            ToastHelper.showLongText("添加成功");
                            finish();
                        }
                    });
        }
    }
}
