/*
 * Binds a BiddingDefaultFragment to its layout. The constructor finds each view by id under
 * source, stores it in a fragment field, and wires three switch rows to forward clicks to the
 * fragment's onViewClicked. Each switch row is both cast into a fragment field and remembered in
 * this object. That lets the fragment use the row as a LinearLayout, while unbind can still detach
 * the row's listener after it has nulled the fragment's fields. Lookups run in a fixed order with
 * the click wiring interleaved, so a missing id stops construction at the first absent view.
 * unbind clears every field and listener and succeeds only once.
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

public class BiddingDefaultFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private BiddingDefaultFragment target;
    /**
     * These three hold the same objects as the fragment's llGoodsInfoSwich, llSendInfoSwich and
     * llGetInfoSwich. unbind needs them because it nulls those fragment fields before it removes
     * the listeners.
     */
    private View goodsInfoSwitchView;
    private View sendInfoSwitchView;
    private View getInfoSwitchView;

    /**
     * Must run on the main thread. Source has to contain every id below with a matching view
     * class, or construction ends with an exception.
     */
    @UiThread
    public BiddingDefaultFragment_ViewBinding(final BiddingDefaultFragment target, View source) {
        this.target = target;

        View view;
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.ivGoodsinfoArrow = Utils.findRequiredViewAsType(source, R.id.iv_goodsinfo_arrow, "field 'ivGoodsinfoArrow'", ImageView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.tvGoodsId = Utils.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
        target.llGoodsTotalWeightGroup = Utils.findRequiredViewAsType(source, R.id.ll_goods_total_weight_group, "field 'llGoodsTotalWeightGroup'", LinearLayout.class);
        // Taken as a plain View with no cast, so this id may name any view type.
        target.llGoodsTotalWeightGroupLine = Utils.findRequiredView(source, R.id.ll_goods_total_weight_group_line, "field 'llGoodsTotalWeightGroupLine'");
        target.tvGoodsTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_weight, "field 'tvGoodsTotalWeight'", TextView.class);
        target.tvCarsType = Utils.findRequiredViewAsType(source, R.id.tv_cars_type, "field 'tvCarsType'", TextView.class);
        target.tvCarsNum = Utils.findRequiredViewAsType(source, R.id.tv_cars_num, "field 'tvCarsNum'", TextView.class);
        target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
        target.tvPayDays = Utils.findRequiredViewAsType(source, R.id.tv_pay_days, "field 'tvPayDays'", TextView.class);
        target.ll_fkzq = Utils.findRequiredViewAsType(source, R.id.ll_fkzq, "field 'll_fkzq'", LinearLayout.class);
        // Cast to TextView, so the view under tv_fkzq_line must be a TextView or a subclass of it.
        target.tv_fkzq_line = Utils.findRequiredViewAsType(source, R.id.tv_fkzq_line, "field 'tv_fkzq_line'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
        // The row is looked up once as a plain View and then cast. The quoted text names both the
        // field and the handler, so a missing id reports both together.
        view = Utils.findRequiredView(source, R.id.ll_goods_info_swich, "field 'llGoodsInfoSwich' and method 'onViewClicked'");
        // castView throws if the row is not a LinearLayout. On success, the fragment field and the
        // listener below refer to the same object.
        target.llGoodsInfoSwich = Utils.castView(view, R.id.ll_goods_info_swich, "field 'llGoodsInfoSwich'", LinearLayout.class);
        goodsInfoSwitchView = view;
        // The debouncing listener drops a tap that lands before the previous click's re-enable has
        // run on the main thread. Because the listener captures target, the view keeps the
        // fragment reachable until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three switch rows route to this one handler, each passing itself as p0.
                target.onViewClicked(p0);
            }
        });
        target.ivSendArrow = Utils.findRequiredViewAsType(source, R.id.iv_send_arrow, "field 'ivSendArrow'", ImageView.class);
        // The send row gets the same lookup, cast and wiring as the goods row.
        view = Utils.findRequiredView(source, R.id.ll_send_info_swich, "field 'llSendInfoSwich' and method 'onViewClicked'");
        target.llSendInfoSwich = Utils.castView(view, R.id.ll_send_info_swich, "field 'llSendInfoSwich'", LinearLayout.class);
        sendInfoSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
        target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
        target.llSendInfo = Utils.findRequiredViewAsType(source, R.id.ll_send_info, "field 'llSendInfo'", LinearLayout.class);
        target.ivGetArrow = Utils.findRequiredViewAsType(source, R.id.iv_get_arrow, "field 'ivGetArrow'", ImageView.class);
        // The get row follows the same pattern; a missing id or a non-LinearLayout view fails here
        // before any later field is bound.
        view = Utils.findRequiredView(source, R.id.ll_get_info_swich, "field 'llGetInfoSwich' and method 'onViewClicked'");
        target.llGetInfoSwich = Utils.castView(view, R.id.ll_get_info_swich, "field 'llGetInfoSwich'", LinearLayout.class);
        getInfoSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGetName = Utils.findRequiredViewAsType(source, R.id.tv_get_name, "field 'tvGetName'", TextView.class);
        target.tvGetPhone = Utils.findRequiredViewAsType(source, R.id.tv_get_phone, "field 'tvGetPhone'", TextView.class);
        target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
        target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
        target.llGetInfo = Utils.findRequiredViewAsType(source, R.id.ll_get_info, "field 'llGetInfo'", LinearLayout.class);
        target.ll_car_nums = Utils.findRequiredViewAsType(source, R.id.ll_car_nums, "field 'll_car_nums'", LinearLayout.class);
        target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
        target.tv_goods_total_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tv_goods_total_price'", TextView.class);
        target.ll_order_status = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'll_order_status'", LinearLayout.class);
        target.ll_order_total = Utils.findRequiredViewAsType(source, R.id.ll_order_total, "field 'll_order_total'", LinearLayout.class);
        target.ll_my_price = Utils.findRequiredViewAsType(source, R.id.ll_my_price, "field 'll_my_price'", LinearLayout.class);
        target.tv_my_price = Utils.findRequiredViewAsType(source, R.id.tv_my_price, "field 'tv_my_price'", TextView.class);
        target.ll_pch_info = Utils.findRequiredViewAsType(source, R.id.ll_pch_info, "field 'll_pch_info'", LinearLayout.class);
        target.tv_goods_pch = Utils.findRequiredViewAsType(source, R.id.tv_goods_pch, "field 'tv_goods_pch'", TextView.class);
        target.tv_order_publish = Utils.findRequiredViewAsType(source, R.id.tv_order_publish, "field 'tv_order_publish'", TextView.class);
        target.ll_car_type = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'll_car_type'", LinearLayout.class);
        target.ll_order_publish = Utils.findRequiredViewAsType(source, R.id.ll_order_publish, "field 'll_order_publish'", LinearLayout.class);
        // The field names tvHzdj and tvHlsh differ from their ids, tv_hzdj_name and tv_hlsh_name,
        // so a rename must keep both sides in step.
        target.tvHzdj = Utils.findRequiredViewAsType(source, R.id.tv_hzdj_name, "field 'tvHzdj'", TextView.class);
        target.tvHlsh = Utils.findRequiredViewAsType(source, R.id.tv_hlsh_name, "field 'tvHlsh'", TextView.class);
        target.tvCarsDczl = Utils.findRequiredViewAsType(source, R.id.tv_cars_dczl, "field 'tvCarsDczl'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so that this.target can be cleared first, which makes any later call
        // fail fast.
        BiddingDefaultFragment target = this.target;
        // A second call reaches this line, because the first call nulls target before clearing
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, including the three switch rows, so
        // fragment code reading them after unbind sees null.
        target.tvOrderStatus = null;
        target.tvTips = null;
        target.tvOrderId = null;
        target.ivGoodsinfoArrow = null;
        target.tvGoodsType = null;
        target.tvGoodsName = null;
        target.textView2 = null;
        target.tvGoodsId = null;
        target.llGoodsTotalWeightGroup = null;
        target.llGoodsTotalWeightGroupLine = null;
        target.tvGoodsTotalWeight = null;
        target.tvCarsType = null;
        target.tvCarsNum = null;
        target.tvSendType = null;
        target.tvPayType = null;
        target.tvPaymentType = null;
        target.tvPayDays = null;
        target.ll_fkzq = null;
        target.tv_fkzq_line = null;
        target.tvRemark = null;
        target.llGoodsInfo = null;
        target.llGoodsInfoSwich = null;
        target.ivSendArrow = null;
        target.llSendInfoSwich = null;
        target.tvSendName = null;
        target.tvSendPhone = null;
        target.tvSendTime = null;
        target.tvSendAddress = null;
        target.llSendInfo = null;
        target.ivGetArrow = null;
        target.llGetInfoSwich = null;
        target.tvGetName = null;
        target.tvGetPhone = null;
        target.tvGetTime = null;
        target.tvGetAddress = null;
        target.llGetInfo = null;
        target.ll_car_nums = null;
        target.ll_other = null;
        target.tv_goods_total_price = null;
        target.ll_order_status = null;
        target.ll_order_total = null;
        target.ll_my_price = null;
        target.tv_my_price = null;
        target.ll_pch_info = null;
        target.tv_goods_pch = null;
        target.tv_order_publish = null;
        target.ll_car_type = null;
        target.ll_order_publish = null;
        target.tvHzdj = null;
        target.tvHlsh = null;
        target.tvCarsDczl = null;

        // The listeners are detached through this object's own references, because the fragment's
        // switch fields are already null at this point. Removing each listener breaks the path
        // from the view back to the fragment.
        goodsInfoSwitchView.setOnClickListener(null);
        goodsInfoSwitchView = null;
        sendInfoSwitchView.setOnClickListener(null);
        sendInfoSwitchView = null;
        getInfoSwitchView.setOnClickListener(null);
        getInfoSwitchView = null;
    }
}
