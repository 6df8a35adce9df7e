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
 * Binds BiddingZYJQHNTBDetailActivity's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class BiddingZYJQHNTBDetailActivity_ViewBinding implements Unbinder {
    private BiddingZYJQHNTBDetailActivity target;
    private View viewIvTitleBack;

    @UiThread
    public BiddingZYJQHNTBDetailActivity_ViewBinding(BiddingZYJQHNTBDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BiddingZYJQHNTBDetailActivity_ViewBinding(final BiddingZYJQHNTBDetailActivity target, View source) {
        this.target = target;
        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        viewIvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
        target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
        target.tvZhdz = Utils.findRequiredViewAsType(source, R.id.tv_zhdz, "field 'tvZhdz'", TextView.class);
        target.tvXcdz = Utils.findRequiredViewAsType(source, R.id.tv_xcdz, "field 'tvXcdz'", TextView.class);
        target.tvXcxxdz = Utils.findRequiredViewAsType(source, R.id.tv_xcxxdz, "field 'tvXcxxdz'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
        target.tvOrderPublish = Utils.findRequiredViewAsType(source, R.id.tv_order_publish, "field 'tvOrderPublish'", TextView.class);
        target.llKssjGroup = Utils.findRequiredViewAsType(source, R.id.ll_kssj_group, "field 'llKssjGroup'", LinearLayout.class);
        target.tvMyPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_price, "field 'tvMyPrice'", TextView.class);
        target.llWdbjGroup = Utils.findRequiredViewAsType(source, R.id.ll_wdbj_group, "field 'llWdbjGroup'", LinearLayout.class);
        target.tvGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tvGoodsTotalPrice'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BiddingZYJQHNTBDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.llGoodsInfo = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.tvKhmc = null;
        target.llOrderStatus = null;
        target.tvZhdz = null;
        target.tvXcdz = null;
        target.tvXcxxdz = null;
        target.tvGoodsName = null;
        target.tvGoodsType = null;
        target.tvOrderStatus = null;
        target.tvTips = null;
        target.btnBottom = null;
        target.tvOrderPublish = null;
        target.llKssjGroup = null;
        target.tvMyPrice = null;
        target.llWdbjGroup = null;
        target.tvGoodsTotalPrice = null;
        target.tvPayType = null;
        target.tvPaymentType = null;
        target.tvRemark = null;
        target.llOther = null;
        target.titlebar = null;
        target.rlTitleRight = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
    }
}
