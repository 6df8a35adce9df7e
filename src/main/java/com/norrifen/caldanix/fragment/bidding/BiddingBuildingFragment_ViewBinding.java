/*
 * Connects a BiddingBuildingFragment to the views of its layout. The constructor looks up each
 * view by id under source and stores it in a field of the fragment. It then gives three switch
 * rows click handlers that all forward to the fragment's onViewClicked. The switch rows are kept
 * only in this object, not on the fragment, so that unbind can detach their listeners. unbind
 * undoes the constructor's work and may succeed only once per binding.
 */
package com.norrifen.caldanix.fragment.bidding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrifen.caldanix.R;

public class BiddingBuildingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private BiddingBuildingFragment target;
    /**
     * These three rows are held only so unbind can remove their click listeners; unlike every
     * other lookup here, none of them is assigned to a fragment field.
     */
    private View goodsInfoSwitchView;
    private View sendInfoSwitchView;
    private View getInfoSwitchView;

    /**
     * Must run on the main thread, since it reads views and sets listeners on them.
     */
    @UiThread
    public BiddingBuildingFragment_ViewBinding(final BiddingBuildingFragment target, View source) {
        this.target = target;

        // Reused in turn for each of the three click targets below.
        View view;
        // Each lookup throws, naming the quoted field, if the id is absent under source or the
        // view is not of the given class. A layout lacking any of these ids therefore cannot be
        // bound at all.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.ivGoodsinfoArrow = Utils.findRequiredViewAsType(source, R.id.iv_goodsinfo_arrow, "field 'ivGoodsinfoArrow'", ImageView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.llGoodsTotalWeightGroup = Utils.findRequiredViewAsType(source, R.id.ll_goods_total_weight_group, "field 'llGoodsTotalWeightGroup'", LinearLayout.class);
        // Taken as a plain View with no cast, so any view type under this id is accepted.
        target.llGoodsTotalWeightGroupLine = Utils.findRequiredView(source, R.id.ll_goods_total_weight_group_line, "field 'llGoodsTotalWeightGroupLine'");
        target.tvGoodsTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_weight, "field 'tvGoodsTotalWeight'", TextView.class);
        target.tvCarsNum = Utils.findRequiredViewAsType(source, R.id.tv_cars_num, "field 'tvCarsNum'", TextView.class);
        target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);

        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
        target.ivSendArrow = Utils.findRequiredViewAsType(source, R.id.iv_send_arrow, "field 'ivSendArrow'", ImageView.class);
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
        target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
        target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
        target.llSendInfo = Utils.findRequiredViewAsType(source, R.id.ll_send_info, "field 'llSendInfo'", LinearLayout.class);
        target.ivGetArrow = Utils.findRequiredViewAsType(source, R.id.iv_get_arrow, "field 'ivGetArrow'", ImageView.class);
        target.tvGetName = Utils.findRequiredViewAsType(source, R.id.tv_get_name, "field 'tvGetName'", TextView.class);
        target.tvGetPhone = Utils.findRequiredViewAsType(source, R.id.tv_get_phone, "field 'tvGetPhone'", TextView.class);
        target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
        target.llGetInfo = Utils.findRequiredViewAsType(source, R.id.ll_get_info, "field 'llGetInfo'", LinearLayout.class);
        target.ll_car_nums = Utils.findRequiredViewAsType(source, R.id.ll_car_nums, "field 'll_car_nums'", LinearLayout.class);
        target.tv_goods_total_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tv_goods_total_price'", TextView.class);
        target.ll_pch_info = Utils.findRequiredViewAsType(source, R.id.ll_pch_info, "field 'll_pch_info'", LinearLayout.class);
        target.tv_goods_pch = Utils.findRequiredViewAsType(source, R.id.tv_goods_pch, "field 'tv_goods_pch'", TextView.class);
        target.tv_order_publish = Utils.findRequiredViewAsType(source, R.id.tv_order_publish, "field 'tv_order_publish'", TextView.class);
        target.ll_order_publish = Utils.findRequiredViewAsType(source, R.id.ll_order_publish, "field 'll_order_publish'", LinearLayout.class);
        target.llZhfsGroup = Utils.findRequiredViewAsType(source, R.id.ll_zhfs_group, "field 'llZhfsGroup'", LinearLayout.class);
        target.tvZhfs = Utils.findRequiredViewAsType(source, R.id.tv_zhfs, "field 'tvZhfs'", TextView.class);
        // The field name modelGroup differs from its id ll_model_group, so a rename on either side
        // must keep this pairing.
        target.modelGroup = Utils.findRequiredViewAsType(source, R.id.ll_model_group, "field 'modelGroup'", LinearLayout.class);

        // The quoted text names only the handler and appears in the exception if this id is
        // missing.
        view = Utils.findRequiredView(source, R.id.ll_goods_info_swich, "method 'onViewClicked'");
        goodsInfoSwitchView = view;
        // The debouncing listener drops a click that arrives while an earlier click's re-enable is
        // still pending on the main thread, so a fast double tap calls onViewClicked once. The
        // anonymous listener captures target, so this view keeps the fragment reachable until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each row passes itself as p0, so one handler serves all three rows.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_info_swich, "method 'onViewClicked'");
        sendInfoSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_get_info_swich, "method 'onViewClicked'");
        getInfoSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so that this.target can be cleared before the fragment's fields are.
        BiddingBuildingFragment target = this.target;
        // A second call lands here, because the first call set target to null before doing
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, fragment code that reads any of these fields sees null rather than a
        // view from the old hierarchy.
        target.tvOrderStatus = null;
        target.tvTips = null;
        target.tvOrderId = null;
        target.ivGoodsinfoArrow = null;
        target.tvGoodsType = null;
        target.tvGoodsName = null;
        target.llGoodsTotalWeightGroup = null;
        target.llGoodsTotalWeightGroupLine = null;
        target.tvGoodsTotalWeight = null;
        target.tvCarsNum = null;
        target.tvSendType = null;
        target.tvPayType = null;
        target.tvPaymentType = null;
        target.tvRemark = null;
        target.llGoodsInfo = null;
        target.ivSendArrow = null;
        target.tvSendName = null;
        target.tvSendPhone = null;
        target.tvSendAddress = null;
        target.llSendInfo = null;
        target.ivGetArrow = null;
        target.tvGetName = null;
        target.tvGetPhone = null;
        target.tvGetAddress = null;
        target.llGetInfo = null;
        target.ll_car_nums = null;
        target.tv_goods_total_price = null;
        target.ll_pch_info = null;
        target.tv_goods_pch = null;
        target.tv_order_publish = null;
        target.ll_order_publish = null;
        target.llZhfsGroup = null;
        target.tvZhfs = null;
        target.modelGroup = null;

        // These fields are never null here, since the constructor either set all three or threw.
        // Removing each listener breaks the path from the view back to the fragment through the
        // captured target.
        goodsInfoSwitchView.setOnClickListener(null);
        goodsInfoSwitchView = null;
        sendInfoSwitchView.setOnClickListener(null);
        sendInfoSwitchView = null;
        getInfoSwitchView.setOnClickListener(null);
        getInfoSwitchView = null;
    }
}
