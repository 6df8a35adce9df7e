/*
 * Shows the driver-side logistics detail for one transport order, whose id comes from the fragment
 * arguments under "id". Each onResume calls loadDetail; its callback stores the entity in
 * detailItem and renders it through showDetail. showDetail then requests the per-state vehicle
 * waybill counts with loadCarOrderStats, fills the fee icons and, when ydlx is 1, the freight
 * block. The bottom button and the click handler branch on the order's flag: "4" asks for
 * confirmation and opens the contract screen, and "5" opens DispatchActivity directly.
 * hasDispatched records that the dispatch flow was entered, so the back button can return
 * RESULT_OK to the host activity.
 */
package com.norrifen.caldanix.fragment.driver;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.common.AbstractResponseCallback;
import app.config.ApiUrls;
import app.util.ActivityUtil;
import app.util.DictUtils;
import app.ui.contact.ContactLinkHelper;
import app.ui.contact.ToastHelper;
import app.http.HttpRequests;
import app.base.core.json.JsonUtils;
import app.util.toolkit.LogUtil;
import app.util.file.ResourceUtils;
import app.base.core.ui.loading.LoadingManager;

import com.google.gson.Gson;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.DispatchActivity;
import com.norrifen.caldanix.activity.LogisticsDetailActivity;
import com.norrifen.caldanix.activity.OrderActivity;
import com.norrifen.caldanix.activity.driver.DetailInfoActivity;
import com.norrifen.caldanix.activity.pdf.ShipperPublishShowPdfActivity;
import com.norrifen.caldanix.bean.ResponseTransporDetailGroupEntity;
import com.norrifen.caldanix.bean.ResponseVehicleWaybillStatisticsItemEntity;
import com.norrifen.caldanix.bean.goods.TransporDetailItemEntity;
import com.norrifen.caldanix.bean.goods.VehicleWaybillStatisticsItemEntity;
import com.norrifen.caldanix.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 司机端物流详情页面
 */
public class TransporLogisticsDetailFragment extends BaseFragment implements LogisticsDetailActivity.LogisticsDetailListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_back)
    RelativeLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_right)
    RelativeLayout rlTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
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
    @BindView(R.id.ll_to_order_detail)
    LinearLayout llToOrderDetail;
    @BindView(R.id.ll_carorder_info)
    LinearLayout llCarorderInfo;
    @BindView(R.id.tv_carorder_num)
    TextView tvCarorderNum;

    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.tv_carorder_totake_num)
    TextView tvCarorderTotakeNum;
    @BindView(R.id.tv_carorder_totake)
    TextView tvCarorderTotake;
    @BindView(R.id.tv_carorder_todispatch_num)
    TextView tvCarorderTodispatchNum;
    @BindView(R.id.tv_carorder_todispatch)
    TextView tvCarorderTodispatch;
    @BindView(R.id.tv_carorder_dispatch_num)
    TextView tvCarorderDispatchNum;
    @BindView(R.id.tv_carorder_dispatch)
    TextView tvCarorderDispatch;
    @BindView(R.id.tv_carorder_finish_num)
    TextView tvCarorderFinishNum;
    @BindView(R.id.tv_carorder_finish)
    TextView tvCarorderFinish;

    /**
     * Cached inflated layout. onCreateView reuses it while it is non-null, onDestroyView clears
     * it, and showFeeType looks views up on it directly.
     */
    private View rootView;

    @BindView(R.id.item_order_qi)
    ImageView itemOrderQi;
    @BindView(R.id.item_order_you)
    ImageView itemOrderYou;
    @BindView(R.id.item_order_etc)
    ImageView itemOrderEtc;
    @BindView(R.id.item_order_image_gruop)
    LinearLayout itemOrderImageGruop;
    @BindView(R.id.ll_qk_group)
    LinearLayout llQkGroup;
    @BindView(R.id.tv_jj_time)
    TextView tvJjTime;
    @BindView(R.id.tv_zhfs)
    TextView tvZhfs;
    @BindView(R.id.tv_info_bz)
    TextView tvInfoBz;

    /**
     * Butter Knife binding for the current rootView, released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Order id read in onViewCreated. It is sent as Id to the detail request and as ysddid to the
     * statistics request, and passed on to the contract, order-list and detail screens.
     */
    private String orderId;
    /**
     * Entity from the latest loadDetail response. It is null until the first response arrives, and
     * the click handlers and the dialog in onActivityResult read it.
     */
    private TransporDetailItemEntity detailItem;
    /**
     * Set when the user enters the dispatch screen or closes the post-accept dialog. It is never
     * reset, so once it is true the back button always returns RESULT_OK.
     */
    private boolean hasDispatched = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate only when no cached view exists; otherwise the existing view is bound again so
        // the @BindView fields point at it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_transpor_logistics_detail, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();

        // Clearing the cache makes the next onCreateView inflate a fresh layout instead of reusing
        // views that were just unbound.
        rootView = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitle.setText("物流详情");
        // getArguments() must be non-null here. The id is read before the first onResume, which
        // depends on it for loadDetail.
        orderId = getArguments().getString("id");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means that coming back from the contract, dispatch or detail
        // screens shows the current order state.
        loadDetail();
    }

    /**
     * Host activity callback; this fragment ignores detail type changes.
     */
    @Override
    public void onDetailTypeChanged(LogisticsDetailActivity activity, int currentType) {

    }

    /**
     * 获取车单信息
     */
    private void loadCarOrderStats() {
        // The indicator is dismissed only inside handleData, and only while the fragment is still
        // active.
        LoadingManager.getInstance().show(getActivity(), ResourceUtils.getString(R.string.loading_02));

        // The request body is the JSON object {"ysddid": orderId}, sent as a single parameter
        // named params.
        Map<String, Object> map = new HashMap();
        map.put("ysddid", orderId);
        String params = new Gson().toJson(map);
        HttpRequests.getAuthRequest(ApiUrls.VEHICLE_WAYBILL_STATISTICS)
                .params("params", params)
                .execute(new AbstractResponseCallback(this) {

                    @Override
                    public void handleData(String data) {
                        // Return early once the fragment is inactive, so no bound views are
                        // touched after it has gone.
                        if (!isActive) {
                            return;
                        }

                        LoadingManager.getInstance().dismiss();
                        ResponseVehicleWaybillStatisticsItemEntity responseData = JsonUtils.fromJson(data, ResponseVehicleWaybillStatisticsItemEntity.class);

                        if (responseData != null && responseData.data != null) {
                            llCarorderInfo.setVisibility(View.VISIBLE);
                            VehicleWaybillStatisticsItemEntity vwsie = responseData.data;

                            // The total is the sum of the four state counts. For example, 2 + 1 +
                            // 0 + 5 gives 8.
                            int totalNum = vwsie.getDJD() + vwsie.getDZC() + vwsie.getDXC() + vwsie.getYWC();

                            tvCarorderNum.setText(String.valueOf(totalNum));

                            tvCarorderTotakeNum.setText(String.valueOf(vwsie.getDJD()));
                            // Each state label and its count take one colour when the count is
                            // positive and another when it is zero. The same rule repeats for the
                            // three counts below.
                            if (vwsie.getDJD() > 0) {
                                tvCarorderTotake.setTextColor(Color.parseColor("#108DE9"));
                                tvCarorderTotakeNum.setTextColor(Color.parseColor("#108DE9"));
                            } else {
                                tvCarorderTotake.setTextColor(Color.parseColor("#777777"));
                                tvCarorderTotakeNum.setTextColor(Color.parseColor("#777777"));
                            }

                            tvCarorderTodispatchNum.setText(String.valueOf(vwsie.getDZC()));
                            if (vwsie.getDZC() > 0) {
                                tvCarorderTodispatch.setTextColor(Color.parseColor("#108DE9"));
                                tvCarorderTodispatchNum.setTextColor(Color.parseColor("#108DE9"));
                            } else {
                                tvCarorderTodispatch.setTextColor(Color.parseColor("#777777"));
                                tvCarorderTodispatchNum.setTextColor(Color.parseColor("#777777"));
                            }

                            tvCarorderDispatchNum.setText(String.valueOf(vwsie.getDXC()));
                            if (vwsie.getDXC() > 0) {
                                tvCarorderDispatch.setTextColor(Color.parseColor("#108DE9"));
                                tvCarorderDispatchNum.setTextColor(Color.parseColor("#108DE9"));
                            } else {
                                tvCarorderDispatch.setTextColor(Color.parseColor("#777777"));
                                tvCarorderDispatchNum.setTextColor(Color.parseColor("#777777"));
                            }

                            tvCarorderFinishNum.setText(String.valueOf(vwsie.getYWC()));
                            if (vwsie.getYWC() > 0) {
                                tvCarorderFinish.setTextColor(Color.parseColor("#108DE9"));
                                tvCarorderFinishNum.setTextColor(Color.parseColor("#108DE9"));
                            } else {
                                tvCarorderFinish.setTextColor(Color.parseColor("#777777"));
                                tvCarorderFinishNum.setTextColor(Color.parseColor("#777777"));
                            }
                        } else {
                            // A missing response or missing data hides the whole statistics block.
                            llCarorderInfo.setVisibility(View.GONE);
                        }
                    }

                    // Overridden with an empty body, so this request's callback displays no
                    // messages itself.
                    @Override
                    protected void showMessage(String msg) {
                    }
                });
    }

    /**
     * 远程获取详情数据
     */
    private void loadDetail() {
        // Sends the order id as Id. No indicator is shown here, but handleData dismisses any
        // indicator that is open.
        HttpRequests.getAuthRequest(ApiUrls.TRANSPORT_DETAIL)
                .params("Id", orderId)
                .execute(new AbstractResponseCallback(this) {

                    @Override
                    public void handleData(String data) {
                        LoadingManager.getInstance().dismiss();
                        ResponseTransporDetailGroupEntity responseData = JsonUtils.fromJson(data, ResponseTransporDetailGroupEntity.class);

                        // detailItem is updated even when the fragment is inactive, so later
                        // clicks see the latest entity.
                        detailItem = responseData.data.getObj();

                        if (isActive) {
                            showDetail(responseData.data.getObj());
                        }
                    }
                });
    }

    /**
     * 显示详情
     */
    private void showDetail(TransporDetailItemEntity obj) {
        // The button is hidden first and shown again only for flags 4 and 5. A re-render after a
        // state change therefore removes it.
        btnBottom.setVisibility(View.GONE);

        // A null entity and an empty flag are both treated as a missing record. Both end rendering
        // before the statistics request.
        if (obj == null) {
            LogUtil.info("LogisticsDetailActivity", "obj是空的");
            ToastHelper.showLongText("没有此记录！");
            dismissLoading();
            return;
        } else if (TextUtils.isEmpty(obj.getFlag())) {
            LogUtil.info("LogisticsDetailActivity", "obj.getFlag()是空的");
            ToastHelper.showLongText("没有此记录！");
            dismissLoading();
            return;
        }

        // 订单状态:0已作废,4待接单,5待调度,6已调度,7已装车,8已签收,9已结算
        String zt = "";

        // A jsdd of "Y" takes precedence over the flag for the status text, and the button stays
        // hidden in that case.
        if (!TextUtils.isEmpty(obj.getJsdd()) && TextUtils.equals("Y", obj.getJsdd())) {
            zt = "结束调度";
        } else {
            // A flag outside 0 and 4 to 9 matches no case and leaves the status text empty.
            switch (obj.getFlag()) {
                case "0":
                    zt = "已作废";
                    break;
                case "4":
                    btnBottom.setText("立即接单");
                    btnBottom.setVisibility(View.VISIBLE);
                    zt = "待接单";
                    break;
                case "5":
                    btnBottom.setText("指派车辆");
                    btnBottom.setVisibility(View.VISIBLE);
                    zt = "待调度";
                    break;
                case "6":
                    zt = "已调度";
                    break;
                case "7":
                    zt = "已装车";
                    break;
                case "8":
                    zt = "已签收";
                    break;
                case "9":
                    zt = "已结算";
                    break;
            }
        }

        tvCarOrderStatus.setText(zt);
        tvCarOrderId.setText(obj.getYsdh());
        tvGoodsName.setText(obj.getHwmc());
        tvGoodsType.setText(obj.getHwlxmc());
        // Each value is joined directly to its unit label, with no separator.
        tvGoodsNum.setText(obj.getFhzl() + obj.getFhzlLxmc());
        tvGoodsPrice.setText(obj.getYsdj() + obj.getYsdjlxmc());

        // Statistics are requested only after a valid record has been rendered, because the early
        // returns above skip this call.
        loadCarOrderStats();

        // 油 气 etc
        showFeeType(obj);

        // This method never hides the freight block. For any other ydlx, the block keeps whatever
        // visibility it already had.
        if (obj.getYdlx() == 1)
            showFreightInfo(obj);
    }

    /**
     * 显示 jjrq、zhfs、bz 信息
     */
    private void showFreightInfo(TransporDetailItemEntity obj) {
        // Made visible here and never hidden by this fragment.
        llQkGroup.setVisibility(View.VISIBLE);
        tvJjTime.setText(ActivityUtil.formatDate(obj.getJjrq()));
        tvZhfs.setText(DictUtils.getDictName(obj.getZhfs()));
        // An empty bz is replaced by placeholder text, so the link helper always receives
        // non-empty text.
        tvInfoBz.setText(TextUtils.isEmpty(obj.getBz()) ? "无" : obj.getBz());
        // Link detection runs on the text exactly as displayed, placeholder included.
        new ContactLinkHelper(getActivity()).linkify(tvInfoBz.getText().toString(), tvInfoBz);
    }

    /**
     * 油 气 etc
     */
    private void showFeeType(TransporDetailItemEntity obj) {
        // Views are looked up on rootView rather than through the bound fields that share these
        // ids. The group is only ever made visible here, never hidden.
        LinearLayout group = (LinearLayout) rootView.findViewById(R.id.item_order_image_gruop);
        ImageView ll_you = (ImageView) rootView.findViewById(R.id.item_order_you);
        ImageView ll_qi = (ImageView) rootView.findViewById(R.id.item_order_qi);
        ImageView ll_etc = (ImageView) rootView.findViewById(R.id.item_order_etc);

        // Each icon is shown when its amount is positive. A zero or negative amount hides it. For
        // example, an oil amount of 0 hides that icon while a positive ETC amount shows its icon
        // and the group.
        if (obj.getOilje() > 0) {
            group.setVisibility(View.VISIBLE);
            ll_you.setVisibility(View.VISIBLE);
        } else {
            ll_you.setVisibility(View.GONE);
        }

        if (obj.getTrqje() > 0) {
            group.setVisibility(View.VISIBLE);
            ll_qi.setVisibility(View.VISIBLE);
        } else {
            ll_qi.setVisibility(View.GONE);
        }

        if (obj.getLqfje() > 0) {
            group.setVisibility(View.VISIBLE);
            ll_etc.setVisibility(View.VISIBLE);
        } else {
            ll_etc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The contract screen (openType 201) is started with request code 333; its result 666666
        // means the contract was signed and the order accepted.
        if (requestCode == 333 && resultCode == 666666) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("接单成功,请指派车辆！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Uses the same extras as the flag 5 branch of onViewClicked, built
                            // from the detailItem cached by the last loadDetail.
                            Intent i = new Intent();
                            i.setClass(getActivity(), DispatchActivity.class);
                            i.putExtra("id", detailItem.getYsddid());
                            i.putExtra("total", detailItem.getFhzl());
                            i.putExtra("type", detailItem.getFhzlLxmc());
                            i.putExtra("fhzlLx", detailItem.getFhzllx());
                            i.putExtra("bz", detailItem.getBz());
                            hasDispatched = true;
                            startActivity(i);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Declining still sets hasDispatched and reloads. The screen then
                            // shows the accepted state, and back returns RESULT_OK.
                            hasDispatched = true;
                            loadDetail();
                        }
                    });

            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.show();
        }
    }

    @OnClick({R.id.btn_bottom, R.id.iv_title_back, R.id.ll_carorder_info, R.id.ll_to_order_detail})
    public void onViewClicked(View view) {
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.btn_bottom:

                // detailItem must already be loaded. The button is visible only after showDetail
                // has run for flag 4 or 5, which requires a stored entity.
                if (TextUtils.equals("4", detailItem.getFlag())) {
                    // 接单前先签署合同
                    new AlertDialog.Builder(getActivity())
                            .setMessage("确定接受该订单吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opening the contract screen starts the accept flow. Its
                                    // result comes back through onActivityResult.
                                    dialog.dismiss();
                                    ShipperPublishShowPdfActivity.startForYsdd(getActivity(), TransporLogisticsDetailFragment.this,
                                            "签署合同", orderId, 201);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                } else if (TextUtils.equals("5", detailItem.getFlag())) {
                    // Flag 5 skips confirmation and opens dispatch with the order id, quantity,
                    // unit name, unit type and remark.
                    i.setClass(getActivity(), DispatchActivity.class);
                    i.putExtra("id", detailItem.getYsddid());
                    i.putExtra("total", detailItem.getFhzl());
                    i.putExtra("type", detailItem.getFhzlLxmc());
                    i.putExtra("fhzlLx", detailItem.getFhzllx());
                    i.putExtra("bz", detailItem.getBz());
                    hasDispatched = true;
                    startActivity(i);
                }
                break;

            case R.id.iv_title_back:
                // The host activity receives RESULT_OK only when the dispatch flow was entered;
                // otherwise it finishes without setting a result.
                if (hasDispatched) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                getActivity().finish();
                break;

            case R.id.ll_carorder_info:
                // Opens OrderActivity in "car" mode for this order, from the statistics block.
                i.setClass(getActivity(), OrderActivity.class);
                i.putExtra("type", "car");
                i.putExtra("id", orderId);
                startActivity(i);
                break;

            case R.id.ll_to_order_detail:
                // Shows a missing-record message instead of opening the detail screen when the
                // arguments carried no id.
                if (TextUtils.isEmpty(orderId)) {
                    ToastHelper.showLongText("没有此记录！");
                    return;
                }
                i.setClass(getActivity(), DetailInfoActivity.class);
                i.putExtra("id", orderId);

                i.putExtra("openType", 2);

                // Once the detail has loaded, its ysddid replaces orderId as the id extra. Before
                // the first response arrives, orderId is sent.
                if (detailItem != null)
                    i.putExtra("id", detailItem.getYsddid());
                startActivity(i);
                break;
        }
    }
}
