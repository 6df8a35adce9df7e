/*
 * Wires LootOrderDetailActivity's many view fields to views found under a root view, attaches
 * click handling, and reverses all of it in unbind. Most fields are plain lookups checked against
 * the expected widget class. Five views (the title back control, the goods, send and get info
 * switches, and the bottom button) are also click targets, and each forwards to the activity's
 * single onViewClicked. Those five views are kept in this object's own fields so unbind can remove
 * their listeners. Construction must follow the activity's setContentView, and unbind may succeed
 * only once.
 */
package com.norrifen.caldanix.activity.loot;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrifen.caldanix.R;

public class LootOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while bindings are active; unbind uses it as its guard against a second
     * call.
     */
    private LootOrderDetailActivity target;
    /**
     * One field per click target, each keeping the view whose listener unbind must clear,
     * independent of the activity fields that unbind nulls first.
     */
    private View viewTitleBack;
    private View viewGoodsInfoSwich;
    private View viewSendInfoSwich;
    private View viewGetInfoSwich;
    private View viewBtnBottom;

    @UiThread
    public LootOrderDetailActivity_ViewBinding(LootOrderDetailActivity lootOrderDetailActivity) {
        // Uses the window's decor view as the search root, which covers the whole content layout;
        // calling it before setContentView makes the first required lookup fail.
        this(lootOrderDetailActivity, lootOrderDetailActivity.getWindow().getDecorView());
    }

    @UiThread
    public LootOrderDetailActivity_ViewBinding(final LootOrderDetailActivity lootOrderDetailActivity, View view) {
        // target is set before any lookup; if a lookup throws, construction stops and the fields
        // assigned up to that point stay set on the activity.
        this.target = lootOrderDetailActivity;
        // ivBack is only looked up and gets no listener, unlike ivTitleBack just below, which is
        // the back click target.
        lootOrderDetailActivity.ivBack = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Click targets use the two-step form: the untyped view is kept for the listener and
        // castView yields the typed field. The description names both the field and the method, so
        // a missing id reports both.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        lootOrderDetailActivity.ivTitleBack = (RelativeLayout) Utils.castView(findRequiredView, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        this.viewTitleBack = findRequiredView;
        // Each forwards the clicked view, so onViewClicked receives the same call from all five
        // targets and can tell them apart only from that argument.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lootOrderDetailActivity.onViewClicked(view);
            }
        });
        // Title bar text, right-side text and icon, their container and the bar itself, each
        // checked against its declared class.
        lootOrderDetailActivity.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        lootOrderDetailActivity.tvTitleRight = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        lootOrderDetailActivity.ivTitleRight = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        lootOrderDetailActivity.rlTitleRight = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        lootOrderDetailActivity.titlebar = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        // Order header and goods section fields; a view of the wrong class, such as a TextView
        // found where an ImageView is expected, fails here with the quoted field name in the
        // message.
        lootOrderDetailActivity.tvOrderStatus = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        lootOrderDetailActivity.tvTips = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
        lootOrderDetailActivity.tvOrderId = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        lootOrderDetailActivity.ivGoodsinfoArrow = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_goodsinfo_arrow, "field 'ivGoodsinfoArrow'", ImageView.class);
        lootOrderDetailActivity.tvGoodsType = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        lootOrderDetailActivity.tvGoodsName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        lootOrderDetailActivity.textView2 = (TextView) Utils.findRequiredViewAsType(view, R.id.textView2, "field 'textView2'", TextView.class);
        lootOrderDetailActivity.tvGoodsId = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
        lootOrderDetailActivity.tvGoodsTotalWeight = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_goods_total_weight, "field 'tvGoodsTotalWeight'", TextView.class);
        lootOrderDetailActivity.tvCarsType = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_cars_type, "field 'tvCarsType'", TextView.class);
        lootOrderDetailActivity.tvCarsNum = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_cars_num, "field 'tvCarsNum'", TextView.class);
        lootOrderDetailActivity.tvSendType = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
        lootOrderDetailActivity.tvPayType = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        lootOrderDetailActivity.tvPaymentType = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
        lootOrderDetailActivity.tvPayDays = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_pay_days, "field 'tvPayDays'", TextView.class);
        // The quoted text in each call serves only the error message, so it must match the field
        // name to point a maintainer at the right field.
        lootOrderDetailActivity.ll_fkzq = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_fkzq, "field 'll_fkzq'", LinearLayout.class);
        lootOrderDetailActivity.tv_fkzq_line = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_fkzq_line, "field 'tv_fkzq_line'", TextView.class);
        lootOrderDetailActivity.tvRemark = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        lootOrderDetailActivity.llGoodsInfo = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
        // The local findRequiredView is reused for each click target; its earlier value is already
        // saved in viewTitleBack, so reassigning it loses nothing.
        findRequiredView = Utils.findRequiredView(view, R.id.ll_goods_info_swich, "field 'llGoodsInfoSwich' and method 'onViewClicked'");
        lootOrderDetailActivity.llGoodsInfoSwich = (LinearLayout) Utils.castView(findRequiredView, R.id.ll_goods_info_swich, "field 'llGoodsInfoSwich'", LinearLayout.class);
        this.viewGoodsInfoSwich = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lootOrderDetailActivity.onViewClicked(view);
            }
        });
        // Send section: arrow icon, its click switch, then the name, phone, time and address rows
        // and their container.
        lootOrderDetailActivity.ivSendArrow = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_send_arrow, "field 'ivSendArrow'", ImageView.class);
        findRequiredView = Utils.findRequiredView(view, R.id.ll_send_info_swich, "field 'llSendInfoSwich' and method 'onViewClicked'");
        lootOrderDetailActivity.llSendInfoSwich = (LinearLayout) Utils.castView(findRequiredView, R.id.ll_send_info_swich, "field 'llSendInfoSwich'", LinearLayout.class);
        this.viewSendInfoSwich = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lootOrderDetailActivity.onViewClicked(view);
            }
        });
        lootOrderDetailActivity.tvSendName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
        lootOrderDetailActivity.tvSendPhone = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
        lootOrderDetailActivity.tvSendTime = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        lootOrderDetailActivity.tvSendAddress = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
        lootOrderDetailActivity.llSendInfo = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_send_info, "field 'llSendInfo'", LinearLayout.class);
        // The get section mirrors the send section with its own arrow, switch, detail rows and
        // container.
        lootOrderDetailActivity.ivGetArrow = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_get_arrow, "field 'ivGetArrow'", ImageView.class);
        findRequiredView = Utils.findRequiredView(view, R.id.ll_get_info_swich, "field 'llGetInfoSwich' and method 'onViewClicked'");
        lootOrderDetailActivity.llGetInfoSwich = (LinearLayout) Utils.castView(findRequiredView, R.id.ll_get_info_swich, "field 'llGetInfoSwich'", LinearLayout.class);
        this.viewGetInfoSwich = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lootOrderDetailActivity.onViewClicked(view);
            }
        });
        lootOrderDetailActivity.tvGetName = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_get_name, "field 'tvGetName'", TextView.class);
        lootOrderDetailActivity.tvGetPhone = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_get_phone, "field 'tvGetPhone'", TextView.class);
        lootOrderDetailActivity.tvGetTime = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
        lootOrderDetailActivity.tvGetAddress = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
        lootOrderDetailActivity.llGetInfo = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_get_info, "field 'llGetInfo'", LinearLayout.class);
        // Car-count and other-info containers; plain lookups with no listeners.
        lootOrderDetailActivity.ll_car_nums = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_car_nums, "field 'll_car_nums'", LinearLayout.class);
        lootOrderDetailActivity.ll_other = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_other, "field 'll_other'", LinearLayout.class);
        // Uses a separate local but follows the same find, cast, store and listen steps as the
        // other click targets.
        View btnBottomView = Utils.findRequiredView(view, R.id.btn_bottom, "field 'btn_bottom' and method 'onViewClicked'");
        lootOrderDetailActivity.btn_bottom = (Button) Utils.castView(btnBottomView, R.id.btn_bottom, "field 'btn_bottom'", Button.class);
        this.viewBtnBottom = btnBottomView;
        btnBottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lootOrderDetailActivity.onViewClicked(view);
            }
        });
        // Price, status, total, own-price, pch, publish and car-type rows, all plain lookups with
        // no listeners.
        lootOrderDetailActivity.tv_goods_total_price = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_goods_total_price, "field 'tv_goods_total_price'", TextView.class);
        lootOrderDetailActivity.ll_order_status = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_order_status, "field 'll_order_status'", LinearLayout.class);
        lootOrderDetailActivity.ll_order_total = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_order_total, "field 'll_order_total'", LinearLayout.class);
        lootOrderDetailActivity.ll_my_price = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_my_price, "field 'll_my_price'", LinearLayout.class);
        lootOrderDetailActivity.tv_my_price = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_my_price, "field 'tv_my_price'", TextView.class);
        lootOrderDetailActivity.ll_pch_info = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_pch_info, "field 'll_pch_info'", LinearLayout.class);
        lootOrderDetailActivity.tv_goods_pch = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_goods_pch, "field 'tv_goods_pch'", TextView.class);
        lootOrderDetailActivity.tv_order_publish = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_order_publish, "field 'tv_order_publish'", TextView.class);
        lootOrderDetailActivity.ll_car_type = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_car_type, "field 'll_car_type'", LinearLayout.class);
        lootOrderDetailActivity.ll_order_publish = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_order_publish, "field 'll_order_publish'", LinearLayout.class);
        // These two ids end in _name while the fields do not, so the field and id names differ
        // here; the messages quote the field names.
        lootOrderDetailActivity.tvHzdj = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_hzdj_name, "field 'tvHzdj'", TextView.class);
        lootOrderDetailActivity.tvHlsh = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_hlsh_name, "field 'tvHlsh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target once into a local so the check and the clearing use the same reference
        // while target itself is nulled right away.
        LootOrderDetailActivity lootOrderDetailActivity = this.target;
        if (lootOrderDetailActivity != null) {
            // Nulling target first sends any later unbind call straight to the exception at the
            // end.
            this.target = null;
            // Every field assigned in the constructor is reset here so the activity no longer
            // holds the views; a field added to the constructor must also be added to this list.
            lootOrderDetailActivity.ivBack = null;
            lootOrderDetailActivity.ivTitleBack = null;
            lootOrderDetailActivity.tvTitle = null;
            lootOrderDetailActivity.tvTitleRight = null;
            lootOrderDetailActivity.ivTitleRight = null;
            lootOrderDetailActivity.rlTitleRight = null;
            lootOrderDetailActivity.titlebar = null;
            lootOrderDetailActivity.tvOrderStatus = null;
            lootOrderDetailActivity.tvTips = null;
            lootOrderDetailActivity.tvOrderId = null;
            lootOrderDetailActivity.ivGoodsinfoArrow = null;
            lootOrderDetailActivity.tvGoodsType = null;
            lootOrderDetailActivity.tvGoodsName = null;
            lootOrderDetailActivity.textView2 = null;
            lootOrderDetailActivity.tvGoodsId = null;
            lootOrderDetailActivity.tvGoodsTotalWeight = null;
            lootOrderDetailActivity.tvCarsType = null;
            lootOrderDetailActivity.tvCarsNum = null;
            lootOrderDetailActivity.tvSendType = null;
            lootOrderDetailActivity.tvPayType = null;
            lootOrderDetailActivity.tvPaymentType = null;
            lootOrderDetailActivity.tvPayDays = null;
            lootOrderDetailActivity.ll_fkzq = null;
            lootOrderDetailActivity.tv_fkzq_line = null;
            lootOrderDetailActivity.tvRemark = null;
            lootOrderDetailActivity.llGoodsInfo = null;
            lootOrderDetailActivity.llGoodsInfoSwich = null;
            lootOrderDetailActivity.ivSendArrow = null;
            lootOrderDetailActivity.llSendInfoSwich = null;
            lootOrderDetailActivity.tvSendName = null;
            lootOrderDetailActivity.tvSendPhone = null;
            lootOrderDetailActivity.tvSendTime = null;
            lootOrderDetailActivity.tvSendAddress = null;
            lootOrderDetailActivity.llSendInfo = null;
            lootOrderDetailActivity.ivGetArrow = null;
            lootOrderDetailActivity.llGetInfoSwich = null;
            lootOrderDetailActivity.tvGetName = null;
            lootOrderDetailActivity.tvGetPhone = null;
            lootOrderDetailActivity.tvGetTime = null;
            lootOrderDetailActivity.tvGetAddress = null;
            lootOrderDetailActivity.llGetInfo = null;
            lootOrderDetailActivity.ll_car_nums = null;
            lootOrderDetailActivity.ll_other = null;
            lootOrderDetailActivity.btn_bottom = null;
            lootOrderDetailActivity.tv_goods_total_price = null;
            lootOrderDetailActivity.ll_order_status = null;
            lootOrderDetailActivity.ll_order_total = null;
            lootOrderDetailActivity.ll_my_price = null;
            lootOrderDetailActivity.tv_my_price = null;
            lootOrderDetailActivity.ll_pch_info = null;
            lootOrderDetailActivity.tv_goods_pch = null;
            lootOrderDetailActivity.tv_order_publish = null;
            lootOrderDetailActivity.ll_car_type = null;
            lootOrderDetailActivity.ll_order_publish = null;
            lootOrderDetailActivity.tvHzdj = null;
            lootOrderDetailActivity.tvHlsh = null;
            // Listeners are removed through the saved views, not the activity fields, which are
            // already null at this point; each saved view is then released too.
            this.viewTitleBack.setOnClickListener(null);
            this.viewTitleBack = null;
            this.viewGoodsInfoSwich.setOnClickListener(null);
            this.viewGoodsInfoSwich = null;
            this.viewSendInfoSwich.setOnClickListener(null);
            this.viewSendInfoSwich = null;
            this.viewGetInfoSwich.setOnClickListener(null);
            this.viewGetInfoSwich = null;
            this.viewBtnBottom.setOnClickListener(null);
            this.viewBtnBottom = null;
            return;
        }
        // Reached only when target is already null, meaning unbind has already run.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
