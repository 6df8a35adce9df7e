/*
 * Connects the views of a CarriersCerActivity screen to the activity's fields and sends clicks
 * from seventeen of those views to the activity's one onViewClicked method, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view by resource id
 * under a root view and casts it to the field's declared type. For each clickable view it also
 * attaches a debouncing click listener and keeps the view in a private field. unbind() undoes all
 * of this: it nulls every bound field on the activity, removes each stored listener and drops the
 * stored views. The binding can be used only once, because a second unbind() call throws.
 */
package com.norrifen.caldanix.activity.authentication.personal;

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

public class CarriersCerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set in the constructor and nulled in unbind(), so a
   * null value means the bindings have already been cleared.
   */
  private CarriersCerActivity target;

  /**
   * Each private View field here holds one clickable view, so that unbind() can remove its
   * listener later. The field is needed because the activity's own field for the same view is
   * nulled first.
   */
  private View titleBackView;

  private View titleRightView;

  private View idcardStartView;

  private View idcardEndView;

  private View idcardFrontView;

  private View idcardReverseView;

  private View businessLicenseStartView;

  private View businessLicenseEndView;

  private View businessLicenseFrontView;

  private View commitView;

  private View idcardFrontLayoutView;

  private View idcardReverseLayoutView;

  private View businessLicenseFrontLayoutView;

  private View transportLicenseStartView;

  private View transportLicenseEndView;

  private View transportLicenseFrontView;

  private View transportLicenseFrontLayoutView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window. The activity's content view must already be set, or the required lookups find nothing
   * and throw.
   */
  @UiThread
  public CarriersCerActivity_ViewBinding(CarriersCerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarriersCerActivity_ViewBinding(final CarriersCerActivity target, View source) {
    // Stored before any lookup, so the reference that unbind() later clears is in place.
    this.target = target;

    // Plain field binding with no listener. Views bound like this need no private field, because
    // unbind() only nulls the activity's reference to them.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Temporary reused for each clickable view. It is looked up untyped first, so the same object
    // can be cast into the activity field, saved in a private field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread message. A second tap landing before then on any of
    // these views is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view through unchanged. onViewClicked must therefore
        // tell the sources apart by the view's id, not by which listener fired.
        target.onViewClicked(p0);
      }
    });
    // The title texts and right-hand icon are bound only as fields. Taps on the title's right side
    // are caught by rl_title_right below.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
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
    // The input fields are bound only, with no listener. The activity reads their contents itself.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.tvIdcardStart = Utils.findRequiredViewAsType(source, R.id.tv_idcard_start, "field 'tvIdcardStart'", TextView.class);
    // The start-date row, not its text view at tv_idcard_start, receives the tap. The text view is
    // bound separately so the activity can show the chosen value.
    view = Utils.findRequiredView(source, R.id.ll_idcard_start, "field 'llIdcardStart' and method 'onViewClicked'");
    target.llIdcardStart = Utils.castView(view, R.id.ll_idcard_start, "field 'llIdcardStart'", LinearLayout.class);
    idcardStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdcardEnd = Utils.findRequiredViewAsType(source, R.id.tv_idcard_end, "field 'tvIdcardEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_idcard_end, "field 'llIdcardEnd' and method 'onViewClicked'");
    target.llIdcardEnd = Utils.castView(view, R.id.ll_idcard_end, "field 'llIdcardEnd'", LinearLayout.class);
    idcardEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
    // The relative layout around the front photo is clickable, and the ImageView inside it is
    // bound only for display.
    view = Utils.findRequiredView(source, R.id.rl_idcard_front, "field 'rlIdcardFront' and method 'onViewClicked'");
    target.rlIdcardFront = Utils.castView(view, R.id.rl_idcard_front, "field 'rlIdcardFront'", RelativeLayout.class);
    idcardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIdcardReverse = Utils.findRequiredViewAsType(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_idcard_reverse, "field 'rlIdcardReverse' and method 'onViewClicked'");
    target.rlIdcardReverse = Utils.castView(view, R.id.rl_idcard_reverse, "field 'rlIdcardReverse'", RelativeLayout.class);
    idcardReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The business license block repeats the ID card pattern: a number field, start and end rows
    // that take taps, and a front image region.
    target.etBusinessLicense = Utils.findRequiredViewAsType(source, R.id.et_business_license, "field 'etBusinessLicense'", EditText.class);
    target.tvBusinessLicenseStart = Utils.findRequiredViewAsType(source, R.id.tv_business_license_start, "field 'tvBusinessLicenseStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business_license_start, "field 'llBusinessLicenseStart' and method 'onViewClicked'");
    target.llBusinessLicenseStart = Utils.castView(view, R.id.ll_business_license_start, "field 'llBusinessLicenseStart'", LinearLayout.class);
    businessLicenseStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBusinessLicenseEnd = Utils.findRequiredViewAsType(source, R.id.tv_business_license_end, "field 'tvBusinessLicenseEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business_license_end, "field 'llBusinessLicenseEnd' and method 'onViewClicked'");
    target.llBusinessLicenseEnd = Utils.castView(view, R.id.ll_business_license_end, "field 'llBusinessLicenseEnd'", LinearLayout.class);
    businessLicenseEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBusinessLicenseFront = Utils.findRequiredViewAsType(source, R.id.iv_business_license_front, "field 'ivBusinessLicenseFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_business_license_front, "field 'rlBusinessLicenseFront' and method 'onViewClicked'");
    target.rlBusinessLicenseFront = Utils.castView(view, R.id.rl_business_license_front, "field 'rlBusinessLicenseFront'", RelativeLayout.class);
    businessLicenseFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button goes to the same onViewClicked as every other tappable view. Any
    // validation or submission happens there, keyed on btn_commit.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field. Its role is decided by the activity's own code.
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // ll_idcard_front is a second clickable view for the front ID card area, besides
    // rl_idcard_front. Both go to onViewClicked with different ids, so the handler must cover both
    // to react to either.
    view = Utils.findRequiredView(source, R.id.ll_idcard_front, "field 'llIdcardFront' and method 'onViewClicked'");
    target.llIdcardFront = Utils.castView(view, R.id.ll_idcard_front, "field 'llIdcardFront'", LinearLayout.class);
    idcardFrontLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with the front side, the reverse ID card area has two clickable views: rl_idcard_reverse
    // and this ll_idcard_reverse.
    view = Utils.findRequiredView(source, R.id.ll_idcard_reverse, "field 'llIdcardReverse' and method 'onViewClicked'");
    target.llIdcardReverse = Utils.castView(view, R.id.ll_idcard_reverse, "field 'llIdcardReverse'", LinearLayout.class);
    idcardReverseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The business license front likewise has a second clickable view, ll_business_license_front,
    // next to rl_business_license_front.
    view = Utils.findRequiredView(source, R.id.ll_business_license_front, "field 'llBusinessLicenseFront' and method 'onViewClicked'");
    target.llBusinessLicenseFront = Utils.castView(view, R.id.ll_business_license_front, "field 'llBusinessLicenseFront'", LinearLayout.class);
    businessLicenseFrontLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The transport license fields use snake_case names that match their ids. Each description
    // string quotes these exact field names, so renaming a field means changing its string to
    // match.
    target.et_transport_license = Utils.findRequiredViewAsType(source, R.id.et_transport_license, "field 'et_transport_license'", EditText.class);
    // Unlike the earlier blocks, the start row is bound before its text view. The order of
    // independent lookups does not change the result.
    view = Utils.findRequiredView(source, R.id.ll_transport_license_start, "field 'll_transport_license_start' and method 'onViewClicked'");
    target.ll_transport_license_start = Utils.castView(view, R.id.ll_transport_license_start, "field 'll_transport_license_start'", LinearLayout.class);
    transportLicenseStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_transport_license_start = Utils.findRequiredViewAsType(source, R.id.tv_transport_license_start, "field 'tv_transport_license_start'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_transport_license_end, "field 'll_transport_license_end' and method 'onViewClicked'");
    target.ll_transport_license_end = Utils.castView(view, R.id.ll_transport_license_end, "field 'll_transport_license_end'", LinearLayout.class);
    transportLicenseEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_transport_license_end = Utils.findRequiredViewAsType(source, R.id.tv_transport_license_end, "field 'tv_transport_license_end'", TextView.class);
    // The transport license front has both rl_transport_license_front here and
    // ll_transport_license_front further down as clickable views.
    view = Utils.findRequiredView(source, R.id.rl_transport_license_front, "field 'rl_transport_license_front' and method 'onViewClicked'");
    target.rl_transport_license_front = Utils.castView(view, R.id.rl_transport_license_front, "field 'rl_transport_license_front'", RelativeLayout.class);
    transportLicenseFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_transport_license_front = Utils.findRequiredViewAsType(source, R.id.iv_transport_license_front, "field 'iv_transport_license_front'", ImageView.class);
    // The six arrow images are bound as plain fields in order six down to one. They get no
    // listener, so unbind() only nulls them.
    target.iv_arrow6 = Utils.findRequiredViewAsType(source, R.id.iv_arrow6, "field 'iv_arrow6'", ImageView.class);
    target.iv_arrow5 = Utils.findRequiredViewAsType(source, R.id.iv_arrow5, "field 'iv_arrow5'", ImageView.class);
    target.iv_arrow4 = Utils.findRequiredViewAsType(source, R.id.iv_arrow4, "field 'iv_arrow4'", ImageView.class);
    target.iv_arrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow3, "field 'iv_arrow3'", ImageView.class);
    target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
    target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
    // Last clickable binding. Its stored view is the last one detached in unbind().
    view = Utils.findRequiredView(source, R.id.ll_transport_license_front, "field 'll_transport_license_front' and method 'onViewClicked'");
    target.ll_transport_license_front = Utils.castView(view, R.id.ll_transport_license_front, "field 'll_transport_license_front'", LinearLayout.class);
    transportLicenseFrontLayoutView = view;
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
    // Copied into a local so the fields can still be cleared after this.target is nulled.
    CarriersCerActivity target = this.target;
    // Guards against double release. After one successful unbind() the field is null, so any later
    // call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as spent before clearing fields. The guard above then holds even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views. Any code in
    // the activity that uses these fields afterwards gets a NullPointerException.
    target.ivBack = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.rlTitleRight = null;
    target.titlebar = null;
    target.etCompanyName = null;
    target.etUserName = null;
    target.etIdCard = null;
    target.tvIdcardStart = null;
    target.llIdcardStart = null;
    target.tvIdcardEnd = null;
    target.llIdcardEnd = null;
    target.ivIdcardFront = null;
    target.rlIdcardFront = null;
    target.ivIdcardReverse = null;
    target.rlIdcardReverse = null;
    target.etBusinessLicense = null;
    target.tvBusinessLicenseStart = null;
    target.llBusinessLicenseStart = null;
    target.tvBusinessLicenseEnd = null;
    target.llBusinessLicenseEnd = null;
    target.ivBusinessLicenseFront = null;
    target.rlBusinessLicenseFront = null;
    target.btnCommit = null;
    target.main = null;
    target.llIdcardFront = null;
    target.llIdcardReverse = null;
    target.llBusinessLicenseFront = null;
    target.et_transport_license = null;
    target.ll_transport_license_start = null;
    target.tv_transport_license_start = null;
    target.ll_transport_license_end = null;
    target.tv_transport_license_end = null;
    target.rl_transport_license_front = null;
    target.iv_transport_license_front = null;
    target.iv_arrow6 = null;
    target.iv_arrow5 = null;
    target.iv_arrow4 = null;
    target.iv_arrow3 = null;
    target.iv_arrow2 = null;
    target.iv_arrow1 = null;
    target.ll_transport_license_front = null;

    // Each stored view has its listener removed before the reference is dropped. Otherwise the
    // view would keep the anonymous listener, which captures the activity through target, and
    // could still forward taps to it. The same remove-then-null step is repeated for all seventeen
    // stored views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    idcardStartView.setOnClickListener(null);
    idcardStartView = null;
    idcardEndView.setOnClickListener(null);
    idcardEndView = null;
    idcardFrontView.setOnClickListener(null);
    idcardFrontView = null;
    idcardReverseView.setOnClickListener(null);
    idcardReverseView = null;
    businessLicenseStartView.setOnClickListener(null);
    businessLicenseStartView = null;
    businessLicenseEndView.setOnClickListener(null);
    businessLicenseEndView = null;
    businessLicenseFrontView.setOnClickListener(null);
    businessLicenseFrontView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    idcardFrontLayoutView.setOnClickListener(null);
    idcardFrontLayoutView = null;
    idcardReverseLayoutView.setOnClickListener(null);
    idcardReverseLayoutView = null;
    businessLicenseFrontLayoutView.setOnClickListener(null);
    businessLicenseFrontLayoutView = null;
    transportLicenseStartView.setOnClickListener(null);
    transportLicenseStartView = null;
    transportLicenseEndView.setOnClickListener(null);
    transportLicenseEndView = null;
    transportLicenseFrontView.setOnClickListener(null);
    transportLicenseFrontView = null;
    transportLicenseFrontLayoutView.setOnClickListener(null);
    // The last stored view is cleared here. After this the binding holds no references to the
    // activity or its views.
    transportLicenseFrontLayoutView = null;
  }
}
