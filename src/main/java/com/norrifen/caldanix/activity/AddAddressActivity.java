package com.norrifen.caldanix.activity;

import android.content.Intent;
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
 * 功能：添加常用发货地址（省、市、区和详细地址，地图选点给出详细地址和坐标），保存后回到常用地址列表，列表在 onResume 里重新加载
 */
public class AddAddressActivity extends APPBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    /** The point picked on the map (MapPointActivity), sent as fhdwd / fhdjd. */
    private String latitude = "";
    private String longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        tvTitle.setText("添加地址");
    }

    @OnClick({R.id.iv_title_back, R.id.btn_confirm, R.id.tv_map_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_map_point:
                startActivityForResult(new Intent(this, MapPointActivity.class), 0);
                break;
            case R.id.btn_confirm:
                Map<String, String> map = new HashMap<>();
                map.put("province", etProvince.getText().toString().trim());
                map.put("city", etCity.getText().toString().trim());
                map.put("area", etArea.getText().toString().trim());
                map.put("xxdz", etDetailAddress.getText().toString().trim());
                map.put("fhdwd", latitude);
                map.put("fhdjd", longitude);
                if (TextUtils.isEmpty(map.get("province")) || TextUtils.isEmpty(map.get("city"))) {
                    ToastHelper.showLongText("请输入省市区");
                } else if (TextUtils.isEmpty(map.get("xxdz"))) {
                    ToastHelper.showLongText("请输入详细地址");
                } else {
                    saveAddress(map);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            etDetailAddress.setText(data.getStringExtra("location_detail"));
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longtitude");
        }
    }

    private void saveAddress(Map<String, String> map) {
        showLoading();
        PostRequest<String> request = HttpRequests.getRefreshedRequest(Urls.ADDRESS_ADDADDRESS);
        request.params("params", new Gson().toJson(map));
        request.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                dismissLoading();
                ToastHelper.showLongText("添加地址成功");
                finish();
            }
        });
    }
}
