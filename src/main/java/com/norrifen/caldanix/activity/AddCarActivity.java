/*
 * Collects a car, a first driver, an optional second driver, a per-trip quantity and a trip count
 * for one dispatch order, then posts them to the add-car endpoint. Before posting, it checks that
 * per-trip quantity times trip count does not exceed the pending total passed in by the launching
 * screen. The car comes back from DispatchQueryCarActivity through onActivityResult under request
 * code 123, and it can also fill in the first driver; drivers are fetched as one page and picked
 * in a dialog. The chosen ids sit in fields shared by the picker, the car result and
 * submitDispatch. The submitting flag stops a second request from starting while one is in flight.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.ui.contact.ContactLinkHelper;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.base.core.ui.loading.LoadingManager;
import app.util.file.ResourceUtils;
import app.util.toolkit.LogUtil;
import app.util.toolkit.ToastUtil;
import com.lzy.okgo.model.Response;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ralmevan.basics.entity.CommenResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.DispatchDriversDialogAdapter;
import com.norrifen.caldanix.bean.CarsItemBean;
import com.norrifen.caldanix.bean.DriverBean;
import com.norrifen.caldanix.bean.DriverItemBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建运单，添加车辆
 */

public class AddCarActivity extends APPBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_cars)
    TextView tvCars;
    @BindView(R.id.ll_select_cars)
    LinearLayout llSelectCars;
    @BindView(R.id.tv_driver)
    TextView tvDriver;            //司机
    @BindView(R.id.ll_select_driver)
    LinearLayout llSelectDriver;
    @BindView(R.id.tv_second_driver)
    TextView tvSecondDriver;     //副司机
    @BindView(R.id.ll_select_second_driver)
    LinearLayout llSelectSecondDriver;
    @BindView(R.id.et_dispatch_weight)
    EditText etDispatchWeight;
    @BindView(R.id.tv_run_times)
    TextView tvRunTimes;
    @BindView(R.id.ll_select_run_times)
    LinearLayout llSelectRunTimes;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_fhzlLxmc)
    TextView tv_fhzlLxmc;
    @BindView(R.id.et_dispatch_times)
    EditText et_dispatch_times;
    @BindView(R.id.tv_dispatch_all)
    TextView tv_dispatch_all;
    @BindView(R.id.tv_allfhzlLxmc)
    TextView tv_allfhzlLxmc;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.ll_xq_group)
    LinearLayout llXqGroup;



    /**
     * Page sent to the driver list request; nothing here changes it, so every fetch asks for page
     * 1.
     */
    private int pageNum = 1;
    private String dispatchId;
    private String freightTypeCode;
    private String freightTypeName;
    /**
     * Kept as the raw extra string and parsed with Double.parseDouble only when confirm is
     * pressed.
     */
    private String pendingDispatchTotal;
    private String remark;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AlertDialog.Builder dialogBuilder;
    private View dialogView;
    // 0: 第一司机，1: 第二司机
    private int driverIndex;
    /**
     * Set just before the request is sent and cleared in onSuccess and onError; while it is true,
     * confirm shows a toast instead of sending again.
     */
    private boolean submitting = false;


    /**
     * An empty string means nothing is selected yet. Confirm requires driverId, but secondDriverId
     * may stay empty and is sent as it is.
     */
    String driverId = "";
    String secondDriverId = "";
    String carId = "";
    /**
     * Reset to empty on each car result and replaced only when the chosen car carries a non-empty
     * glgc value.
     */
    private String carGroupCode="";

    /**
     * Read from the "dczl" extra with a default of 0; a positive value fixes the per-trip quantity
     * and locks its input field.
     */
    private double singleDispatchWeight;
    /**
     * Holds the open driver dialog so an item click can dismiss it; set back to null once
     * dismissed.
     */
    AlertDialog driverDialog;

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Builds a map with an "obj" entry of order-level values and an "objs" list holding one car
     * map, turns it into JSON with Gson, and sends it as the single "params" field. dispatchAmount
     * is computed by the caller as the pending total minus the quantity dispatched now. When
     * handleData runs, the loading view is dismissed, a success toast is shown and the screen
     * closes.
     */
    private void submitDispatch(double dispatchAmount) {
        LoadingManager.getInstance().show(this, ResourceUtils.getString(R.string.loading_02));
        Map<String, Object> params = new HashMap<>();
        Map<String, String> obj = new HashMap<>();
        obj.put("ydId", dispatchId);                                                              //运单ID
        obj.put("dcddsl", etDispatchWeight.getText().toString().trim());                         //单次调度数量
        // Concatenation uses the double's string form, so a remainder of 10 is sent as "10.0".
        obj.put("dddsl", dispatchAmount + "");                                                      //总共调度还差多少
        obj.put("yscs", et_dispatch_times.getText().toString().trim());
        obj.put("dddslLx", freightTypeName);
        obj.put("bz", etRemark.getText().toString().trim());
        Map<String, String> objs = new HashMap<>();
        objs.put("gc", carGroupCode);                                                               //挂车
        objs.put("qyc", tvCars.getText().toString().trim());                                   //车牌号

        objs.put("clid", carId);//车辆ID
        objs.put("sj", driverId);//司机ID
        objs.put("secSj", secondDriverId);//副司机id
        // The server receives a list, even though each submit adds exactly one car.
        List<Map<String, String>> objsList = new ArrayList<>();
        objsList.add(objs);
        params.put("obj", obj);
        params.put("objs", objsList);
        String tmpParams = new Gson().toJson(params);
        LogUtil.info("AddCarActivity", tmpParams);
        // Set before execute so that a quick second tap on confirm already sees the request as
        // running.
        submitting = true;
        HttpRequests
                .getRefreshedRequest(ApiUrls.ADD_CAR_WAYBILL)
                .params("params", tmpParams)
                .execute(new AbstractResponseCallback(AddCarActivity.this) {
                    @Override
                    public void handleData(String response) {
                        LoadingManager.getInstance().dismiss();
                        ToastHelper.showLongText("车辆运单创建成功！");
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Clearing the flag lets the user press confirm again after a failed
                        // request.
                        submitting = false;
                        super.onError(response);
                        LoadingManager.getInstance().dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        submitting = false;
                        super.onSuccess(response);
                    }
                });
    }

    /**
     * Inflates the list layout once for a dialog and sets this activity as the refresh delegate,
     * with pull-down refresh turned off and the load-more view shown.
     */
    private void initRefreshView() {
        dialogBuilder = new AlertDialog.Builder(this);
        dialogView = View.inflate(this, R.layout.dialog_sendgoods_rv, null);
        recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_item);
        refreshLayout = (BGARefreshLayout) dialogView.findViewById(R.id.rl_refresh);
        // 为上拉加载更多设置监听
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // 设置是否显示加载更多时的视图
        refreshLayout.setIsShowLoadingMoreView(true);
        // 设置是否开启下拉刷新功能
        refreshLayout.setPullDownRefreshEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Reads the order values from the launching intent and shows them. It must run after
     * ButterKnife.bind, because it writes to bound views. The remark group is shown only for a
     * non-empty remark, and its links are made clickable by ContactLinkHelper.
     */
    public void initData() {
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("添加车辆");
        Intent intent = getIntent();
        dispatchId = intent.getStringExtra("id");
        freightTypeCode = intent.getStringExtra("fhzlLx");
        freightTypeName = intent.getStringExtra("fhzlLxmc");
        pendingDispatchTotal = intent.getStringExtra("dddsl");
        singleDispatchWeight = intent.getDoubleExtra("dczl", 0);
        remark = intent.getStringExtra("bz");
        tv_fhzlLxmc.setText(freightTypeName);
        tv_dispatch_all.setText(pendingDispatchTotal);
        tv_allfhzlLxmc.setText(freightTypeName);

        if(!TextUtils.isEmpty(remark)){
            llXqGroup.setVisibility(View.VISIBLE);
            tvXq.setText(remark);
            new ContactLinkHelper(this).linkify(tvXq.getText().toString(),tvXq);
        }else {
            llXqGroup.setVisibility(View.GONE);
        }


        // A positive fixed quantity is formatted with up to four decimals and the field is locked.
        // For example, 3.0 shows as "3" and 1.23456 as "1.2346"; confirm then uses the field
        // value, not this text.
        if (singleDispatchWeight > 0) {
            DecimalFormat df = new DecimalFormat("#.####");
            etDispatchWeight.setText(df.format(singleDispatchWeight));
            etDispatchWeight.setEnabled(false);
        }
        initRefreshView();
    }

    /**
     * Records which slot is being edited (0 first, 1 second) before the request, so
     * showDriverDialog and its click handler know which field to fill. It asks for up to 99 rows
     * of page pageNum and requests no later pages. A null or empty list gives a toast instead of a
     * dialog.
     */
    private void loadDrivers(final int driver) {
        this.driverIndex = driver;
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("curPageNum", pageNum + "");
        params.put("rowOfPage", 99 + "");
        String sparams = new Gson().toJson(params);
        HttpRequests
                .getAuthRequest(ApiUrls.DRIVER_LIST)
                .params("params", sparams)
                .execute(new AbstractResponseCallback(AddCarActivity.this) {
                    @Override
                    public void handleData(String response) {
                        dismissLoading();
                        CommenResponse<DriverBean> resp = new Gson().fromJson(response, new TypeToken<CommenResponse<DriverBean>>() {
                        }.getType());
                        if (resp.data.objs != null && resp.data.objs.size() > 0) {
                            showDriverDialog(resp.data.objs);
                        } else {
                            ToastHelper.showLongText("没有可选司机");
                        }
                    }
                });
    }

    /**
     * The name shown in the slot being edited is passed to DispatchDriversDialogAdapter along with
     * the list. The dialog reference is kept in driverDialog so a click can close it.
     */
    private void showDriverDialog(final List<DriverItemBean> drivers) {
        String cur = "";
        if (driverIndex == 0) {
            cur = tvDriver.getText().toString().trim();
        } else {
            cur = tvSecondDriver.getText().toString().trim();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = View.inflate(this, R.layout.dialog_sendgoods_rv, null);
        RecyclerView rvItem = (RecyclerView) contentView.findViewById(R.id.rv_item);

        rvItem.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<DriverItemBean, BaseViewHolder> adpater = new DispatchDriversDialogAdapter(drivers, cur);
        adpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (driverIndex == 0) {
                    // A pick equal to the id in the other slot is refused with a toast and leaves
                    // this slot unchanged. For example, with second driver id "7", picking "7" for
                    // the first slot changes nothing.
                    if (!TextUtils.isEmpty(secondDriverId) && TextUtils.equals(secondDriverId, drivers.get(position).id)) {
                        ToastHelper.showLongText("第一司机第二司机不能是同一个人");
                    } else {
                        tvDriver.setText(drivers.get(position).xm);
                        driverId = drivers.get(position).id;
                    }

                } else {
                    if (!TextUtils.isEmpty(driverId) && TextUtils.equals(drivers.get(position).id, driverId)) {
                        ToastHelper.showLongText("第一司机第二司机不能是同一个人");
                    } else {
                        tvSecondDriver.setText(drivers.get(position).xm);
                        secondDriverId = drivers.get(position).id;
                    }
                }
                // Runs whether or not the pick was accepted, so a refused pick also closes the
                // dialog.
                if (driverDialog != null) {
                    driverDialog.dismiss();
                    driverDialog = null;
                }
            }
        });
        rvItem.setAdapter(adpater);
        builder.setView(contentView);
        driverDialog = builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 123 matches the car picker started from onViewClicked. The car arrives as a JSON
        // string extra and is parsed into CarsItemBean.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            if (data != null) {
                String CarsItemBean = data.getStringExtra("CarsItemBean");
                CarsItemBean carBean = JsonUtils.fromJson(CarsItemBean, CarsItemBean.class);
                // Cleared first so that a car without a glgc value does not keep the previous
                // car's value.
                carGroupCode="";
                tvCars.setText(carBean.cph);
                if(!TextUtils.isEmpty(carBean.glgc)){
                    carGroupCode=carBean.glgc;
                }
                // The driver is replaced only when the car carries a driver name, so a car without
                // one keeps the driver chosen earlier.
                if (!TextUtils.isEmpty(carBean.jsyXm)) {
                    tvDriver.setText(carBean.jsyXm);
                    driverId = carBean.jsy;
                }
                carId = carBean.id;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        // Binding must happen before initData, which reads and writes the bound views.
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R.id.iv_title_back, R.id.ll_select_cars, R.id.ll_select_driver, R.id.ll_select_second_driver, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_select_cars:
                String cars = tvCars.getText().toString().trim();
                Intent intent = new Intent(AddCarActivity.this, DispatchQueryCarActivity.class);
                intent.putExtra("currentName", cars);
                intent.putExtra("id", dispatchId);
                // The request code must match the check in onActivityResult, or the chosen car is
                // ignored.
                startActivityForResult(intent, 123);
                break;
            case R.id.ll_select_driver:
                loadDrivers(0);
                break;
            case R.id.ll_select_second_driver:
                loadDrivers(1);
                break;
            case R.id.btn_confirm:
                // Checks run in order: car, driver, per-trip quantity, trip count, then the total.
                // The first check that fails shows its toast and stops.
                if (TextUtils.isEmpty(tvCars.getText().toString().trim())) {
                    ToastHelper.showLongText("请选择车辆！");
                    return;
                }
                if (TextUtils.isEmpty(driverId)) {
                    ToastHelper.showLongText("请选择司机！");
                    return;
                }
                // This local shadows the field; it takes the fixed value when one was passed in,
                // and otherwise the typed value.
                double singleDispatchWeight = 0;
                if (this.singleDispatchWeight > 0) {
                    singleDispatchWeight = this.singleDispatchWeight;
                } else {
                    if (TextUtils.isEmpty(etDispatchWeight.getText().toString().trim())) {
                        ToastHelper.showLongText("请填写单次调度数量！");
                        return;
                    }
                    // parseDouble throws on input that is not numeric, so it is wrapped the same
                    // way as the trip count.
                    try {
                        singleDispatchWeight = Double.parseDouble(etDispatchWeight.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastHelper.showLongText("请填入正确的单次调度数量！");
                        return;
                    }
                }
                int times = 0;
                String str = et_dispatch_times.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    ToastHelper.showLongText("请填写运输次数！");
                    return;
                }
                try {
                    times = Integer.parseInt(str);
                } catch (Exception e) {
                    ToastHelper.showLongText("请填入正确的运输次数！");
                    break;
                }
                double pendingDispatch = Double.parseDouble(pendingDispatchTotal);

                // BigDecimal.valueOf goes through the double's shortest string form, so 0.1 times
                // 3 compares as exactly 0.3. Plain double arithmetic gives 0.30000000000000004,
                // which would wrongly exceed a pending total of 0.3.
                BigDecimal pendingDecimal = BigDecimal.valueOf(pendingDispatch);
                BigDecimal sum = BigDecimal.valueOf(singleDispatchWeight).multiply(BigDecimal.valueOf(times));

                // Only a sum strictly above the pending total is refused. With a pending total of
                // 10, a per-trip quantity of 2.5 and 4 trips gives 10, which passes with remainder
                // 0; 5 trips gives 12.5, which is refused.
                if (sum.compareTo(pendingDecimal) > 0) {
                    ToastHelper.showLongText("调度数量不能大于待调度总量：" + pendingDispatch + freightTypeName);
                    return;
                }
                // While a request is running, a further confirm only shows a toast.
                if(!submitting){
                    submitDispatch(pendingDecimal.subtract(sum).doubleValue());
                }else{
                    ToastUtil.showText("数据正在加载中，请稍后重试");
                }
                break;
        }
    }
}
