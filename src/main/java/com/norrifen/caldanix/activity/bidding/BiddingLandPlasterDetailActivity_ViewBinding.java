/*
 * Connects each @BindView field of BiddingLandPlasterDetailActivity to its view and wires the
 * title back area to onViewClicked, then undoes both in unbind. The one-argument constructor
 * searches the activity's decor view, while the two-argument one does the lookups against any
 * given root. Each lookup is required, so a missing id or a view of another type fails binding
 * with an error naming the field. Only iv_title_back gets a listener here; btn_bottom's handler is
 * set by the activity at runtime.
 */
package com.norrifen.caldanix.activity.bidding;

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

/**
 * Holds the target and the back view so unbind can release both; an instance serves one bind and
 * unbind cycle.
 */
public class BiddingLandPlasterDetailActivity_ViewBinding implements Unbinder {
    private BiddingLandPlasterDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View titleBackView;

    @UiThread
    public BiddingLandPlasterDetailActivity_ViewBinding(BiddingLandPlasterDetailActivity target) {
        // Searches the window's decor view, so the content view must be set before binding, as
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BiddingLandPlasterDetailActivity_ViewBinding(final BiddingLandPlasterDetailActivity target, View source) {
        this.target = target;

        // Each call looks the id up under source and casts it; the quoted text appears in the
        // error if either step fails.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        // Found untyped first because the same view serves both the field and the click method;
        // the cast follows as its own step.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        titleBackView = view;
        // ButterKnife's debouncing listener ignores a further click until the main thread has
        // moved past the first, so a quick double tap forwards only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
        target.tvMyPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_price, "field 'tvMyPrice'", TextView.class);
        target.tvOrderPublish = Utils.findRequiredViewAsType(source, R.id.tv_order_publish, "field 'tvOrderPublish'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
        target.tvZhdz = Utils.findRequiredViewAsType(source, R.id.tv_zhdz, "field 'tvZhdz'", TextView.class);
        target.tvXcdz = Utils.findRequiredViewAsType(source, R.id.tv_xcdz, "field 'tvXcdz'", TextView.class);
        target.tvXcxxdz = Utils.findRequiredViewAsType(source, R.id.tv_xcxxdz, "field 'tvXcxxdz'", TextView.class);
        target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
        target.tvGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tvGoodsTotalPrice'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
        target.llWdbjGroup = Utils.findRequiredViewAsType(source, R.id.ll_wdbj_group, "field 'llWdbjGroup'", LinearLayout.class);
        target.llKssjGroup = Utils.findRequiredViewAsType(source, R.id.ll_kssj_group, "field 'llKssjGroup'", LinearLayout.class);
        target.tvMyPriceTp = Utils.findRequiredViewAsType(source, R.id.tv_my_price_tp, "field 'tvMyPriceTp'", TextView.class);
        target.llWdbjGroupTp = Utils.findRequiredViewAsType(source, R.id.ll_wdbj_group_tp, "field 'llWdbjGroupTp'", LinearLayout.class);
        target.tvGoodsTotalPriceTp = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price_tp, "field 'tvGoodsTotalPriceTp'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind call throw instead of running the nulling
        // twice.
        BiddingLandPlasterDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree; any later use of
        // these fields in the activity sees null.
        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.titlebar = null;
        target.tvOrderStatus = null;
        target.tvTips = null;
        target.llOrderStatus = null;
        target.tvMyPrice = null;
        target.tvOrderPublish = null;
        target.tvGoodsType = null;
        target.tvGoodsName = null;
        target.tvKhmc = null;
        target.tvZhdz = null;
        target.tvXcdz = null;
        target.tvXcxxdz = null;
        target.llGoodsInfo = null;
        target.tvGoodsTotalPrice = null;
        target.tvPayType = null;
        target.tvPaymentType = null;
        target.tvRemark = null;
        target.llOther = null;
        target.btnBottom = null;
        target.llWdbjGroup = null;
        target.llKssjGroup = null;
        target.tvMyPriceTp = null;
        target.llWdbjGroupTp = null;
        target.tvGoodsTotalPriceTp = null;

        // Removing the listener breaks the link from the back view to the target, and
        // titleBackView is cleared last since it was needed for this.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
