package com.norrifen.caldanix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.commen.Urls;

import app.common.AbstractResponseCallback;
import app.http.HttpRequests;
import app.ui.contact.ToastHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：新增或修改发货人/收货人（extras: type "0" 发货人 / "1" 收货人, main "add" / "edit",
 * in edit mode also id, name and phone）
 */
public class AddOftenAddressActivity extends APPBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;

    private String type;
    private String personId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_often_address);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        String who = TextUtils.equals("0", type) ? "发货人" : "收货人";
        if (TextUtils.equals("edit", getIntent().getStringExtra("main"))) {
            personId = getIntent().getStringExtra("id");
            etName.setText(getIntent().getStringExtra("name"));
            etPhone.setText(getIntent().getStringExtra("phone"));
            tvTitle.setText("修改" + who);
        } else {
            tvTitle.setText("新增" + who);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_confirm:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastHelper.showLongText("请输入姓名");
                } else if (phone.length() != 11) {
                    ToastHelper.showLongText("请输入正确的手机号");
                } else {
                    savePerson(name, phone);
                }
                break;
        }
    }

    /** With an id the server updates that person; without one it adds a new one. */
    private void savePerson(String name, String phone) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(personId)) {
            map.put("id", personId);
        }
        map.put("xm", name);
        map.put("tel", phone);
        map.put("flag", type);
        PostRequest<String> request = HttpRequests.getRefreshedRequest(Urls.FHRSHRMANAGE_ADDPERSON);
        request.params("params", new Gson().toJson(map)).params("flag", type);
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                dismissLoading();
                ToastHelper.showLongText("保存成功");
                finish();
            }
        });
    }
}
