/*
 * Connects a CarAuthenticationActivity to its layout by looking up each widget by resource id
 * under a root view. Each widget is cast to the expected type and stored in a field of the
 * activity. Twenty of those widgets also get a click listener that forwards to the activity's
 * single onViewClicked(View) handler. The binder keeps its own references to those clickable
 * widgets so that unbind() can detach their listeners later. Construction must come after the
 * layout is in place, because every lookup is required and a missing id fails at once. unbind()
 * reverses the work exactly once, clearing the activity's fields and then detaching the listeners.
 */
package com.norrifen.caldanix.activity.authentication.vehicle;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Implementing Unbinder lets whoever holds this object release the bindings through unbind()
 * without knowing the activity type.
 */
public class CarAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets this to null, and that null is the only
   * marker that the bindings were already cleared.
   */
  private CarAuthenticationActivity target;

  /**
   * Each of the twenty View fields from here on holds one widget that received a click listener.
   * It is kept only so unbind() can remove that listener; widgets bound without a listener get no
   * field here.
   */
  private View titleBackView;

  private View carOilView;

  private View carTypeView;

  private View carPlateTypeView;

  private View carLengthView;

  private View roadTransportDateStartView;

  private View roadTransportDateEndView;

  private View roadTransprotView;

  private View driveDateStartView;

  private View driveDateEndView;

  private View driveLisenceFrontView;

  private View driveLisenceReverseView;

  private View addCarView;

  private View auditProgressInquiryView;

  private View roadTransView;

  private View driveFrontView;

  private View driveReverseView;

  private View carGuaView;

  private View carDriverView;

  private View colorTypeView;

  /**
   * Binds against the whole window by using the activity's decor view as the search root. This
   * works only after the layout has been placed in the window; otherwise the first required lookup
   * fails.
   */
  @UiThread
  public CarAuthenticationActivity_ViewBinding(CarAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every widget under source in a fixed order, assigning the activity's fields as it
   * goes. If a lookup throws partway through, the fields assigned before it stay set and no
   * unbinder is returned, so there is nothing to call unbind() on.
   */
  @UiThread
  public CarAuthenticationActivity_ViewBinding(final CarAuthenticationActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget. It holds the found view long enough to cast it into the
    // activity field, remember it in the binder's own field and attach the listener.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. The quoted string only feeds the
    // error message when the id is absent or the widget has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetched untyped first because the view is needed twice: cast into the activity's field, and
    // uncast as the click source kept by the binder.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    // Stored here so unbind() can still reach the widget to detach its listener after the
    // activity's own field has been nulled.
    titleBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a fast double tap yields one onViewClicked call. The same
    // pattern repeats for every clickable widget below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view. onViewClicked can therefore
        // tell the widgets apart only through the view it receives, such as by its id. A new
        // clickable widget here needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.llOpinionGroup = Utils.findRequiredViewAsType(source, R.id.ll_opinion_group, "field 'llOpinionGroup'", LinearLayout.class);
    target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tv_opinion, "field 'tvOpinion'", TextView.class);
    target.etCarPlate = Utils.findRequiredViewAsType(source, R.id.et_car_plate, "field 'etCarPlate'", EditText.class);
    // The row gets a listener, while its text view tv_car_oil is bound later without one. Lookups
    // are independent of each other, so their order only decides which missing id is reported
    // first.
    view = Utils.findRequiredView(source, R.id.ll_car_oil, "field 'll_car_oil' and method 'onViewClicked'");
    target.ll_car_oil = Utils.castView(view, R.id.ll_car_oil, "field 'll_car_oil'", LinearLayout.class);
    carOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for the activity's use only, with no listener and no binder field, so unbind() just
    // nulls the activity field.
    target.ll_oil_type = Utils.findRequiredViewAsType(source, R.id.ll_oil_type, "field 'll_oil_type'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_type, "field 'llCarType' and method 'onViewClicked'");
    target.llCarType = Utils.castView(view, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    carTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_car_oil = Utils.findRequiredViewAsType(source, R.id.tv_car_oil, "field 'tv_car_oil'", TextView.class);
    target.tv_car_plate_type = Utils.findRequiredViewAsType(source, R.id.tv_car_plate_type, "field 'tv_car_plate_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_plate_type, "field 'll_car_plate_type' and method 'onViewClicked'");
    target.ll_car_plate_type = Utils.castView(view, R.id.ll_car_plate_type, "field 'll_car_plate_type'", LinearLayout.class);
    carPlateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_length, "field 'llCarLength' and method 'onViewClicked'");
    target.llCarLength = Utils.castView(view, R.id.ll_car_length, "field 'llCarLength'", LinearLayout.class);
    carLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id et_dead_load feeds the field edtDeadLoad. Because the id and the field name
    // differ, renaming one does not rename the other.
    target.edtDeadLoad = Utils.findRequiredViewAsType(source, R.id.et_dead_load, "field 'edtDeadLoad'", EditText.class);
    target.etWeightNum = Utils.findRequiredViewAsType(source, R.id.et_weight_num, "field 'etWeightNum'", EditText.class);
    target.etRoadTransportNum = Utils.findRequiredViewAsType(source, R.id.et_road_transport_num, "field 'etRoadTransportNum'", EditText.class);
    target.etJyxkzhNum = Utils.findRequiredViewAsType(source, R.id.et_jyxkzh_num, "field 'etJyxkzhNum'", EditText.class);
    target.tvRoadTransportDateStart = Utils.findRequiredViewAsType(source, R.id.tv_road_transport_date_start, "field 'tvRoadTransportDateStart'", TextView.class);
    // The start and end date rows are separate click sources. Nothing in this binding links a row
    // to its text view (tvRoadTransportDateStart or tvRoadTransportDateEnd), so the activity must
    // pick the matching text view itself.
    view = Utils.findRequiredView(source, R.id.ll_road_transport_date_start, "field 'llRoadTransportDateStart' and method 'onViewClicked'");
    target.llRoadTransportDateStart = Utils.castView(view, R.id.ll_road_transport_date_start, "field 'llRoadTransportDateStart'", LinearLayout.class);
    roadTransportDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoadTransportDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_road_transport_date_end, "field 'tvRoadTransportDateEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_road_transport_date_end, "field 'llRoadTransportDateEnd' and method 'onViewClicked'");
    target.llRoadTransportDateEnd = Utils.castView(view, R.id.ll_road_transport_date_end, "field 'llRoadTransportDateEnd'", LinearLayout.class);
    roadTransportDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image and its RelativeLayout container are bound separately, and only the container
    // listens for clicks. The two driving-licence images below follow the same split.
    target.ivRoadTransprot = Utils.findRequiredViewAsType(source, R.id.iv_road_transprot, "field 'ivRoadTransprot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_road_transprot, "field 'rlRoadTransprot' and method 'onViewClicked'");
    target.rlRoadTransprot = Utils.castView(view, R.id.rl_road_transprot, "field 'rlRoadTransprot'", RelativeLayout.class);
    roadTransprotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDrivingLisenceNum = Utils.findRequiredViewAsType(source, R.id.et_driving_lisence_num, "field 'etDrivingLisenceNum'", EditText.class);
    target.tvDriveDateStart = Utils.findRequiredViewAsType(source, R.id.tv_drive_date_start, "field 'tvDriveDateStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_drive_date_start, "field 'llDriveDateStart' and method 'onViewClicked'");
    target.llDriveDateStart = Utils.castView(view, R.id.ll_drive_date_start, "field 'llDriveDateStart'", LinearLayout.class);
    driveDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDriveDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_drive_date_end, "field 'tvDriveDateEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_drive_date_end, "field 'llDriveDateEnd' and method 'onViewClicked'");
    target.llDriveDateEnd = Utils.castView(view, R.id.ll_drive_date_end, "field 'llDriveDateEnd'", LinearLayout.class);
    driveDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The front and reverse licence images each come with their own clickable container, and both
    // containers report to the same handler as every other row.
    target.ivDriveLisenceFront = Utils.findRequiredViewAsType(source, R.id.iv_drive_lisence_front, "field 'ivDriveLisenceFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_drive_lisence_front, "field 'rlDriveLisenceFront' and method 'onViewClicked'");
    target.rlDriveLisenceFront = Utils.castView(view, R.id.rl_drive_lisence_front, "field 'rlDriveLisenceFront'", RelativeLayout.class);
    driveLisenceFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDriveLisenceReverse = Utils.findRequiredViewAsType(source, R.id.iv_drive_lisence_reverse, "field 'ivDriveLisenceReverse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_drive_lisence_reverse, "field 'rlDriveLisenceReverse' and method 'onViewClicked'");
    target.rlDriveLisenceReverse = Utils.castView(view, R.id.rl_drive_lisence_reverse, "field 'rlDriveLisenceReverse'", RelativeLayout.class);
    driveLisenceReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The two buttons route to the same onViewClicked as the form rows. The debouncing guard
    // therefore also stops a quick double tap on the add button from reaching the handler twice.
    view = Utils.findRequiredView(source, R.id.btn_add_car, "field 'btnAddCar' and method 'onViewClicked'");
    target.btnAddCar = Utils.castView(view, R.id.btn_add_car, "field 'btnAddCar'", Button.class);
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_audit_progress_inquiry, "field 'btnAuditProgressInquiry' and method 'onViewClicked'");
    target.btnAuditProgressInquiry = Utils.castView(view, R.id.btn_audit_progress_inquiry, "field 'btnAuditProgressInquiry'", Button.class);
    auditProgressInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // main is bound as a plain LinearLayout with no listener; the activity reaches it only through
    // its field.
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // The next five rows (ll_road_trans, ll_drive_front, ll_drive_reverse, ll_car_gua,
    // ll_car_driver) each get a listener and a binder field. Their names use underscores like the
    // activity fields they fill.
    view = Utils.findRequiredView(source, R.id.ll_road_trans, "field 'll_road_trans' and method 'onViewClicked'");
    target.ll_road_trans = Utils.castView(view, R.id.ll_road_trans, "field 'll_road_trans'", LinearLayout.class);
    roadTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drive_front, "field 'll_drive_front' and method 'onViewClicked'");
    target.ll_drive_front = Utils.castView(view, R.id.ll_drive_front, "field 'll_drive_front'", LinearLayout.class);
    driveFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drive_reverse, "field 'll_drive_reverse' and method 'onViewClicked'");
    target.ll_drive_reverse = Utils.castView(view, R.id.ll_drive_reverse, "field 'll_drive_reverse'", LinearLayout.class);
    driveReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_car_gua and ll_car_driver rows are clickable. Their text views tv_car_gua and
    // tv_car_driver are bound afterwards without listeners, so clicks on the rows are what reach
    // the handler.
    view = Utils.findRequiredView(source, R.id.ll_car_gua, "field 'll_car_gua' and method 'onViewClicked'");
    target.ll_car_gua = Utils.castView(view, R.id.ll_car_gua, "field 'll_car_gua'", LinearLayout.class);
    carGuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_driver, "field 'll_car_driver' and method 'onViewClicked'");
    target.ll_car_driver = Utils.castView(view, R.id.ll_car_driver, "field 'll_car_driver'", LinearLayout.class);
    carDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_car_driver = Utils.findRequiredViewAsType(source, R.id.tv_car_driver, "field 'tv_car_driver'", TextView.class);
    target.tv_car_gua = Utils.findRequiredViewAsType(source, R.id.tv_car_gua, "field 'tv_car_gua'", TextView.class);
    // Ten arrow images are bound by ids arrow1 to arrow10, none of them clickable. Each is a
    // separate required lookup, so removing any of them from the layout makes construction fail.
    target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
    target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
    target.arrow3 = Utils.findRequiredViewAsType(source, R.id.arrow3, "field 'arrow3'", ImageView.class);
    target.arrow4 = Utils.findRequiredViewAsType(source, R.id.arrow4, "field 'arrow4'", ImageView.class);
    target.arrow5 = Utils.findRequiredViewAsType(source, R.id.arrow5, "field 'arrow5'", ImageView.class);
    target.arrow6 = Utils.findRequiredViewAsType(source, R.id.arrow6, "field 'arrow6'", ImageView.class);
    target.arrow7 = Utils.findRequiredViewAsType(source, R.id.arrow7, "field 'arrow7'", ImageView.class);
    target.arrow8 = Utils.findRequiredViewAsType(source, R.id.arrow8, "field 'arrow8'", ImageView.class);
    target.arrow9 = Utils.findRequiredViewAsType(source, R.id.arrow9, "field 'arrow9'", ImageView.class);
    target.arrow10 = Utils.findRequiredViewAsType(source, R.id.arrow10, "field 'arrow10'", ImageView.class);
    // These three inputs use camel-case ids (etSyr, etClsbh, etSyxz) rather than the underscore
    // ids above. R.id constants match layout ids literally, so the layout must keep these exact
    // ids.
    target.etSyr = Utils.findRequiredViewAsType(source, R.id.etSyr, "field 'etSyr'", EditText.class);
    target.etClsbh = Utils.findRequiredViewAsType(source, R.id.etClsbh, "field 'etClsbh'", EditText.class);
    target.etSyxz = Utils.findRequiredViewAsType(source, R.id.etSyxz, "field 'etSyxz'", EditText.class);
    // The last clickable widget; its binder field colorTypeView is also the last listener cleared
    // in unbind().
    view = Utils.findRequiredView(source, R.id.llColorType, "field 'llColorType' and method 'onViewClicked'");
    target.llColorType = Utils.castView(view, R.id.llColorType, "field 'llColorType'", LinearLayout.class);
    colorTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvColorType = Utils.findRequiredViewAsType(source, R.id.tvColorType, "field 'tvColorType'", TextView.class);
    target.ivArrowColor = Utils.findRequiredViewAsType(source, R.id.ivArrowColor, "field 'ivArrowColor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAuthenticationActivity target = this.target;
    // A second call finds target null and throws, instead of silently doing nothing, which exposes
    // double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above trips on any later call; the clearing below works on the
    // local copy.
    this.target = null;

    // Nulling the activity's widget fields drops its references into the view tree. Any activity
    // code that reads these fields afterwards gets null.
    target.ivBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.titlebar = null;
    target.llOpinionGroup = null;
    target.tvOpinion = null;
    target.etCarPlate = null;
    target.ll_car_oil = null;
    target.ll_oil_type = null;
    target.tvCarType = null;
    target.llCarType = null;
    target.tv_car_oil = null;
    target.tv_car_plate_type = null;
    target.ll_car_plate_type = null;
    target.llCarLength = null;
    target.edtDeadLoad = null;
    target.etWeightNum = null;
    target.etRoadTransportNum = null;
    target.etJyxkzhNum = null;
    target.tvRoadTransportDateStart = null;
    target.llRoadTransportDateStart = null;
    target.tvRoadTransportDateEnd = null;
    target.llRoadTransportDateEnd = null;
    target.ivRoadTransprot = null;
    target.rlRoadTransprot = null;
    target.etDrivingLisenceNum = null;
    target.tvDriveDateStart = null;
    target.llDriveDateStart = null;
    target.tvDriveDateEnd = null;
    target.llDriveDateEnd = null;
    target.ivDriveLisenceFront = null;
    target.rlDriveLisenceFront = null;
    target.ivDriveLisenceReverse = null;
    target.rlDriveLisenceReverse = null;
    target.etRemark = null;
    target.btnAddCar = null;
    target.btnAuditProgressInquiry = null;
    target.main = null;
    target.ll_road_trans = null;
    target.ll_drive_front = null;
    target.ll_drive_reverse = null;
    target.ll_car_gua = null;
    target.ll_car_driver = null;
    target.tv_car_driver = null;
    target.tv_car_gua = null;
    target.arrow1 = null;
    target.arrow2 = null;
    target.arrow3 = null;
    target.arrow4 = null;
    target.arrow5 = null;
    target.arrow6 = null;
    target.arrow7 = null;
    target.arrow8 = null;
    target.arrow9 = null;
    target.arrow10 = null;
    target.etSyr = null;
    target.etClsbh = null;
    target.etSyxz = null;
    target.llColorType = null;
    target.tvColorType = null;
    target.ivArrowColor = null;

    // Each listener is removed from its widget before the binder's reference is dropped, so the
    // view no longer holds a listener that captures the activity. All twenty fields are non-null
    // here, because the constructor assigns every one before it can return.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    carOilView.setOnClickListener(null);
    carOilView = null;
    carTypeView.setOnClickListener(null);
    carTypeView = null;
    carPlateTypeView.setOnClickListener(null);
    carPlateTypeView = null;
    carLengthView.setOnClickListener(null);
    carLengthView = null;
    roadTransportDateStartView.setOnClickListener(null);
    roadTransportDateStartView = null;
    roadTransportDateEndView.setOnClickListener(null);
    roadTransportDateEndView = null;
    roadTransprotView.setOnClickListener(null);
    roadTransprotView = null;
    driveDateStartView.setOnClickListener(null);
    driveDateStartView = null;
    driveDateEndView.setOnClickListener(null);
    driveDateEndView = null;
    driveLisenceFrontView.setOnClickListener(null);
    driveLisenceFrontView = null;
    driveLisenceReverseView.setOnClickListener(null);
    driveLisenceReverseView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
    auditProgressInquiryView.setOnClickListener(null);
    auditProgressInquiryView = null;
    roadTransView.setOnClickListener(null);
    roadTransView = null;
    driveFrontView.setOnClickListener(null);
    driveFrontView = null;
    driveReverseView.setOnClickListener(null);
    driveReverseView = null;
    carGuaView.setOnClickListener(null);
    carGuaView = null;
    carDriverView.setOnClickListener(null);
    carDriverView = null;
    // A new clickable widget needs three things: a binder field, a listener in the constructor,
    // and a pair of lines here. Leaving out the pair keeps the listener, and with it the activity,
    // reachable from that view.
    colorTypeView.setOnClickListener(null);
    colorTypeView = null;
  }
}
