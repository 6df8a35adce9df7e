package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.ui.contact.ToastHelper;

import com.google.gson.Gson;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.adapter.CarOrderAdapter;
import com.norrifen.caldanix.bean.ResponseCarOrderItemBean;
import com.norrifen.caldanix.bean.ResponseTransporDetailGroupEntity;
import com.norrifen.caldanix.bean.goods.TransporDetailItemEntity;
import com.norrifen.caldanix.views.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 运输订单详情 (old screen): the customer, publishing mode and state, quantity, order number and
 * dates of a transport order ("id"), its vehicle waybills, and a button to rate the order.
 */
public class TransprotDetailActivity extends APPBaseActivity {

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
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_mode_status)
    TextView tvModeStatus;
    @BindView(R.id.tv_evalute_company)
    Button tvEvaluteCompany;
    @BindView(R.id.tv_num_type)
    TextView tvNumType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_transport_id)
    TextView tvTransportId;
    @BindView(R.id.tv_transport_mode)
    TextView tvTransportMode;
    @BindView(R.id.tv_order_careate_time)
    TextView tvOrderCareateTime;
    @BindView(R.id.ll_order_create_time)
    LinearLayout llOrderCreateTime;
    @BindView(R.id.tv_order_dispatch_time)
    TextView tvOrderDispatchTime;
    @BindView(R.id.ll_order_dispatch_time)
    LinearLayout llOrderDispatchTime;
    @BindView(R.id.tv_order_finish_transprot_time)
    TextView tvOrderFinishTransprotTime;
    @BindView(R.id.ll_order_finish_transprot_time)
    LinearLayout llOrderFinishTransprotTime;
    @BindView(R.id.tv_car_order_title)
    TextView tvCarOrderTitle;
    @BindView(R.id.rv_car_order)
    RecyclerView rvCarOrder;
    @BindView(R.id.ll_cars_order)
    LinearLayout llCarsOrder;
    @BindView(R.id.iv_head_image)
    CircleImageView iv_head_image;

    private String transportId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transprot_detail);
        ButterKnife.bind(this);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("运输订单详情");
        transportId = getIntent().getStringExtra("id");
        rvCarOrder.setLayoutManager(new LinearLayoutManager(this));
        loadDetail();
        loadCarOrders();
    }

    private void loadDetail() {
        HttpRequests.getAuthRequest(ApiUrls.TRANSPORT_DETAIL)
                .params("Id", transportId)
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        ResponseTransporDetailGroupEntity response = JsonUtils.fromJson(data, ResponseTransporDetailGroupEntity.class);
                        if (!alive) {
                            return;
                        }
                        if (response == null || response.data == null || response.data.getObj() == null) {
                            ToastHelper.showLongText("没有此记录！");
                            return;
                        }
                        showDetail(response.data.getObj());
                    }
                });
    }

    private void showDetail(TransporDetailItemEntity obj) {
        tvCompanyName.setText(obj.khm);
        tvModeStatus.setText(obj.fbmsmc + " " + status(obj));
        tvNumType.setText(obj.fhzlLxmc);
        tvNum.setText(obj.fhzl);
        tvTransportId.setText(obj.ysdh);
        tvTransportMode.setText(obj.fbmsmc);
        showTime(llOrderCreateTime, tvOrderCareateTime, obj.fbsj);
        showTime(llOrderDispatchTime, tvOrderDispatchTime, obj.zhkssj);
        showTime(llOrderFinishTransprotTime, tvOrderFinishTransprotTime, obj.shsj);
        // Only a signed (8) or settled (9) order can be rated.
        boolean done = TextUtils.equals("8", obj.flag) || TextUtils.equals("9", obj.flag);
        tvEvaluteCompany.setVisibility(done ? View.VISIBLE : View.GONE);
    }

    private static String status(TransporDetailItemEntity obj) {
        if (TextUtils.equals("Y", obj.jsdd)) {
            return "结束调度";
        }
        switch (String.valueOf(obj.flag)) {
            case "0": return "已作废";
            case "4": return "待接单";
            case "5": return "待调度";
            case "6": return "已调度";
            case "7": return "已装车";
            case "8": return "已签收";
            case "9": return "已结算";
            default: return "";
        }
    }

    private static void showTime(LinearLayout row, TextView text, long time) {
        row.setVisibility(time > 0 ? View.VISIBLE : View.GONE);
        text.setText(time > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time)) : "");
    }

    private void loadCarOrders() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ysddid", transportId);
        map.put("curPageNum", "1");
        map.put("rowOfPage", "100");
        HttpRequests.getAuthRequest(ApiUrls.CAR_ORDER_LIST)
                .params("params", new Gson().toJson(map))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String data) {
                        ResponseCarOrderItemBean carOrders = JsonUtils.fromJson(data, ResponseCarOrderItemBean.class);
                        if (!alive) {
                            return;
                        }
                        boolean any = carOrders != null && carOrders.data != null && carOrders.data.obj != null
                                && carOrders.data.obj.size() > 0;
                        llCarsOrder.setVisibility(any ? View.VISIBLE : View.GONE);
                        if (any) {
                            tvCarOrderTitle.setText("车辆运单（" + carOrders.data.obj.size() + "）");
                            rvCarOrder.setAdapter(new CarOrderAdapter(carOrders.data.obj));
                        }
                    }
                });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_evalute_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_evalute_company:
                Intent intent = new Intent(this, EvaluateActivity.class);
                intent.putExtra("transport_id", transportId);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
