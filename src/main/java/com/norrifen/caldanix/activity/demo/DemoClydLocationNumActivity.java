/*
 * A demo screen that takes an id typed into a field, fetches that driver record and shows two
 * straight-line distances in kilometres. The first is between the fhd coordinates and the begin
 * coordinates; the second is between the mdd coordinates and the end coordinates. An empty input
 * clears both fields without a request. A request error shows a toast and closes the screen.
 */
package com.norrifen.caldanix.activity.demo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import app.util.toolkit.ToastUtil;
import com.lzy.okgo.model.Response;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ResponseDriverDetailItemGroupEntity;
import com.norrifen.caldanix.bean.goods.DriverDetailItemEntity;

public class DemoClydLocationNumActivity extends APPBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_clyd_location_num);

        findViewById(R.id.tv_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read from the field at click time, so each tap uses the current text.
                String id = ((EditText) findViewById(R.id.et_input_text)).getText().toString();
                if (!TextUtils.isEmpty(id)) {
                    loadDistances(id);
                } else {
                    // Empty input sends no request and just clears both distance fields.
                    showDistances("", "");
                }
            }
        });
    }

    private void loadDistances(String id) {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        HttpRequests.getRefreshedRequest(ApiUrls.DRIVER_DETAIL)
                .params("Id", id)
                .execute(new AbstractResponseCallback(DemoClydLocationNumActivity.this) {
                    @Override
                    public void handleData(String json) {
                        LoadingManager.getInstance().dismiss();
                        ResponseDriverDetailItemGroupEntity responseEntity = JsonUtils.fromJson(json, ResponseDriverDetailItemGroupEntity.class);
                        if (responseEntity.data != null && responseEntity.data.obj != null) {
                            DriverDetailItemEntity driverDetailItemEntity = responseEntity.data.obj;
                            String zcjl = "";
                            String xcjl = "";
                            // A distance is computed only when both longitudes are zero or more;
                            // otherwise that field is set to an empty string.
                            if (driverDetailItemEntity.fhdjd >= 0 && driverDetailItemEntity.beginLon >= 0) {
                                zcjl = String.valueOf(calculateDistance(
                                        driverDetailItemEntity.fhdwd,
                                        driverDetailItemEntity.fhdjd,
                                        driverDetailItemEntity.beginLat,
                                        driverDetailItemEntity.beginLon));
                            }

                            if (driverDetailItemEntity.mddjd >= 0 && driverDetailItemEntity.endLon >= 0) {
                                xcjl = String.valueOf(calculateDistance(
                                        driverDetailItemEntity.mddwd,
                                        driverDetailItemEntity.mddjd,
                                        driverDetailItemEntity.endLat,
                                        driverDetailItemEntity.endLon));

                            }
                            // Both fields are always written, so a distance that was skipped
                            // replaces any value left from an earlier lookup.
                            showDistances(zcjl, xcjl);
                        } else {
                            ToastUtil.showText("数据获取失败，请重新打开页面");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Besides the base handling, a failed request closes the screen after the
                        // toast.
                        super.onError(response);
                        ToastUtil.showText("数据获取失败");
                        finish();
                    }
                });
    }

    private void showDistances(String zck, String xck) {
        TextView zcjl = findViewById(R.id.tv_zc_pyjl);
        TextView xcjl = findViewById(R.id.tv_xc_pyjl);

        zcjl.setText(zck);
        xcjl.setText(xck);
    }

    /**
     * Arguments are latitude first, then longitude, matching the LatLng constructor.
     */
    private double calculateDistance(double siteLat, double siteLon, double pointLat, double pointLon) {
        LatLng startLatlng = new LatLng(siteLat, siteLon);
        LatLng endLatlng = new LatLng(pointLat, pointLon);
        // The library returns metres as a float; dividing by 1000 gives kilometres, so 1500 metres
        // becomes 1.5.
        float len = AMapUtils.calculateLineDistance(startLatlng, endLatlng);
        return len / 1000f;
    }
}
