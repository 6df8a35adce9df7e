/*
 * Connects the views of the send-goods screen to fields of a SendGoodsActivity and routes their
 * clicks to that activity, then undoes all of it on request through ButterKnife's Unbinder
 * contract. The two-argument constructor looks up every view by resource id under a root view,
 * casts it to the type its activity field expects and assigns it. For each clickable view it also
 * installs a debouncing listener that forwards to the activity's single onViewClicked method, and
 * keeps its own reference to that view. unbind() later clears the activity's fields first and then
 * uses those kept references to remove each listener, so the constructor must run before unbind
 * and unbind can succeed only once.
 */
package com.norrifen.caldanix.activity;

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

/** @noinspection ALL*/
public class SendGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind; a null value here is what
   * marks the bindings as already cleared.
   */
  private SendGoodsActivity activity;

  /**
   * Each View field in this list holds one view that got a click listener. It is kept apart from
   * the activity's own field because unbind nulls the activity fields before it detaches
   * listeners, so these references are the only way left to reach the views.
   */
  private View titleBackView;

  private View titleRightView;

  private View startAddressView;

  private View startLocationView;

  private View endAddressView;

  private View endLocationView;

  private View goodsTypeView;

  private View sendGoodsTotalnumView;

  private View goodsUnitView;

  private View transportUnitView;

  private View calBadGoodsView;

  private View badGoodsView;

  private View carsTypeView;

  private View carsWidthView;

  /**
   * The ll_send_goods row; the btn_send_goods button is kept separately in sendGoodsButtonView,
   * and both forward to the same handler.
   */
  private View sendGoodsView;

  private View getGoodsView;

  private View sendTypeView;

  private View accountTypeView;

  private View paymentTypeView;

  private View sendGoodsButtonView;

  private View sendGoodsTimeView;

  private View getGoodsTimeView;

  private View alwaysAddressView;

  private View alwaysAddress1View;

  /**
   * The three upload slots each keep two clickable views, the delete icon and the surrounding
   * container, and both of them forward to onViewClicked.
   */
  private View uploadImage1DeleteView;

  private View rlUploadImage1View;

  private View uploadImage2DeleteView;

  private View rlUploadImage2View;

  private View uploadImage3DeleteView;

  private View rlUploadImage3View;

  private View saveTempView;

  private View chooseCompanyView;

  private View getEndTimeView;

  private View routeView;

  private View sendPersonInfoView;

  private View getPersonInfoView;

  /**
   * Binds against the activity's whole window by using its decor view as the search root. It must
   * run after the activity has set its content view, otherwise the required lookups find nothing
   * and throw.
   */
  @UiThread
  public SendGoodsActivity_ViewBinding(SendGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field in the order written. A required view that is missing, or that has the wrong
   * class, throws IllegalStateException at that step; the fields assigned before it stay set on
   * the target and the ones after it stay unset. Must run on the UI thread, as the annotation
   * states.
   */
  @UiThread
  public SendGoodsActivity_ViewBinding(final SendGoodsActivity target, View source) {
    // Stored first so that unbind can later reach this same activity and can tell whether it has
    // already run.
    this.activity = target;

    // findRequiredViewAsType finds and casts in one call; it is used for views that need only a
    // field and no listener.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Reused for each clickable view: the found view is cast into the activity field, saved for
    // unbind, and then given a listener.
    View view;
    // The description string is only used to build the exception message when no view with this id
    // exists under source, so a failure names the field and the handler involved.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout (or a subclass) and throws
    // IllegalStateException with the description if it is not.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A click turns it
    // off and posts a runnable that turns it back on, so a second tap on any of these views before
    // that runnable runs is dropped. Only the first tap reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the view that was tapped. Every listener in this constructor calls the same
        // onViewClicked, so the activity has to tell the sources apart from this argument.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    // Same pattern as the title-back view: find, cast to RelativeLayout, keep for unbind, attach
    // the forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight' and method 'onViewClicked'");
    target.rlTitleRight = Utils.castView(view, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    // The start and end address labels get fields only; taps are handled by the ll_start_address
    // and ll_end_address rows bound further down.
    target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", TextView.class);
    target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", TextView.class);
    // Cast to TextView, which also accepts an EditText at this id because EditText extends
    // TextView; the activity field must be declared as TextView or a supertype for this assignment
    // to compile.
    target.et_start_location = Utils.findRequiredViewAsType(source, R.id.et_start_location, "field 'et_start_location'", TextView.class);
    target.et_end_location = Utils.findRequiredViewAsType(source, R.id.et_end_location, "field 'et_end_location'", TextView.class);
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
    target.ll_bad_goods_show = Utils.findRequiredViewAsType(source, R.id.ll_bad_goods_show, "field 'll_bad_goods_show'", LinearLayout.class);
    // The layout element at iv_bad_goods must be a Switch or a subclass, or this cast throws.
    target.iv_bad_goods = Utils.findRequiredViewAsType(source, R.id.iv_bad_goods, "field 'iv_bad_goods'", Switch.class);
    target.tv_goods_type = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
    // Start-address row; its clicks go to onViewClicked like every other clickable view here.
    view = Utils.findRequiredView(source, R.id.ll_start_address, "field 'llStartAddress' and method 'onViewClicked'");
    target.llStartAddress = Utils.castView(view, R.id.ll_start_address, "field 'llStartAddress'", LinearLayout.class);
    startAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The element at rl_start_loaction must be a LinearLayout for the cast to pass, whatever its
    // id prefix suggests; the same applies to rl_end_loaction below.
    view = Utils.findRequiredView(source, R.id.rl_start_loaction, "field 'rlStartLoaction' and method 'onViewClicked'");
    target.rlStartLoaction = Utils.castView(view, R.id.rl_start_loaction, "field 'rlStartLoaction'", LinearLayout.class);
    startLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_address, "field 'llEndAddress' and method 'onViewClicked'");
    target.llEndAddress = Utils.castView(view, R.id.ll_end_address, "field 'llEndAddress'", LinearLayout.class);
    endAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_loaction, "field 'rlEndLoaction' and method 'onViewClicked'");
    target.rlEndLoaction = Utils.castView(view, R.id.rl_end_loaction, "field 'rlEndLoaction'", LinearLayout.class);
    endLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_type, "field 'llGoodsType' and method 'onViewClicked'");
    target.llGoodsType = Utils.castView(view, R.id.ll_goods_type, "field 'llGoodsType'", LinearLayout.class);
    goodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_goods_totalnum, "field 'llSendGoodsTotalnum' and method 'onViewClicked'");
    target.llSendGoodsTotalnum = Utils.castView(view, R.id.ll_send_goods_totalnum, "field 'llSendGoodsTotalnum'", LinearLayout.class);
    sendGoodsTotalnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_unit, "field 'llGoodsUnit' and method 'onViewClicked'");
    target.llGoodsUnit = Utils.castView(view, R.id.ll_goods_unit, "field 'llGoodsUnit'", LinearLayout.class);
    goodsUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transport_unit, "field 'llTransportUnit' and method 'onViewClicked'");
    target.llTransportUnit = Utils.castView(view, R.id.ll_transport_unit, "field 'llTransportUnit'", LinearLayout.class);
    transportUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_cal_badgoods and ll_bad_goods are separate rows with separate saved views, but both end
    // in the same onViewClicked call.
    view = Utils.findRequiredView(source, R.id.ll_cal_badgoods, "field 'llCalBadgoods' and method 'onViewClicked'");
    target.llCalBadgoods = Utils.castView(view, R.id.ll_cal_badgoods, "field 'llCalBadgoods'", LinearLayout.class);
    calBadGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bad_goods, "field 'llBadGoods' and method 'onViewClicked'");
    target.llBadGoods = Utils.castView(view, R.id.ll_bad_goods, "field 'llBadGoods'", LinearLayout.class);
    badGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cars_type, "field 'llCarsType' and method 'onViewClicked'");
    target.llCarsType = Utils.castView(view, R.id.ll_cars_type, "field 'llCarsType'", LinearLayout.class);
    carsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cars_width, "field 'llCarsWidth' and method 'onViewClicked'");
    target.llCarsWidth = Utils.castView(view, R.id.ll_cars_width, "field 'llCarsWidth'", LinearLayout.class);
    carsWidthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send label and icon get fields only; the clickable element for this group is the
    // ll_send_goods row bound next.
    target.tvSendGoods = Utils.findRequiredViewAsType(source, R.id.tv_send_goods, "field 'tvSendGoods'", TextView.class);
    target.ivSendGoods = Utils.findRequiredViewAsType(source, R.id.iv_send_goods, "field 'ivSendGoods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_goods, "field 'llSendGoods' and method 'onViewClicked'");
    target.llSendGoods = Utils.castView(view, R.id.ll_send_goods, "field 'llSendGoods'", LinearLayout.class);
    sendGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same split for the receive side: label and icon as plain fields, with ll_get_goods as the
    // clicked row.
    target.tvGetGoods = Utils.findRequiredViewAsType(source, R.id.tv_get_goods, "field 'tvGetGoods'", TextView.class);
    target.ivGetGoods = Utils.findRequiredViewAsType(source, R.id.iv_get_goods, "field 'ivGetGoods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_get_goods, "field 'llGetGoods' and method 'onViewClicked'");
    target.llGetGoods = Utils.castView(view, R.id.ll_get_goods, "field 'llGetGoods'", LinearLayout.class);
    getGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_type, "field 'llSendType' and method 'onViewClicked'");
    target.llSendType = Utils.castView(view, R.id.ll_send_type, "field 'llSendType'", LinearLayout.class);
    sendTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_type, "field 'llAccountType' and method 'onViewClicked'");
    target.llAccountType = Utils.castView(view, R.id.ll_account_type, "field 'llAccountType'", LinearLayout.class);
    accountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_type, "field 'llPaymentType' and method 'onViewClicked'");
    target.llPaymentType = Utils.castView(view, R.id.ll_payment_type, "field 'llPaymentType'", LinearLayout.class);
    paymentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit Button is cast to Button, so the layout must hold a Button or a subclass at
    // btn_send_goods.
    view = Utils.findRequiredView(source, R.id.btn_send_goods, "field 'btnSendGoods' and method 'onViewClicked'");
    target.btnSendGoods = Utils.castView(view, R.id.btn_send_goods, "field 'btnSendGoods'", Button.class);
    sendGoodsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Holds the chosen send time for display; the ll_send_goods_time row that wraps it is the one
    // that receives taps.
    target.tvSendGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_send_goods_time, "field 'tvSendGoodsTime'", TextView.class);
    // The field and id names are used exactly as declared on the activity and in R; renaming
    // either side breaks this line at compile time.
    target.et_trandprot_miles = Utils.findRequiredViewAsType(source, R.id.et_trandprot_miles, "field 'et_trandprot_miles'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_send_goods_time, "field 'llSendGoodsTime' and method 'onViewClicked'");
    target.llSendGoodsTime = Utils.castView(view, R.id.ll_send_goods_time, "field 'llSendGoodsTime'", LinearLayout.class);
    sendGoodsTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Sender name, phone and the enclosing info block are bound without listeners; they are edited
    // in place.
    target.etSendGoodsName = Utils.findRequiredViewAsType(source, R.id.et_send_goods_name, "field 'etSendGoodsName'", EditText.class);
    target.etSendGoodsPhone = Utils.findRequiredViewAsType(source, R.id.et_send_goods_phone, "field 'etSendGoodsPhone'", EditText.class);
    target.llSendGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_send_goods_info, "field 'llSendGoodsInfo'", LinearLayout.class);
    target.tvGetGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_get_goods_time, "field 'tvGetGoodsTime'", TextView.class);
    // These price and quantity inputs are plain EditText fields and are read by the activity
    // itself; no listener is attached here.
    target.et_send_goods_total_nums = Utils.findRequiredViewAsType(source, R.id.et_send_goods_total_nums, "field 'et_send_goods_total_nums'", EditText.class);
    target.et_transport_unit_price = Utils.findRequiredViewAsType(source, R.id.et_transport_unit_price, "field 'et_transport_unit_price'", EditText.class);
    target.et_goods_unit_price = Utils.findRequiredViewAsType(source, R.id.et_goods_unit_price, "field 'et_goods_unit_price'", EditText.class);
    target.et_bad_goods = Utils.findRequiredViewAsType(source, R.id.et_bad_goods, "field 'et_bad_goods'", EditText.class);
    // Receive-time row, handled like the send-time row above.
    view = Utils.findRequiredView(source, R.id.ll_get_goods_time, "field 'llGetGoodsTime' and method 'onViewClicked'");
    target.llGetGoodsTime = Utils.castView(view, R.id.ll_get_goods_time, "field 'llGetGoodsTime'", LinearLayout.class);
    getGoodsTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Receiver name, phone and info block, mirroring the sender fields.
    target.etGetGoodsName = Utils.findRequiredViewAsType(source, R.id.et_get_goods_name, "field 'etGetGoodsName'", EditText.class);
    target.etGetGoodsPhone = Utils.findRequiredViewAsType(source, R.id.et_get_goods_phone, "field 'etGetGoodsPhone'", EditText.class);
    target.llGetGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_get_goods_info, "field 'llGetGoodsInfo'", LinearLayout.class);
    // The two address shortcut labels are TextViews that take clicks directly, unlike the address
    // labels bound earlier.
    view = Utils.findRequiredView(source, R.id.tv_always_address, "field 'tvAlwaysAddress' and method 'onViewClicked'");
    target.tvAlwaysAddress = Utils.castView(view, R.id.tv_always_address, "field 'tvAlwaysAddress'", TextView.class);
    alwaysAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_always_address1, "field 'tvAlwaysAddress1' and method 'onViewClicked'");
    target.tvAlwaysAddress1 = Utils.castView(view, R.id.tv_always_address1, "field 'tvAlwaysAddress1'", TextView.class);
    alwaysAddress1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Upload slot 1: the preview image is a plain field, while the delete icon and the
    // RelativeLayout container each get a listener and a saved reference.
    target.ivUploadImage1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_image1, "field 'ivUploadImage1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_image1_delete, "field 'ivUploadImage1Delete' and method 'onViewClicked'");
    target.ivUploadImage1Delete = Utils.castView(view, R.id.iv_upload_image1_delete, "field 'ivUploadImage1Delete'", ImageView.class);
    uploadImage1DeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_image1, "field 'rlUploadImage1' and method 'onViewClicked'");
    target.rlUploadImage1 = Utils.castView(view, R.id.rl_upload_image1, "field 'rlUploadImage1'", RelativeLayout.class);
    rlUploadImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Slot 2 repeats the slot 1 layout with its own ids and saved views.
    target.ivUploadImage2 = Utils.findRequiredViewAsType(source, R.id.iv_upload_image2, "field 'ivUploadImage2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_image2_delete, "field 'ivUploadImage2Delete' and method 'onViewClicked'");
    target.ivUploadImage2Delete = Utils.castView(view, R.id.iv_upload_image2_delete, "field 'ivUploadImage2Delete'", ImageView.class);
    uploadImage2DeleteView = view;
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
    // Slot 3 repeats the same layout again.
    target.ivUploadImage3 = Utils.findRequiredViewAsType(source, R.id.iv_upload_image3, "field 'ivUploadImage3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_image3_delete, "field 'ivUploadImage3Delete' and method 'onViewClicked'");
    target.ivUploadImage3Delete = Utils.castView(view, R.id.iv_upload_image3_delete, "field 'ivUploadImage3Delete'", ImageView.class);
    uploadImage3DeleteView = view;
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
    // The save-temp label forwards to onViewClicked like the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_save_temp, "field 'tvSaveTemp' and method 'onViewClicked'");
    target.tvSaveTemp = Utils.castView(view, R.id.tv_save_temp, "field 'tvSaveTemp'", TextView.class);
    saveTempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Captions for the three upload slots, bound without listeners.
    target.tvUploadImage1 = Utils.findRequiredViewAsType(source, R.id.tv_upload_image1, "field 'tvUploadImage1'", TextView.class);
    target.tvUploadImage2 = Utils.findRequiredViewAsType(source, R.id.tv_upload_image2, "field 'tvUploadImage2'", TextView.class);
    target.tvUploadImage3 = Utils.findRequiredViewAsType(source, R.id.tv_upload_image3, "field 'tvUploadImage3'", TextView.class);
    // The root LinearLayout with id main, bound as a plain field.
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // Company chooser row; the chosen value is displayed in tv_choose_company, which is bound a
    // few lines below.
    view = Utils.findRequiredView(source, R.id.ll_choose_company, "field 'll_choose_company' and method 'onViewClicked'");
    target.ll_choose_company = Utils.castView(view, R.id.ll_choose_company, "field 'll_choose_company'", LinearLayout.class);
    chooseCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // End-time row; its text is shown in tv_get_end_time, bound right after.
    view = Utils.findRequiredView(source, R.id.ll_get_end_time, "field 'll_get_end_time' and method 'onViewClicked'");
    target.ll_get_end_time = Utils.castView(view, R.id.ll_get_end_time, "field 'll_get_end_time'", LinearLayout.class);
    getEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_get_end_time = Utils.findRequiredViewAsType(source, R.id.tv_get_end_time, "field 'tv_get_end_time'", TextView.class);
    target.tv_choose_company = Utils.findRequiredViewAsType(source, R.id.tv_choose_company, "field 'tv_choose_company'", TextView.class);
    // Route row, wired to onViewClicked in the same way.
    view = Utils.findRequiredView(source, R.id.ll_route, "field 'll_route' and method 'onViewClicked'");
    target.ll_route = Utils.castView(view, R.id.ll_route, "field 'll_route'", LinearLayout.class);
    routeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_goods_pch = Utils.findRequiredViewAsType(source, R.id.et_goods_pch, "field 'et_goods_pch'", EditText.class);
    // The sender and receiver person-info icons are ImageViews that take clicks directly.
    view = Utils.findRequiredView(source, R.id.iv_send_person_info, "field 'iv_send_person_info' and method 'onViewClicked'");
    target.iv_send_person_info = Utils.castView(view, R.id.iv_send_person_info, "field 'iv_send_person_info'", ImageView.class);
    sendPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_person_info, "field 'iv_get_person_info' and method 'onViewClicked'");
    target.iv_get_person_info = Utils.castView(view, R.id.iv_get_person_info, "field 'iv_get_person_info'", ImageView.class);
    getPersonInfoView = view;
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
    // A local copy lets the method keep working with the activity after the field is cleared on
    // the next line.
    SendGoodsActivity target = this.activity;
    // A second call finds activity already null and throws, so unbind can succeed at most once per
    // binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that any later call hits the guard above.
    this.activity = null;

    // Every field the constructor assigned is set back to null here, so activity code that reads
    // these fields after unbind gets null instead of a stale view.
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
    target.ll_choose_company = null;
    target.ll_get_end_time = null;
    target.tv_get_end_time = null;
    target.tv_choose_company = null;
    target.ll_route = null;
    target.et_goods_pch = null;
    target.iv_send_person_info = null;
    target.iv_get_person_info = null;

    // Listeners are removed through the saved references because the activity fields were nulled
    // above. Each anonymous listener captures the target, so removing it drops the path from the
    // view back to the activity.
    titleBackView.setOnClickListener(null);
    // Each saved reference is nulled once its listener is gone, which releases the view as well.
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    startAddressView.setOnClickListener(null);
    startAddressView = null;
    startLocationView.setOnClickListener(null);
    startLocationView = null;
    endAddressView.setOnClickListener(null);
    endAddressView = null;
    endLocationView.setOnClickListener(null);
    endLocationView = null;
    goodsTypeView.setOnClickListener(null);
    goodsTypeView = null;
    sendGoodsTotalnumView.setOnClickListener(null);
    sendGoodsTotalnumView = null;
    goodsUnitView.setOnClickListener(null);
    goodsUnitView = null;
    transportUnitView.setOnClickListener(null);
    transportUnitView = null;
    calBadGoodsView.setOnClickListener(null);
    calBadGoodsView = null;
    badGoodsView.setOnClickListener(null);
    badGoodsView = null;
    carsTypeView.setOnClickListener(null);
    carsTypeView = null;
    carsWidthView.setOnClickListener(null);
    carsWidthView = null;
    sendGoodsView.setOnClickListener(null);
    sendGoodsView = null;
    getGoodsView.setOnClickListener(null);
    getGoodsView = null;
    sendTypeView.setOnClickListener(null);
    sendTypeView = null;
    accountTypeView.setOnClickListener(null);
    accountTypeView = null;
    paymentTypeView.setOnClickListener(null);
    paymentTypeView = null;
    // The submit button and its row are detached separately, because they were saved in separate
    // fields.
    sendGoodsButtonView.setOnClickListener(null);
    sendGoodsButtonView = null;
    sendGoodsTimeView.setOnClickListener(null);
    sendGoodsTimeView = null;
    getGoodsTimeView.setOnClickListener(null);
    getGoodsTimeView = null;
    alwaysAddressView.setOnClickListener(null);
    alwaysAddressView = null;
    alwaysAddress1View.setOnClickListener(null);
    alwaysAddress1View = null;
    uploadImage1DeleteView.setOnClickListener(null);
    uploadImage1DeleteView = null;
    rlUploadImage1View.setOnClickListener(null);
    rlUploadImage1View = null;
    uploadImage2DeleteView.setOnClickListener(null);
    uploadImage2DeleteView = null;
    rlUploadImage2View.setOnClickListener(null);
    rlUploadImage2View = null;
    uploadImage3DeleteView.setOnClickListener(null);
    uploadImage3DeleteView = null;
    rlUploadImage3View.setOnClickListener(null);
    rlUploadImage3View = null;
    saveTempView.setOnClickListener(null);
    saveTempView = null;
    chooseCompanyView.setOnClickListener(null);
    chooseCompanyView = null;
    getEndTimeView.setOnClickListener(null);
    getEndTimeView = null;
    routeView.setOnClickListener(null);
    routeView = null;
    sendPersonInfoView.setOnClickListener(null);
    sendPersonInfoView = null;
    // This is the last clickable view. A clickable binding added to the constructor needs its own
    // setOnClickListener(null) and null pair here, otherwise its listener keeps holding the
    // activity after unbind.
    getPersonInfoView.setOnClickListener(null);
    getPersonInfoView = null;
  }
}
