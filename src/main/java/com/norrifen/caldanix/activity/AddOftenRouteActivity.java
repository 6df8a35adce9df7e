/*
 * Lets the user pick a start and an end address from a province/city/area picker, then saves them
 * as a new route or updates an existing one. On creation, a message to `messageHandler` starts a
 * background thread. That thread reads province.json from assets and fills three parallel lists.
 * When it finishes, `MSG_PARSE_DONE` sets `addressDataReady`, and only then do the address rows
 * open the picker. The confirm button checks that both addresses are set. It then posts them with
 * the route id in edit mode, or without an id in add mode, and closes the screen on success.
 */
package com.norrifen.caldanix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.ui.AssetJsonReader;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;
import com.lzy.okgo.request.PostRequest;

import com.google.gson.Gson;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.JsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 功能：添加常跑路线和地址选择的界面
 */
public class AddOftenRouteActivity extends APPBaseActivity {

    private String startAddress;
    private String endAddress;
    /**
     * 0 means add a new route; 1 means edit the route in `routeId`, set by `initData` when a
     * "start" extra is present.
     */
    private int routeMode;
    private String routeId;

    private static final int MSG_START_PARSE = 1;//开始解析地址的信息

    private static final int MSG_PARSE_DONE = 2;//地址解析完成

    private static final int MSG_PARSE_FAILED = 3;//地址解析失败


    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;

    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tv_end_address;
    @BindView(R.id.ll_start_address)
    LinearLayout llStartAddress;
    @BindView(R.id.ll_end_address)
    LinearLayout llEndAddress;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Index i of `provinces`, `cities` and `areas` describes the same province, so the three lists
     * must keep equal lengths per level.
     */
    private ArrayList<JsonBean> provinces = new ArrayList<>();//所有的省份数据，包括下面的市和区域

    private ArrayList<ArrayList<String>> cities = new ArrayList<>();//选中省份之后省份下面的市的数据

    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();//选中市之后市下面的区的数据

    private boolean addressDataReady = false;//省市区数据是否解析完毕了

    private Thread parseThread;//用来解析省市区数据的线程

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_PARSE:
                    // Starts at most one parse thread, even if `MSG_START_PARSE` is delivered
                    // again.
                    if (parseThread == null) {
                        parseThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                parseAddressData();
                            }
                        });
                        parseThread.start();
                    }
                    break;
                case MSG_PARSE_DONE:
                    addressDataReady = true;
                    break;
                case MSG_PARSE_FAILED:
                    ToastHelper.showLongText("省市区数据解析失败");
                    break;
            }
        }
    };

    /**
     * `addressType` 0 writes the start address and 1 writes the end address; other values pick
     * nothing.
     */
    private void showAddressPicker(final int addressType) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = provinces.get(options1).getPickerViewText();

                String opt2tx = cities.get(options1).get(options2);

                String opt3tx = areas.get(options1).get(options2).get(options3);

                // Picker indices 2, 0, 1 give a string like "A/B/C" from `provinces[2]`,
                // `cities[2][0]` and `areas[2][0][1]`. A city with no areas yields "A/B/", because
                // its only area is the empty string.
                String address = opt1tx + "/" + opt2tx + "/" + opt3tx;
                if (addressType == 0) {
                    tvStartAddress.setText(address);
                    startAddress = address;
                }
                if (addressType == 1) {
                    tv_end_address.setText(address);
                    endAddress = address;
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();
        pvOptions.setPicker(provinces, cities, areas);
        pvOptions.show();
    }

    /**
     * Sends the id together with the start (`qyd`) and end (`mdd`) addresses as one JSON string
     * under "params". `finish()` runs only in the success callback.
     */
    private void updateRoute() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", routeId);
        map.put("qyd", startAddress);
        map.put("mdd", endAddress);
        PostRequest postRequest = HttpRequests.getRefreshedRequest(ApiUrls.UPDATE_OFTEN_ROUTE);
        postRequest.params("params", new Gson().toJson(map));
        postRequest.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                AddOftenRouteActivity.this.dismissLoading();
                ToastHelper.showLongText("修改路线成功");
                finish();
            }
        });
    }

    /**
     * Same request shape as `updateRoute` but without an id, sent to the add endpoint.
     */
    private void addRoute() {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("qyd", startAddress);
        map.put("mdd", endAddress);
        PostRequest postRequest = HttpRequests.getRefreshedRequest(ApiUrls.ADD_OFTEN_ROUTE);
        postRequest.params("params", new Gson().toJson(map));
        postRequest.execute(new AbstractResponseCallback(this) {
            @Override
            public void handleData(String result) {
                AddOftenRouteActivity.this.dismissLoading();
                ToastHelper.showLongText("新增路线成功");
                finish();
            }
        });
    }

    /**
     * Runs on `parseThread`. It replaces `provinces` and appends to `cities` and `areas`, so it
     * relies on running once per activity.
     */
    private void parseAddressData() {
        String jsonData = new AssetJsonReader().read(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseProvinceJson(jsonData);
        // If parsing failed, this is the partial or empty list returned after `MSG_PARSE_FAILED`
        // was sent. `MSG_PARSE_DONE` is still sent below.
        provinces = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加市
                ArrayList<String> City_AreaList = new ArrayList<>();//添加该市所有地区的数据
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            cities.add(CityList);
            areas.add(Province_AreaList);
        }
        messageHandler.sendEmptyMessage(MSG_PARSE_DONE);
    }

    /**
     * A non-empty "start" extra switches the screen to edit mode. "end" is copied as given, and a
     * missing end is caught by the confirm check.
     */
    public void initData() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加常跑路线");

        Intent intent = getIntent();
        String start = intent.getStringExtra("start");
        String end = intent.getStringExtra("end");
        routeId = intent.getStringExtra("id");

        if (!TextUtils.isEmpty(start)) {
            startAddress = start;
            endAddress = end;
            tvStartAddress.setText(start);
            tv_end_address.setText(endAddress);
            tvTitle.setText("修改常跑路线");
            routeMode = 1;
        }

        messageHandler.sendEmptyMessage(MSG_START_PARSE);
    }

    /**
     * Parses each array element separately with Gson. Any exception stops the loop, posts
     * `MSG_PARSE_FAILED` and returns the entries parsed so far.
     */
    public ArrayList<JsonBean> parseProvinceJson(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            messageHandler.sendEmptyMessage(MSG_PARSE_FAILED);
        }
        return detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_route);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageHandler != null) {
            // Clears pending messages so none reach the handler after the activity is destroyed.
            messageHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.ll_start_address, R.id.ll_end_address, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_start_address:
                // Until the parse thread reports done, the lists may be incomplete, so only a
                // toast is shown.
                if (addressDataReady) {
                    showAddressPicker(0);
                } else {
                    ToastHelper.showLongText("正在解析数据，请稍等...");
                }
                break;
            case R.id.ll_end_address:
                if (addressDataReady) {
                    showAddressPicker(1);
                } else {
                    ToastHelper.showLongText("正在解析数据，请稍等...");
                }
                break;
            case R.id.btn_confirm:
                if (TextUtils.isEmpty(startAddress)) {
                    ToastHelper.showLongText("请选择起始地");
                } else if (TextUtils.isEmpty(endAddress)) {
                    ToastHelper.showLongText("请选择目的地");
                } else if (routeMode == 1) {
                    updateRoute();
                } else {
                    addRoute();
                }
                break;
        }
    }
}
