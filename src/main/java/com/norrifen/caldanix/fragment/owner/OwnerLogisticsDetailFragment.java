/*
 * Shows an owner's view of one logistics order: the cargo summary, then tallies of the transport
 * orders and car orders tied to it, grouped into four status buckets. Each onResume starts a chain
 * of authenticated GET requests: loadOrderDetail fetches the order, its callback passes the goods
 * record to showOrderDetail, which fills the header and calls loadTransportOrders, and that
 * callback calls loadCarOrderCounts only when the transport list is non-empty. The order id and an
 * optional status label come from the fragment arguments in onViewCreated, which runs before
 * onResume, so they are set before the first request. The counter fields are shared state that
 * each request resets before counting.
 */
package com.norrifen.caldanix.fragment.owner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.request.GetRequest;
import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.http.HttpRequests;
import app.ui.contact.ToastHelper;

import com.ralmevan.basics.entity.CommenResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.LogisticsDetailActivity;
import com.norrifen.caldanix.activity.OrderActivity;
import com.norrifen.caldanix.activity.driver.DetailInfoActivity;
import com.norrifen.caldanix.bean.GoodsBean;
import com.norrifen.caldanix.bean.OrderDetailBean;
import com.norrifen.caldanix.bean.OrderItemBean;
import com.norrifen.caldanix.fragment.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OwnerLogisticsDetailFragment extends BaseFragment implements LogisticsDetailActivity.LogisticsDetailListener {

    /**
     * The views below are injected by ButterKnife in onCreateView and released by unbinder.unbind
     * in onDestroyView, so they are usable only between those two calls.
     */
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

    @BindView(R.id.tv_car_order_status)
    TextView tvCarOrderStatus;
    @BindView(R.id.tv_car_order_id)
    TextView tvCarOrderId;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.iv_unload_start_arrow)
    ImageView ivUnloadStartArrow;
    @BindView(R.id.ll_to_order_detail)
    LinearLayout llToOrderDetail;

    /**
     * Views for the transport-order summary row, filled by loadTransportOrders.
     */
    @BindView(R.id.tv_transport_num)
    TextView tvTransportNum;
    @BindView(R.id.ll_transport_info)
    LinearLayout llTransportInfo;
    @BindView(R.id.item_order_image_gruop)
    LinearLayout itemOrderImageGruop;
    @BindView(R.id.item_order_etc)
    ImageView itemOrderEtc;
    @BindView(R.id.item_order_you)
    ImageView itemOrderYou;
    @BindView(R.id.item_order_qi)
    ImageView itemOrderQi;
    @BindView(R.id.tv_order_todispatch)
    TextView tvOrderTodispatch;
    @BindView(R.id.tv_order_totake)
    TextView tvOrderTotake;
    @BindView(R.id.tv_order_finish)
    TextView tvOrderFinish;
    @BindView(R.id.tv_order_dispatch)
    TextView tvOrderDispatch;
    @BindView(R.id.tv_order_todispatch_num)
    TextView tvOrderTodispatchNum;
    @BindView(R.id.tv_order_totake_num)
    TextView tvOrderTotakeNum;
    @BindView(R.id.tv_order_dispatch_num)
    TextView tvOrderDispatchNum;
    @BindView(R.id.tv_order_finish_num)
    TextView tvOrderFinishNum;
    @BindView(R.id.ll_unload_start)
    LinearLayout llUnloadStart;

    /**
     * Views for the car-order summary row, filled by loadCarOrderCounts.
     */
    @BindView(R.id.tv_carorder_num)
    TextView tvCarorderNum;
    @BindView(R.id.tv_carorder_todispatch)
    TextView tvCarorderTodispatch;
    @BindView(R.id.tv_carorder_totake)
    TextView tvCarorderTotake;
    @BindView(R.id.tv_carorder_finish)
    TextView tvCarorderFinish;
    @BindView(R.id.tv_carorder_dispatch)
    TextView tvCarorderDispatch;
    @BindView(R.id.tv_carorder_todispatch_num)
    TextView tvCarorderTodispatchNum;
    @BindView(R.id.tv_carorder_totake_num)
    TextView tvCarorderTotakeNum;
    @BindView(R.id.tv_carorder_dispatch_num)
    TextView tvCarorderDispatchNum;
    @BindView(R.id.tv_carorder_finish_num)
    TextView tvCarorderFinishNum;
    @BindView(R.id.ll_carorder_info)
    LinearLayout llCarorderInfo;

    @BindView((R.id.iv_back))
    ImageView ivBack;
    private View rootView;
    /**
     * statusText holds the "typeName" argument; when non-empty it replaces the label that
     * showOrderDetail derives from the order's flag.
     */
    private String statusText, pendingId;
    /**
     * Read from the "id" argument; sent as "Id" to the detail request and as "hyid" to the car
     * request, and passed as the "id" extra to every activity opened from the clicks.
     */
    private String orderId;
    private boolean resultOk = false;
    private Unbinder unbinder;
    private GoodsBean goods;
    /**
     * Per-bucket tallies of transport orders, rebuilt from zero on every loadTransportOrders call.
     */
    private int transportToTake = 0, transportToDispatch = 0, transportDispatched = 0, transportFinished = 0;
    /**
     * Per-bucket tallies of car orders; the buckets group flags differently from the transport
     * ones, with "5" and "6" both counted as to-dispatch and only "7" as dispatched.
     */
    private int carToTake = 0, carToDispatch = 0, carDispatched = 0, carFinished = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates the layout; either branch binds the views to the current root
        // view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_owner_logistics_detail, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing rootView makes the next onCreateView inflate a fresh layout instead of reusing
        // the old one.
        rootView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from OrderActivity or DetailInfoActivity, so
        // the header and both tallies are refreshed each time the screen comes back.
        loadOrderDetail();
    }

    @OnClick({R.id.iv_title_back, R.id.ll_carorder_info, R.id.ll_transport_info, R.id.ll_to_order_detail})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_title_back:
                // RESULT_OK is set only when resultOk is true; otherwise the activity finishes
                // without setting a result here.
                if (resultOk) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                getActivity().finish();
                break;
            case R.id.ll_carorder_info:
                // Both summary rows open OrderActivity with the same order id and differ only in
                // the "type" extra, "car" or "transport".
                intent.setClass(getActivity(), OrderActivity.class);
                intent.putExtra("type", "car");
                intent.putExtra("id", orderId);
                startActivity(intent);
                break;
            case R.id.ll_transport_info:
                intent.setClass(getActivity(), OrderActivity.class);
                intent.putExtra("type", "transport");
                intent.putExtra("id", orderId);
                startActivity(intent);
                break;
            case R.id.ll_to_order_detail:
                // Without an order id the detail screen is not opened; a long toast is shown and
                // the click ends.
                if (TextUtils.isEmpty(orderId)) {
                    ToastHelper.showLongText("没有此记录！");
                    return;
                }
                intent.setClass(getActivity(), DetailInfoActivity.class);
                intent.putExtra("id", orderId);
                // openType 2 is passed as-is to DetailInfoActivity; a later "id" extra under the
                // same key replaces the one put before it.
                intent.putExtra("openType", 2);
                if (goods != null) {
                    intent.putExtra("id", goods.ysddid);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetailTypeChanged(LogisticsDetailActivity activity, int detailType) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("物流详情");
        Bundle infoBundle = getArguments();
        // getArguments must return a bundle here, or the next line throws NullPointerException; a
        // bundle without "id" leaves orderId null and the detail request is sent with a null Id.
        orderId = infoBundle.getString("id");
        statusText = infoBundle.getString("typeName");
    }

    /**
     * 进入到物流详情后,应该加载这条物流的订单详情,
     */
    private void loadOrderDetail() {
        ((GetRequest) (HttpRequests.getAuthRequest(ApiUrls.ORDER_DETAIL))
                .params("Id", orderId))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String json) {
                        // The response is parsed as a CommenResponse wrapping OrderDetailBean; a
                        // missing data or obj field makes the next lines throw inside the callback
                        // and showOrderDetail is never reached.
                        CommenResponse<OrderDetailBean> recordList = new Gson().fromJson(json, new TypeToken<CommenResponse<OrderDetailBean>>() {
                        }.getType());
                        OrderDetailBean detailBean = recordList.data;
                        GoodsBean data = detailBean.obj;
                        showOrderDetail(data);
                    }
                });
    }

    /**
     * 展示详情
     */
    private void showOrderDetail(GoodsBean data) {
        String statusString = "";
        // Maps the order's flag code to a status label; a flag not listed leaves the empty string,
        // and a null flag throws NullPointerException since Java switches on String call hashCode.
        switch (data.flag) {
            case "0":
                statusString = "已作废";
                break;
            case "4":
                statusString = "待接单";
                break;
            case "5":
                statusString = "已接单";
                break;
            case "6":
                statusString = "已调度";
                break;
            case "7":
                statusString = "已装车";
                break;
            case "8":
                statusString = "已签收";
                break;
            case "9":
                statusString = "已结算";
                break;
        }
        // A non-empty label from the arguments wins over the flag mapping, so the header shows
        // what the caller passed in.
        if (!TextUtils.isEmpty(statusText))
            statusString = statusText;

        tvCarOrderStatus.setText(statusString);
        tvCarOrderId.setText(data.ydh);
        tvGoodsName.setText(data.hwmc);
        tvGoodsType.setText(data.hwlxmc);
        // Quantity and its unit name are joined as plain strings with no separator, for example
        // "20" and "吨" give "20吨".
        tvGoodsNum.setText(data.fhzl + data.fhzlLxmc);
        // Any pricing mode name that contains "竞价" shows the fixed notice instead of a price;
        // every other mode shows unit price followed by its unit name.
        if (data.fbmsmc.contains("竞价"))//竞价
            tvGoodsPrice.setText("以实际竞标价为准");
        else//固定价
            tvGoodsPrice.setText(data.ysdj + data.ysdjlxmc);

        // Builds the transport query keyed by the goods record's own id, asking for page "1" with
        // rowOfPage "99"; the tallies count only what that one page returns.
        Map<String, Object> map = new HashMap<>();
        map.put("hyId", data.id);
        map.put("curPageNum", "1");
        map.put("rowOfPage", "99");

        // Gson turns the map into a JSON string, which loadTransportOrders sends as the single
        // "params" query value.
        loadTransportOrders(new Gson().toJson(map));
    }


    private void loadTransportOrders(String params) {
        // Counters are reset before each request because onResume reruns the chain; without this,
        // each return to the screen would add the new counts on top of the old ones.
        transportToTake = 0;
        transportToDispatch = 0;
        transportDispatched = 0;
        transportFinished = 0;

        ((GetRequest) (HttpRequests.getAuthRequest(ApiUrls.TRANSPORT_ORDERS))
                .params("params", params))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String json) {
                        CommenResponse<OrderItemBean> recordList = new Gson().fromJson(json, new TypeToken<CommenResponse<OrderItemBean>>() {
                        }.getType());
                        List<GoodsBean> datas = recordList.data.objs;
                        // An empty or null list hides the transport row and skips the car request
                        // entirely, so the car row keeps whatever visibility it had.
                        if (datas != null && datas.size() > 0) {
                            llTransportInfo.setVisibility(View.VISIBLE);
                            for (int i = 0; i < datas.size(); i++) {
                                // Example: flags 4, 6, 7, 9, 0 give to-take 1, to-dispatch 0,
                                // dispatched 2, finished 1; the "0" order counts in the total of 5
                                // but in no bucket.
                                switch (datas.get(i).flag) {
                                    case "4":
                                        transportToTake++;
                                        break;
                                    case "5":
                                        transportToDispatch++;
                                        break;
                                    case "6":
                                    case "7":
                                        transportDispatched++;
                                        break;
                                    case "8":
                                    case "9":
                                        transportFinished++;
                                        break;
                                }
                            }
                            // The total is the list size, so it can exceed the sum of the four
                            // buckets when some flags match no case.
                            tvTransportNum.setText("" + datas.size());
                            // Each bucket's label and number share one color: "#108DE9" when its
                            // count is above zero, "#777777" when it is zero.
                            if (transportToTake > 0) {
                                tvOrderTotake.setTextColor(Color.parseColor("#108DE9"));
                                tvOrderTotakeNum.setTextColor(Color.parseColor("#108DE9"));
                            } else {
                                tvOrderTotake.setTextColor(Color.parseColor("#777777"));
                                tvOrderTotakeNum.setTextColor(Color.parseColor("#777777"));
                            }
                            if (transportToDispatch > 0) {
                                tvOrderTodispatch.setTextColor(Color.parseColor("#108DE9"));
                                tvOrderTodispatchNum.setTextColor(Color.parseColor("#108DE9"));
                            } else {
                                tvOrderTodispatch.setTextColor(Color.parseColor("#777777"));
                                tvOrderTodispatchNum.setTextColor(Color.parseColor("#777777"));
                            }
                            if (transportDispatched > 0) {
                                tvOrderDispatch.setTextColor(Color.parseColor("#108DE9"));
                                tvOrderDispatchNum.setTextColor(Color.parseColor("#108DE9"));
                            } else {
                                tvOrderDispatch.setTextColor(Color.parseColor("#777777"));
                                tvOrderDispatchNum.setTextColor(Color.parseColor("#777777"));
                            }
                            if (transportFinished > 0) {
                                tvOrderFinish.setTextColor(Color.parseColor("#108DE9"));
                                tvOrderFinishNum.setTextColor(Color.parseColor("#108DE9"));
                            } else {
                                tvOrderFinish.setTextColor(Color.parseColor("#777777"));
                                tvOrderFinishNum.setTextColor(Color.parseColor("#777777"));
                            }
                            tvOrderTotakeNum.setText("" + transportToTake);
                            tvOrderTodispatchNum.setText("" + transportToDispatch);
                            tvOrderDispatchNum.setText("" + transportDispatched);
                            tvOrderFinishNum.setText("" + transportFinished);

                            // The car request is chained here so it starts only after transport
                            // tallies are shown; the loading indicator is dismissed in its
                            // callback instead of this one.
                            loadCarOrderCounts();
                        } else {
                            llTransportInfo.setVisibility(View.GONE);
                            // With no transport orders this branch ends the chain, so the loading
                            // indicator is dismissed here.
                            dismissLoading();
                        }
                    }

                    // The empty body replaces the base class's showMessage for this request, so
                    // that method does nothing here.
                    @Override
                    protected void showMessage(String json) {

                    }
                });
    }

    private void loadCarOrderCounts() {
        carToTake = 0;
        carToDispatch = 0;
        carDispatched = 0;
        carFinished = 0;

        Map<String, Object> map = new HashMap<>();
        // flag is sent as an empty string, and hyid uses orderId from the arguments rather than
        // the goods id used in the transport query.
        map.put("flag", "");
        map.put("hyid", orderId);
        map.put("curPageNum", "1");
        map.put("rowOfPage", "99");

        String params = new Gson().toJson(map);
        ((GetRequest) (HttpRequests.getAuthRequest(ApiUrls.CAR_ORDERS))
                .params("params", params))
                .execute(new AbstractResponseCallback(this) {
                    @Override
                    public void handleData(String json) {
                        // Dismissed before parsing, so the indicator goes away whether the list
                        // turns out empty or not.
                        dismissLoading();
                        CommenResponse<OrderItemBean> recordList = new Gson().fromJson(json, new TypeToken<CommenResponse<OrderItemBean>>() {
                        }.getType());
                        List<GoodsBean> datas = recordList.data.objs;
                        if (datas != null && datas.size() > 0) {
                            llCarorderInfo.setVisibility(View.VISIBLE);
                            for (int i = 0; i < datas.size(); i++) {
                                // Example: flags 4, 5, 6, 7, 8 give to-take 1, to-dispatch 2,
                                // dispatched 1, finished 1, with a total of 5.
                                switch (datas.get(i).flag) {
                                    case "4":
                                        carToTake++;//待接单
                                        break;
                                    case "5":
                                    case "6":
                                        carToDispatch++;
                                        break;
                                    case "7":
                                        carDispatched++;//已装车
                                        break;
                                    case "8":
                                    case "9":
                                        carFinished++;//结束
                                        break;
                                }
                            }
                            tvCarorderNum.setText("" + datas.size());
                            if (carToTake > 0) {
                                tvCarorderTotake.setTextColor(Color.parseColor("#108DE9"));
                                tvCarorderTotakeNum.setTextColor(Color.parseColor("#108DE9"));
                            } else {
                                tvCarorderTotake.setTextColor(Color.parseColor("#777777"));
                                tvCarorderTotakeNum.setTextColor(Color.parseColor("#777777"));
                            }
                            if (carToDispatch > 0) {
                                tvCarorderTodispatch.setTextColor(Color.parseColor("#108DE9"));
                                tvCarorderTodispatchNum.setTextColor(Color.parseColor("#108DE9"));
                            } else {
                                tvCarorderTodispatch.setTextColor(Color.parseColor("#777777"));
                                tvCarorderTodispatchNum.setTextColor(Color.parseColor("#777777"));
                            }
                            if (carDispatched > 0) {
                                tvCarorderDispatch.setTextColor(Color.parseColor("#108DE9"));
                                tvCarorderDispatchNum.setTextColor(Color.parseColor("#108DE9"));
                            } else {
                                tvCarorderDispatch.setTextColor(Color.parseColor("#777777"));
                                tvCarorderDispatchNum.setTextColor(Color.parseColor("#777777"));
                            }
                            if (carFinished > 0) {
                                tvCarorderFinish.setTextColor(Color.parseColor("#108DE9"));
                                tvCarorderFinishNum.setTextColor(Color.parseColor("#108DE9"));
                            } else {
                                tvCarorderFinish.setTextColor(Color.parseColor("#777777"));
                                tvCarorderFinishNum.setTextColor(Color.parseColor("#777777"));
                            }
                            tvCarorderTotakeNum.setText("" + carToTake);
                            tvCarorderTodispatchNum.setText("" + carToDispatch);
                            tvCarorderDispatchNum.setText("" + carDispatched);
                            tvCarorderFinishNum.setText("" + carFinished);
                        } else {
                            // No car orders hide the row; the counters stay at the zero they were
                            // reset to.
                            llCarorderInfo.setVisibility(View.GONE);
                        }
                    }

                    // The empty body replaces the base class's showMessage for the car request as
                    // well.
                    @Override
                    protected void showMessage(String json) {

                    }
                });
    }
}
