/*
 * Looks up the views of the SendMessageActivity screen under a root view and stores each one in a
 * field of that activity. For a set of them it also routes clicks into the activity's single
 * onViewClicked method. The constructor finds each id, checks it against the widget class the
 * target field expects and assigns it. For every clickable view it also keeps a private reference
 * and installs a debouncing listener that passes along the clicked View. Because every listener
 * calls the same method, onViewClicked has only the passed view to tell which one fired. unbind
 * undoes all of this once per binding: it nulls the target's fields, detaches each listener and
 * drops the private references, so it belongs after the views are no longer needed.
 */
package com.norrifen.caldanix.activity.owner;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrifen.caldanix.R;

/**
 * Holds the bound activity plus one View per click target. That is all the state unbind needs to
 * reverse what the constructor did.
 */
public class SendMessageActivity_ViewBinding implements Unbinder {
    /**
     * The bound target. It is non-null from the end of the constructor's first step until unbind
     * runs, and unbind uses a null here as its guard against a second call.
     */
    private SendMessageActivity activity;
    /**
     * Each of these View fields holds a view that received a click listener. They are kept
     * separately because unbind nulls the target's fields before detaching listeners and still
     * needs the views to reach them. llCarriageTypeView has no matching field on the target at
     * all.
     */
    private View ivTitleBackView;
    private View rlTitleRightView;
    private View llStartAddressView;
    private View rlStartLoactionView;
    private View llEndAddressView;
    private View rlEndLoactionView;
    private View llGoodsTypeView;
    private View llSendGoodsTotalnumView;
    private View llGoodsUnitView;
    private View llTransportUnitView;
    private View llCalBadgoodsView;
    private View llBadGoodsView;
    private View llCarsTypeView;
    private View llCarsWidthView;
    private View llSendGoodsView;
    private View llGetGoodsView;
    private View llSendTypeView;
    private View llAccountTypeView;
    private View llPaymentTypeView;
    private View btnSendGoodsView;
    private View llSendGoodsTimeView;
    private View llGetGoodsTimeView;
    private View tvAlwaysAddressView;
    private View tvAlwaysAddress1View;
    private View ivUploadImage1DeleteView;
    private View rlUploadImage1View;
    private View ivUploadImage2DeleteView;
    private View rlUploadImage2View;
    private View ivUploadImage3DeleteView;
    private View rlUploadImage3View;
    private View tvSaveTempView;
    private View llChooseCompanyView;
    private View llGetEndTimeView;
    private View llRouteView;
    private View ivSendPersonInfoView;
    private View ivGetPersonInfoView;
    private View llCarriageTypeView;

    /**
     * Convenience form that binds against the window's decor view, so every lookup searches the
     * whole window.
     */
    @UiThread
    public SendMessageActivity_ViewBinding(SendMessageActivity target) {
        // The decor view only contains the layout once the activity's content has been set. Called
        // earlier, the first required lookup finds nothing and throws, and no binding is returned.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. The target is final because every anonymous listener below
     * captures it and calls back into it on each click.
     */
    @UiThread
    public SendMessageActivity_ViewBinding(final SendMessageActivity target, View source) {
        // Stored before any lookup. If a lookup later throws, the constructor never completes, so
        // there is no binder on which unbind could be called half-bound.
        activity = target;

        // Scratch reference reused for every clickable view. It carries the untyped lookup result
        // into the cast, the private field and the listener registration, then the next click
        // target overwrites it.
        View view;
        // findRequiredViewAsType does the lookup and the class check in one call. The quoted
        // description is used only in the exception thrown when the id is absent under source or
        // the view has a different class, e.g. a missing iv_back aborts the whole binding.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // For a view that is both a field and a click target, the lookup and the cast are split.
        // The description names both uses so a failure message points at either of them.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout and throws if the layout declares
        // iv_title_back as some other class. The check runs before any listener is attached.
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        // This private copy outlives the target's field, which unbind nulls first.
        ivTitleBackView = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been let through on the main thread, so a fast double tap reaches onViewClicked once.
        // doClick receives the view that was actually clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded unchanged. Every listener in this constructor
                // calls this same method.
                target.onViewClicked(p0);
            }
        });
        // tvTitle, tvTitleRight and ivTitleRight are plain fields with no listener. Only the
        // rl_title_right container below is registered for clicks.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        // The title-right container is the click target, so onViewClicked receives rl_title_right
        // itself rather than the text or icon bound just above.
        view = Utils.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight' and method 'onViewClicked'");
        target.rlTitleRight = Utils.castView(view, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        rlTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field lookups run from here until ll_start_address. None of these views gets a
        // listener, so unbind only nulls their fields.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", TextView.class);
        target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", TextView.class);
        // et_start_location and et_end_location are checked only against TextView. Any TextView
        // subclass passes, including an EditText, and the activity sees them through the TextView
        // type.
        target.et_start_location = Utils.findRequiredViewAsType(source, R.id.et_start_location, "field 'et_start_location'", TextView.class);
        target.et_end_location = Utils.findRequiredViewAsType(source, R.id.et_end_location, "field 'et_end_location'", TextView.class);
        // Where EditText is requested, as for et_pay_days, a plain TextView in the layout fails
        // the class check and throws.
        target.et_pay_days = Utils.findRequiredViewAsType(source, R.id.et_pay_days, "field 'et_pay_days'", EditText.class);
        target.tv_send_goods_totalnum = Utils.findRequiredViewAsType(source, R.id.tv_send_goods_totalnum, "field 'tv_send_goods_totalnum'", TextView.class);
        target.tv_transport_unit = Utils.findRequiredViewAsType(source, R.id.tv_transport_unit, "field 'tv_transport_unit'", TextView.class);
        target.tv_goods_unit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'tv_goods_unit'", TextView.class);
        target.tv_send_type = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tv_send_type'", TextView.class);
        target.tv_account_type = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tv_account_type'", TextView.class);
        target.tv_payment_type = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tv_payment_type'", TextView.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.et_goods_name = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'et_goods_name'", EditText.class);
        target.tv_bad_goods = Utils.findRequiredViewAsType(source, R.id.tv_bad_goods, "field 'tv_bad_goods'", TextView.class);
        target.tv_cars_type = Utils.findRequiredViewAsType(source, R.id.tv_cars_type, "field 'tv_cars_type'", TextView.class);
        target.tv_cars_width = Utils.findRequiredViewAsType(source, R.id.tv_cars_width, "field 'tv_cars_width'", TextView.class);
        target.et_cars_nums = Utils.findRequiredViewAsType(source, R.id.et_cars_nums, "field 'et_cars_nums'", EditText.class);
        // ll_bad_goods_show and iv_bad_goods are bound as plain fields. The clickable rows
        // ll_cal_badgoods and ll_bad_goods are bound further down.
        target.ll_bad_goods_show = Utils.findRequiredViewAsType(source, R.id.ll_bad_goods_show, "field 'll_bad_goods_show'", LinearLayout.class);
        // iv_bad_goods is checked against Switch, so the layout must supply a Switch or subclass
        // for this id whatever its prefix suggests.
        target.iv_bad_goods = Utils.findRequiredViewAsType(source, R.id.iv_bad_goods, "field 'iv_bad_goods'", Switch.class);
        target.tv_goods_type = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
        // tvCarriageType is the only carriage-type view stored on the target. Its container
        // ll_carriage_type, at the end of the constructor, gets a listener but no field.
        target.tvCarriageType = Utils.findRequiredViewAsType(source, R.id.tv_carriage_type, "field 'tvCarriageType'", TextView.class);
        // From here on, clickable containers are mixed with plain lookups. Each container is
        // looked up, checked, stored on the target, copied into its private field and then given a
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_start_address, "field 'llStartAddress' and method 'onViewClicked'");
        target.llStartAddress = Utils.castView(view, R.id.ll_start_address, "field 'llStartAddress'", LinearLayout.class);
        llStartAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_start_loaction is checked against LinearLayout, not RelativeLayout. The check follows
        // the target field's declared type, so the layout must supply a LinearLayout or subclass
        // here.
        view = Utils.findRequiredView(source, R.id.rl_start_loaction, "field 'rlStartLoaction' and method 'onViewClicked'");
        target.rlStartLoaction = Utils.castView(view, R.id.rl_start_loaction, "field 'rlStartLoaction'", LinearLayout.class);
        rlStartLoactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_end_address mirrors ll_start_address. Its own listener lets onViewClicked tell the
        // two apart only by the view passed in.
        view = Utils.findRequiredView(source, R.id.ll_end_address, "field 'llEndAddress' and method 'onViewClicked'");
        target.llEndAddress = Utils.castView(view, R.id.ll_end_address, "field 'llEndAddress'", LinearLayout.class);
        llEndAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like rl_start_loaction, rl_end_loaction must be a LinearLayout in the layout, or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.rl_end_loaction, "field 'rlEndLoaction' and method 'onViewClicked'");
        target.rlEndLoaction = Utils.castView(view, R.id.rl_end_loaction, "field 'rlEndLoaction'", LinearLayout.class);
        rlEndLoactionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From ll_goods_type through ll_cars_width, each row container is the click target. The
        // matching tv_ text fields bound earlier are plain fields, so onViewClicked receives the
        // container and not its text view.
        view = Utils.findRequiredView(source, R.id.ll_goods_type, "field 'llGoodsType' and method 'onViewClicked'");
        target.llGoodsType = Utils.castView(view, R.id.ll_goods_type, "field 'llGoodsType'", LinearLayout.class);
        llGoodsTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_send_goods_totalnum is clickable, while et_send_goods_total_nums and
        // tv_send_goods_totalnum are separate plain fields bound elsewhere in this constructor.
        view = Utils.findRequiredView(source, R.id.ll_send_goods_totalnum, "field 'llSendGoodsTotalnum' and method 'onViewClicked'");
        target.llSendGoodsTotalnum = Utils.castView(view, R.id.ll_send_goods_totalnum, "field 'llSendGoodsTotalnum'", LinearLayout.class);
        llSendGoodsTotalnumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_goods_unit is the clickable row. Its text is tv_goods_unit and its price input
        // et_goods_unit_price is bound later as a plain EditText.
        view = Utils.findRequiredView(source, R.id.ll_goods_unit, "field 'llGoodsUnit' and method 'onViewClicked'");
        target.llGoodsUnit = Utils.castView(view, R.id.ll_goods_unit, "field 'llGoodsUnit'", LinearLayout.class);
        llGoodsUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_transport_unit pairs the same way with tv_transport_unit and et_transport_unit_price.
        view = Utils.findRequiredView(source, R.id.ll_transport_unit, "field 'llTransportUnit' and method 'onViewClicked'");
        target.llTransportUnit = Utils.castView(view, R.id.ll_transport_unit, "field 'llTransportUnit'", LinearLayout.class);
        llTransportUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_cal_badgoods and ll_bad_goods are two separate click targets. Both forward to the
        // same handler as every other view here.
        view = Utils.findRequiredView(source, R.id.ll_cal_badgoods, "field 'llCalBadgoods' and method 'onViewClicked'");
        target.llCalBadgoods = Utils.castView(view, R.id.ll_cal_badgoods, "field 'llCalBadgoods'", LinearLayout.class);
        llCalBadgoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bad_goods, "field 'llBadGoods' and method 'onViewClicked'");
        target.llBadGoods = Utils.castView(view, R.id.ll_bad_goods, "field 'llBadGoods'", LinearLayout.class);
        llBadGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_cars_type and ll_cars_width are both clickable rows, while the count input
        // et_cars_nums is a plain EditText.
        view = Utils.findRequiredView(source, R.id.ll_cars_type, "field 'llCarsType' and method 'onViewClicked'");
        target.llCarsType = Utils.castView(view, R.id.ll_cars_type, "field 'llCarsType'", LinearLayout.class);
        llCarsTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cars_width, "field 'llCarsWidth' and method 'onViewClicked'");
        target.llCarsWidth = Utils.castView(view, R.id.ll_cars_width, "field 'llCarsWidth'", LinearLayout.class);
        llCarsWidthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvSendGoods and ivSendGoods are plain fields. Only their container ll_send_goods, bound
        // next, receives clicks.
        target.tvSendGoods = Utils.findRequiredViewAsType(source, R.id.tv_send_goods, "field 'tvSendGoods'", TextView.class);
        target.ivSendGoods = Utils.findRequiredViewAsType(source, R.id.iv_send_goods, "field 'ivSendGoods'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_send_goods, "field 'llSendGoods' and method 'onViewClicked'");
        target.llSendGoods = Utils.castView(view, R.id.ll_send_goods, "field 'llSendGoods'", LinearLayout.class);
        llSendGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvGetGoods and ivGetGoods follow the same pattern, with ll_get_goods as the click
        // target.
        target.tvGetGoods = Utils.findRequiredViewAsType(source, R.id.tv_get_goods, "field 'tvGetGoods'", TextView.class);
        target.ivGetGoods = Utils.findRequiredViewAsType(source, R.id.iv_get_goods, "field 'ivGetGoods'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_get_goods, "field 'llGetGoods' and method 'onViewClicked'");
        target.llGetGoods = Utils.castView(view, R.id.ll_get_goods, "field 'llGetGoods'", LinearLayout.class);
        llGetGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_send_type, ll_account_type and ll_payment_type are three more clickable rows. Their
        // values live in the tv_send_type, tv_account_type and tv_payment_type fields bound
        // earlier.
        view = Utils.findRequiredView(source, R.id.ll_send_type, "field 'llSendType' and method 'onViewClicked'");
        target.llSendType = Utils.castView(view, R.id.ll_send_type, "field 'llSendType'", LinearLayout.class);
        llSendTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_type, "field 'llAccountType' and method 'onViewClicked'");
        target.llAccountType = Utils.castView(view, R.id.ll_account_type, "field 'llAccountType'", LinearLayout.class);
        llAccountTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_payment_type, "field 'llPaymentType' and method 'onViewClicked'");
        target.llPaymentType = Utils.castView(view, R.id.ll_payment_type, "field 'llPaymentType'", LinearLayout.class);
        llPaymentTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_send_goods is the only view checked against Button. A layout that supplies another
        // View class for this id fails here.
        view = Utils.findRequiredView(source, R.id.btn_send_goods, "field 'btnSendGoods' and method 'onViewClicked'");
        target.btnSendGoods = Utils.castView(view, R.id.btn_send_goods, "field 'btnSendGoods'", Button.class);
        btnSendGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvSendGoodsTime and et_trandprot_miles are plain fields. The time row container
        // ll_send_goods_time is the click target.
        target.tvSendGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_send_goods_time, "field 'tvSendGoodsTime'", TextView.class);
        target.et_trandprot_miles = Utils.findRequiredViewAsType(source, R.id.et_trandprot_miles, "field 'et_trandprot_miles'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_send_goods_time, "field 'llSendGoodsTime' and method 'onViewClicked'");
        target.llSendGoodsTime = Utils.castView(view, R.id.ll_send_goods_time, "field 'llSendGoodsTime'", LinearLayout.class);
        llSendGoodsTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The sender name, phone and info container are plain lookups with no listener, so the
        // activity reads or changes them directly.
        target.etSendGoodsName = Utils.findRequiredViewAsType(source, R.id.et_send_goods_name, "field 'etSendGoodsName'", EditText.class);
        target.etSendGoodsPhone = Utils.findRequiredViewAsType(source, R.id.et_send_goods_phone, "field 'etSendGoodsPhone'", EditText.class);
        target.llSendGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_send_goods_info, "field 'llSendGoodsInfo'", LinearLayout.class);
        // These plain lookups sit between the two time rows. Each must exist with the requested
        // class or binding stops at that line.
        target.tvGetGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_get_goods_time, "field 'tvGetGoodsTime'", TextView.class);
        target.et_send_goods_total_nums = Utils.findRequiredViewAsType(source, R.id.et_send_goods_total_nums, "field 'et_send_goods_total_nums'", EditText.class);
        target.et_transport_unit_price = Utils.findRequiredViewAsType(source, R.id.et_transport_unit_price, "field 'et_transport_unit_price'", EditText.class);
        target.et_goods_unit_price = Utils.findRequiredViewAsType(source, R.id.et_goods_unit_price, "field 'et_goods_unit_price'", EditText.class);
        target.et_bad_goods = Utils.findRequiredViewAsType(source, R.id.et_bad_goods, "field 'et_bad_goods'", EditText.class);
        // ll_get_goods_time mirrors ll_send_goods_time for the receiving side, and tvGetGoodsTime
        // is its plain text field.
        view = Utils.findRequiredView(source, R.id.ll_get_goods_time, "field 'llGetGoodsTime' and method 'onViewClicked'");
        target.llGetGoodsTime = Utils.castView(view, R.id.ll_get_goods_time, "field 'llGetGoodsTime'", LinearLayout.class);
        llGetGoodsTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The receiver name, phone and info container match the sender ones above and are likewise
        // plain fields.
        target.etGetGoodsName = Utils.findRequiredViewAsType(source, R.id.et_get_goods_name, "field 'etGetGoodsName'", EditText.class);
        target.etGetGoodsPhone = Utils.findRequiredViewAsType(source, R.id.et_get_goods_phone, "field 'etGetGoodsPhone'", EditText.class);
        target.llGetGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_get_goods_info, "field 'llGetGoodsInfo'", LinearLayout.class);
        // tv_always_address and tv_always_address1 are separate text views, each with its own
        // listener. onViewClicked can only tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_always_address, "field 'tvAlwaysAddress' and method 'onViewClicked'");
        target.tvAlwaysAddress = Utils.castView(view, R.id.tv_always_address, "field 'tvAlwaysAddress'", TextView.class);
        tvAlwaysAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_always_address1, "field 'tvAlwaysAddress1' and method 'onViewClicked'");
        target.tvAlwaysAddress1 = Utils.castView(view, R.id.tv_always_address1, "field 'tvAlwaysAddress1'", TextView.class);
        tvAlwaysAddress1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each of the three upload slots binds its image view as a plain field. The slot's delete
        // icon and its container each get their own listener.
        target.ivUploadImage1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_image1, "field 'ivUploadImage1'", ImageView.class);
        // Setting a listener also makes the delete icon clickable, so its clicks reach
        // onViewClicked with the icon view, separately from clicks on the container.
        view = Utils.findRequiredView(source, R.id.iv_upload_image1_delete, "field 'ivUploadImage1Delete' and method 'onViewClicked'");
        target.ivUploadImage1Delete = Utils.castView(view, R.id.iv_upload_image1_delete, "field 'ivUploadImage1Delete'", ImageView.class);
        ivUploadImage1DeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_upload_image1 is checked against RelativeLayout. Together with the icon above, it
        // gives onViewClicked two distinct views for slot 1.
        view = Utils.findRequiredView(source, R.id.rl_upload_image1, "field 'rlUploadImage1' and method 'onViewClicked'");
        target.rlUploadImage1 = Utils.castView(view, R.id.rl_upload_image1, "field 'rlUploadImage1'", RelativeLayout.class);
        rlUploadImage1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Slot 2 repeats slot 1's pattern: a plain image field, then a listener on the delete icon
        // and a listener on the container.
        target.ivUploadImage2 = Utils.findRequiredViewAsType(source, R.id.iv_upload_image2, "field 'ivUploadImage2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_upload_image2_delete, "field 'ivUploadImage2Delete' and method 'onViewClicked'");
        target.ivUploadImage2Delete = Utils.castView(view, R.id.iv_upload_image2_delete, "field 'ivUploadImage2Delete'", ImageView.class);
        ivUploadImage2DeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_upload_image2, "field 'rlUploadImage2' and method 'onViewClicked'");
        target.rlUploadImage2 = Utils.castView(view, R.id.rl_upload_image2, "field 'rlUploadImage2'", RelativeLayout.class);
        rlUploadImage2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Slot 3 repeats the same pattern. With the labels bound below, each slot contributes four
        // fields on the target.
        target.ivUploadImage3 = Utils.findRequiredViewAsType(source, R.id.iv_upload_image3, "field 'ivUploadImage3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_upload_image3_delete, "field 'ivUploadImage3Delete' and method 'onViewClicked'");
        target.ivUploadImage3Delete = Utils.castView(view, R.id.iv_upload_image3_delete, "field 'ivUploadImage3Delete'", ImageView.class);
        ivUploadImage3DeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_upload_image3, "field 'rlUploadImage3' and method 'onViewClicked'");
        target.rlUploadImage3 = Utils.castView(view, R.id.rl_upload_image3, "field 'rlUploadImage3'", RelativeLayout.class);
        rlUploadImage3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_save_temp is a text view acting as a click target, checked against TextView.
        view = Utils.findRequiredView(source, R.id.tv_save_temp, "field 'tvSaveTemp' and method 'onViewClicked'");
        target.tvSaveTemp = Utils.castView(view, R.id.tv_save_temp, "field 'tvSaveTemp'", TextView.class);
        tvSaveTempView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three upload labels and main are plain lookups. main is checked against
        // LinearLayout.
        target.tvUploadImage1 = Utils.findRequiredViewAsType(source, R.id.tv_upload_image1, "field 'tvUploadImage1'", TextView.class);
        target.tvUploadImage2 = Utils.findRequiredViewAsType(source, R.id.tv_upload_image2, "field 'tvUploadImage2'", TextView.class);
        target.tvUploadImage3 = Utils.findRequiredViewAsType(source, R.id.tv_upload_image3, "field 'tvUploadImage3'", TextView.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
        // From here the target fields use underscore names while the private holders use camel
        // case. unbind pairs them by hand, so both lists must be updated together when a view is
        // added or removed.
        view = Utils.findRequiredView(source, R.id.ll_choose_company, "field 'll_choose_company' and method 'onViewClicked'");
        target.ll_choose_company = Utils.castView(view, R.id.ll_choose_company, "field 'll_choose_company'", LinearLayout.class);
        llChooseCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_get_end_time is clickable, and its text view tv_get_end_time is bound right after as
        // a plain field.
        view = Utils.findRequiredView(source, R.id.ll_get_end_time, "field 'll_get_end_time' and method 'onViewClicked'");
        target.ll_get_end_time = Utils.castView(view, R.id.ll_get_end_time, "field 'll_get_end_time'", LinearLayout.class);
        llGetEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_get_end_time = Utils.findRequiredViewAsType(source, R.id.tv_get_end_time, "field 'tv_get_end_time'", TextView.class);
        target.tv_choose_company = Utils.findRequiredViewAsType(source, R.id.tv_choose_company, "field 'tv_choose_company'", TextView.class);
        // ll_route is another clickable LinearLayout routed to the shared handler.
        view = Utils.findRequiredView(source, R.id.ll_route, "field 'll_route' and method 'onViewClicked'");
        target.ll_route = Utils.castView(view, R.id.ll_route, "field 'll_route'", LinearLayout.class);
        llRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // et_goods_pch is a plain EditText lookup between the route row and the two person-info
        // icons.
        target.et_goods_pch = Utils.findRequiredViewAsType(source, R.id.et_goods_pch, "field 'et_goods_pch'", EditText.class);
        // iv_send_person_info and iv_get_person_info are image views with their own listeners.
        // They are stored both on the target and in private fields.
        view = Utils.findRequiredView(source, R.id.iv_send_person_info, "field 'iv_send_person_info' and method 'onViewClicked'");
        target.iv_send_person_info = Utils.castView(view, R.id.iv_send_person_info, "field 'iv_send_person_info'", ImageView.class);
        ivSendPersonInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_get_person_info, "field 'iv_get_person_info' and method 'onViewClicked'");
        target.iv_get_person_info = Utils.castView(view, R.id.iv_get_person_info, "field 'iv_get_person_info'", ImageView.class);
        ivGetPersonInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the only lookup with no target field. Its description names just the method, and
        // the result is never cast, so any View class is accepted. It is stored solely so unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_carriage_type, "method 'onViewClicked'");
        llCarriageTypeView = view;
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
        // Reads the target and then clears the field. A second call therefore throws
        // IllegalStateException instead of reaching the listener removal below, where the
        // already-nulled private fields would fail on setOnClickListener.
        SendMessageActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Every target field assigned in the constructor is nulled here. Activity code that runs
        // after unbind sees null in each of them.
        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.titlebar = null;
        target.tv_start_address = null;
        target.tv_end_address = null;
        target.et_start_location = null;
        target.et_end_location = null;
        target.et_pay_days = null;
        target.tv_send_goods_totalnum = null;
        target.tv_transport_unit = null;
        target.tv_goods_unit = null;
        target.tv_send_type = null;
        target.tv_account_type = null;
        target.tv_payment_type = null;
        target.et_remark = null;
        target.et_goods_name = null;
        target.tv_bad_goods = null;
        target.tv_cars_type = null;
        target.tv_cars_width = null;
        target.et_cars_nums = null;
        target.ll_bad_goods_show = null;
        target.iv_bad_goods = null;
        target.tv_goods_type = null;
        // tvCarriageType is nulled like the others. There is no llCarriageType target field,
        // because ll_carriage_type was bound with a listener only.
        target.tvCarriageType = null;
        target.llStartAddress = null;
        target.rlStartLoaction = null;
        target.llEndAddress = null;
        target.rlEndLoaction = null;
        target.llGoodsType = null;
        target.llSendGoodsTotalnum = null;
        target.llGoodsUnit = null;
        target.llTransportUnit = null;
        target.llCalBadgoods = null;
        target.llBadGoods = null;
        target.llCarsType = null;
        target.llCarsWidth = null;
        target.tvSendGoods = null;
        target.ivSendGoods = null;
        target.llSendGoods = null;
        target.tvGetGoods = null;
        target.ivGetGoods = null;
        target.llGetGoods = null;
        target.llSendType = null;
        target.llAccountType = null;
        target.llPaymentType = null;
        target.btnSendGoods = null;
        target.tvSendGoodsTime = null;
        target.et_trandprot_miles = null;
        target.llSendGoodsTime = null;
        target.etSendGoodsName = null;
        target.etSendGoodsPhone = null;
        target.llSendGoodsInfo = null;
        target.tvGetGoodsTime = null;
        target.et_send_goods_total_nums = null;
        target.et_transport_unit_price = null;
        target.et_goods_unit_price = null;
        target.et_bad_goods = null;
        target.llGetGoodsTime = null;
        target.etGetGoodsName = null;
        target.etGetGoodsPhone = null;
        target.llGetGoodsInfo = null;
        target.tvAlwaysAddress = null;
        target.tvAlwaysAddress1 = null;
        target.ivUploadImage1 = null;
        target.ivUploadImage1Delete = null;
        target.rlUploadImage1 = null;
        target.ivUploadImage2 = null;
        target.ivUploadImage2Delete = null;
        target.rlUploadImage2 = null;
        target.ivUploadImage3 = null;
        target.ivUploadImage3Delete = null;
        target.rlUploadImage3 = null;
        target.tvSaveTemp = null;
        target.tvUploadImage1 = null;
        target.tvUploadImage2 = null;
        target.tvUploadImage3 = null;
        target.main = null;
        // These underscore-named fields are cleared through the target. Their private listener
        // holders are cleared further down under camel-case names.
        target.ll_choose_company = null;
        target.ll_get_end_time = null;
        target.tv_get_end_time = null;
        target.tv_choose_company = null;
        target.ll_route = null;
        target.et_goods_pch = null;
        target.iv_send_person_info = null;
        target.iv_get_person_info = null;

        // Listeners are removed through the private copies, since the target fields are already
        // null. Each anonymous listener captures the target, so detaching it ends the reference
        // from the view back to the activity.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        rlTitleRightView.setOnClickListener(null);
        rlTitleRightView = null;
        llStartAddressView.setOnClickListener(null);
        llStartAddressView = null;
        rlStartLoactionView.setOnClickListener(null);
        rlStartLoactionView = null;
        llEndAddressView.setOnClickListener(null);
        llEndAddressView = null;
        rlEndLoactionView.setOnClickListener(null);
        rlEndLoactionView = null;
        llGoodsTypeView.setOnClickListener(null);
        llGoodsTypeView = null;
        llSendGoodsTotalnumView.setOnClickListener(null);
        llSendGoodsTotalnumView = null;
        llGoodsUnitView.setOnClickListener(null);
        llGoodsUnitView = null;
        llTransportUnitView.setOnClickListener(null);
        llTransportUnitView = null;
        llCalBadgoodsView.setOnClickListener(null);
        llCalBadgoodsView = null;
        llBadGoodsView.setOnClickListener(null);
        llBadGoodsView = null;
        llCarsTypeView.setOnClickListener(null);
        llCarsTypeView = null;
        llCarsWidthView.setOnClickListener(null);
        llCarsWidthView = null;
        llSendGoodsView.setOnClickListener(null);
        llSendGoodsView = null;
        llGetGoodsView.setOnClickListener(null);
        llGetGoodsView = null;
        llSendTypeView.setOnClickListener(null);
        llSendTypeView = null;
        llAccountTypeView.setOnClickListener(null);
        llAccountTypeView = null;
        llPaymentTypeView.setOnClickListener(null);
        llPaymentTypeView = null;
        btnSendGoodsView.setOnClickListener(null);
        btnSendGoodsView = null;
        llSendGoodsTimeView.setOnClickListener(null);
        llSendGoodsTimeView = null;
        llGetGoodsTimeView.setOnClickListener(null);
        llGetGoodsTimeView = null;
        // The two always-address views are detached individually, as each had its own listener.
        tvAlwaysAddressView.setOnClickListener(null);
        tvAlwaysAddressView = null;
        tvAlwaysAddress1View.setOnClickListener(null);
        tvAlwaysAddress1View = null;
        // Each upload slot's delete icon and container are detached, but the slot's image view and
        // label need only the nulling above.
        ivUploadImage1DeleteView.setOnClickListener(null);
        ivUploadImage1DeleteView = null;
        rlUploadImage1View.setOnClickListener(null);
        rlUploadImage1View = null;
        ivUploadImage2DeleteView.setOnClickListener(null);
        ivUploadImage2DeleteView = null;
        rlUploadImage2View.setOnClickListener(null);
        rlUploadImage2View = null;
        ivUploadImage3DeleteView.setOnClickListener(null);
        ivUploadImage3DeleteView = null;
        rlUploadImage3View.setOnClickListener(null);
        rlUploadImage3View = null;
        tvSaveTempView.setOnClickListener(null);
        tvSaveTempView = null;
        llChooseCompanyView.setOnClickListener(null);
        llChooseCompanyView = null;
        llGetEndTimeView.setOnClickListener(null);
        llGetEndTimeView = null;
        llRouteView.setOnClickListener(null);
        llRouteView = null;
        ivSendPersonInfoView.setOnClickListener(null);
        ivSendPersonInfoView = null;
        ivGetPersonInfoView.setOnClickListener(null);
        ivGetPersonInfoView = null;
        // ll_carriage_type is reachable only through this private field, so this is the single
        // place its listener is removed.
        llCarriageTypeView.setOnClickListener(null);
        llCarriageTypeView = null;
    }
}
