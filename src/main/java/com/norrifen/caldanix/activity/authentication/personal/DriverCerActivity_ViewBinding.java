/*
 * Binds DriverCerActivity's layout views into the activity's fields and routes their clicks back
 * into the activity, in the ButterKnife binding style. The constructor looks up each view by
 * resource id under a root view and assigns it to the matching activity field. For each clickable
 * view it also installs a DebouncingOnClickListener that forwards the click to one of the
 * activity's handler methods. Clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners after it has nulled the activity's fields. Bind only after the
 * activity's layout is inflated, and call unbind only once per binding.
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

/**
 * Holds the bound activity plus one View for each clickable binding. The activity reference also
 * serves as the flag unbind checks to tell whether the binding has already been cleared.
 */
public class DriverCerActivity_ViewBinding implements Unbinder {
    private DriverCerActivity activity;

    /**
     * Each of these holds the same view as a clickable activity field. Unbind uses it to clear
     * that view's listener after the activity field has been set to null. Views without a listener
     * get no field here.
     */
    private View ivTitleBackView;
    private View rlTitleRightView;
    private View llIdcardStartView;
    private View llIdcardEndView;
    private View rlIdcardFrontView;
    private View rlIdcardReverseView;
    private View llBusinessLicenseStartView;
    private View llBusinessLicenseEndView;
    private View llIdcardFrontView;
    private View llIdcardReverseView;
    private View llBusinessLicenseFrontView;
    private View btnCommitView;
    private View llHandleCardView;
    private View rlHandleCardView;
    private View rlBusinessLicenseFrontView;
    private View llQualificationLicenseStartView;
    private View llQualificationLicenseEndView;
    private View llQualificationLicenseFrontView;
    private View rlQualificationLicenseFrontView;
    private View zjlxGroupView;


    /**
     * Entry point for an activity: the window's decor view becomes the search root, so every id in
     * the whole window can be found. Calling it before the layout is set leaves the ids absent,
     * and the first required lookup throws.
     */
    @UiThread
    public DriverCerActivity_ViewBinding(DriverCerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view under source in a fixed order. Utils.findRequiredView throws
     * IllegalStateException when an id is missing, with the quoted description in the message.
     * castView throws when the view is not the declared class. A failure partway leaves the fields
     * and listeners assigned before it in place, and the caller gets no binding to unbind.
     */
    @UiThread
    public DriverCerActivity_ViewBinding(final DriverCerActivity target, View source) {
        // Stored first; unbind reads it back to reach the same activity and treats null as already
        // unbound.
        this.activity = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Each clickable view takes two steps: an untyped required lookup, then a cast to the
        // field's declared type, here RelativeLayout. The description names both the field and the
        // handler, so an error message points to both.
        View view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        // Kept separately because unbind sets target.ivTitleBack to null before it removes
        // listeners.
        ivTitleBackView = view;
        // The debouncing wrapper filters rapid repeated clicks before they reach the activity. The
        // anonymous class captures the final target, which is why unbind later removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so the shared handler can branch on its id.
                // Most clickable views in this class lead into this same method.
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        // Same pattern as the title back button. This view also reaches onViewClicked, so that
        // handler has to recognise rl_title_right's id as well.
        view = Utils.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight' and method 'onViewClicked'");
        target.rlTitleRight = Utils.castView(view, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        rlTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.tvIdcardStart = Utils.findRequiredViewAsType(source, R.id.tv_idcard_start, "field 'tvIdcardStart'", TextView.class);
        // The start and end rows of each date pair are separate clickable views, each forwarded to
        // onViewClicked with its own view. The matching tv fields are plain lookups with no
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_idcard_start, "field 'llIdcardStart' and method 'onViewClicked'");
        target.llIdcardStart = Utils.castView(view, R.id.ll_idcard_start, "field 'llIdcardStart'", LinearLayout.class);
        llIdcardStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvIdcardEnd = Utils.findRequiredViewAsType(source, R.id.tv_idcard_end, "field 'tvIdcardEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_idcard_end, "field 'llIdcardEnd' and method 'onViewClicked'");
        target.llIdcardEnd = Utils.castView(view, R.id.ll_idcard_end, "field 'llIdcardEnd'", LinearLayout.class);
        llIdcardEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
        // Both rl_idcard_front here and ll_idcard_front further down are clickable, and both reach
        // onViewClicked. The handler therefore receives two separate ids for the ID card front.
        view = Utils.findRequiredView(source, R.id.rl_idcard_front, "field 'rlIdcardFront' and method 'onViewClicked'");
        target.rlIdcardFront = Utils.castView(view, R.id.rl_idcard_front, "field 'rlIdcardFront'", RelativeLayout.class);
        rlIdcardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivIdcardReverse = Utils.findRequiredViewAsType(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_idcard_reverse, "field 'rlIdcardReverse' and method 'onViewClicked'");
        target.rlIdcardReverse = Utils.castView(view, R.id.rl_idcard_reverse, "field 'rlIdcardReverse'", RelativeLayout.class);
        rlIdcardReverseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Plain typed lookups like this one attach no listener, so nothing for them is kept in
        // this class or detached in unbind.
        target.etBusinessLicense = Utils.findRequiredViewAsType(source, R.id.et_business_license, "field 'etBusinessLicense'", EditText.class);
        target.tvBusinessLicenseStart = Utils.findRequiredViewAsType(source, R.id.tv_business_license_start, "field 'tvBusinessLicenseStart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_business_license_start, "field 'llBusinessLicenseStart' and method 'onViewClicked'");
        target.llBusinessLicenseStart = Utils.castView(view, R.id.ll_business_license_start, "field 'llBusinessLicenseStart'", LinearLayout.class);
        llBusinessLicenseStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvBusinessLicenseEnd = Utils.findRequiredViewAsType(source, R.id.tv_business_license_end, "field 'tvBusinessLicenseEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_business_license_end, "field 'llBusinessLicenseEnd' and method 'onViewClicked'");
        target.llBusinessLicenseEnd = Utils.castView(view, R.id.ll_business_license_end, "field 'llBusinessLicenseEnd'", LinearLayout.class);
        llBusinessLicenseEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivBusinessLicenseFront = Utils.findRequiredViewAsType(source, R.id.iv_business_license_front, "field 'ivBusinessLicenseFront'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_business_license_front, "field 'rlBusinessLicenseFront' and method 'onViewClicked'");
        target.rlBusinessLicenseFront = Utils.castView(view, R.id.rl_business_license_front, "field 'rlBusinessLicenseFront'", RelativeLayout.class);
        rlBusinessLicenseFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The commit button takes the same onViewClicked path as the picker rows; nothing in this
        // binding checks the form's contents before forwarding the click.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
        // Combined with rl_idcard_front above, the ID card front has two clickable ids that reach
        // the same handler; the reverse side below follows the same pairing.
        view = Utils.findRequiredView(source, R.id.ll_idcard_front, "field 'llIdcardFront' and method 'onViewClicked'");
        target.llIdcardFront = Utils.castView(view, R.id.ll_idcard_front, "field 'llIdcardFront'", LinearLayout.class);
        llIdcardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_idcard_reverse, "field 'llIdcardReverse' and method 'onViewClicked'");
        target.llIdcardReverse = Utils.castView(view, R.id.ll_idcard_reverse, "field 'llIdcardReverse'", LinearLayout.class);
        llIdcardReverseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_business_license_front, "field 'llBusinessLicenseFront' and method 'onViewClicked'");
        target.llBusinessLicenseFront = Utils.castView(view, R.id.ll_business_license_front, "field 'llBusinessLicenseFront'", LinearLayout.class);
        llBusinessLicenseFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivHandleCard = Utils.findRequiredViewAsType(source, R.id.iv_handle_card, "field 'ivHandleCard'", ImageView.class);
        // Unlike rl_handle_card below, this view calls the no-argument onRlHandleCardClicked. The
        // clicked view is not passed, so this handler cannot tell which view fired it.
        view = Utils.findRequiredView(source, R.id.ll_handle_card, "field 'llHandleCard' and method 'onRlHandleCardClicked'");
        target.llHandleCard = Utils.castView(view, R.id.ll_handle_card, "field 'llHandleCard'", LinearLayout.class);
        llHandleCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRlHandleCardClicked();
            }
        });
        // rl_handle_card goes to the generic onViewClicked instead, so the two handle-card views
        // reach different activity methods.
        view = Utils.findRequiredView(source, R.id.rl_handle_card, "field 'rlHandleCard' and method 'onViewClicked'");
        target.rlHandleCard = Utils.castView(view, R.id.rl_handle_card, "field 'rlHandleCard'", RelativeLayout.class);
        rlHandleCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etQualificationLicense = Utils.findRequiredViewAsType(source, R.id.et_qualification_license, "field 'etQualificationLicense'", EditText.class);
        target.tvQualificationLicenseStart = Utils.findRequiredViewAsType(source, R.id.tv_qualification_license_start, "field 'tvQualificationLicenseStart'", TextView.class);
        // The qualification licence date rows use their own no-argument handlers rather than
        // onViewClicked. Changing where they go means editing these doClick bodies, not the shared
        // handler.
        view = Utils.findRequiredView(source, R.id.ll_qualification_license_start, "field 'llQualificationLicenseStart' and method 'onLlQualificationLicenseStartClicked'");
        target.llQualificationLicenseStart = Utils.castView(view, R.id.ll_qualification_license_start, "field 'llQualificationLicenseStart'", LinearLayout.class);
        llQualificationLicenseStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLlQualificationLicenseStartClicked();
            }
        });
        target.tvQualificationLicenseEnd = Utils.findRequiredViewAsType(source, R.id.tv_qualification_license_end, "field 'tvQualificationLicenseEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qualification_license_end, "field 'llQualificationLicenseEnd' and method 'onLlQualificationLicenseEndClicked'");
        target.llQualificationLicenseEnd = Utils.castView(view, R.id.ll_qualification_license_end, "field 'llQualificationLicenseEnd'", LinearLayout.class);
        llQualificationLicenseEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLlQualificationLicenseEndClicked();
            }
        });
        target.ivQualificationLicenseFront = Utils.findRequiredViewAsType(source, R.id.iv_qualification_license_front, "field 'ivQualificationLicenseFront'", ImageView.class);
        // The ll_ view calls onRlQualificationLicenseFrontClicked, while the rl_ container just
        // below calls onViewClicked with its view.
        view = Utils.findRequiredView(source, R.id.ll_qualification_license_front, "field 'llQualificationLicenseFront' and method 'onRlQualificationLicenseFrontClicked'");
        target.llQualificationLicenseFront = Utils.castView(view, R.id.ll_qualification_license_front, "field 'llQualificationLicenseFront'", LinearLayout.class);
        llQualificationLicenseFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRlQualificationLicenseFrontClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qualification_license_front, "field 'rlQualificationLicenseFront' and method 'onViewClicked'");
        target.rlQualificationLicenseFront = Utils.castView(view, R.id.rl_qualification_license_front, "field 'rlQualificationLicenseFront'", RelativeLayout.class);
        rlQualificationLicenseFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The six arrow icons are display-only lookups with no listener. Ids arrow1 to arrow6 must
        // all exist in the layout, or binding fails at the first one missing.
        target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
        target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
        target.arrow3 = Utils.findRequiredViewAsType(source, R.id.arrow3, "field 'arrow3'", ImageView.class);
        target.arrow4 = Utils.findRequiredViewAsType(source, R.id.arrow4, "field 'arrow4'", ImageView.class);
        target.arrow5 = Utils.findRequiredViewAsType(source, R.id.arrow5, "field 'arrow5'", ImageView.class);
        target.arrow6 = Utils.findRequiredViewAsType(source, R.id.arrow6, "field 'arrow6'", ImageView.class);
        // etFzjg is bound to R.id.et_business_fzjg, so the field name and the id differ. Renaming
        // either side means updating this pairing and its description string.
        target.etFzjg = Utils.findRequiredViewAsType(source, R.id.et_business_fzjg, "field 'etFzjg'", EditText.class);
        // zjlxGroup is the last clickable binding; it too forwards to onViewClicked with its view
        // and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_business_zjlx_group, "field 'zjlxGroup' and method 'onViewClicked'");
        target.zjlxGroup = Utils.castView(view, R.id.ll_business_zjlx_group, "field 'zjlxGroup'", LinearLayout.class);
        zjlxGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvZjlx = Utils.findRequiredViewAsType(source, R.id.tv_business_zjlx, "field 'tvZjlx'", TextView.class);
        // Final lookup. Its id, ivArrowZjlx, is written in camelCase, and the layout has to
        // declare it with exactly that spelling.
        target.ivArrowZjlx = Utils.findRequiredViewAsType(source, R.id.ivArrowZjlx, "field 'ivArrowZjlx'", ImageView.class);
    }

    /**
     * Tears the binding down. It checks and clears the activity reference, sets every bound
     * activity field to null, then detaches the listeners from the clickable views held in this
     * object's fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        DriverCerActivity target = activity;
        // A second unbind throws instead of quietly doing nothing, because the first call already
        // set activity to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a repeat call is rejected by the check above even if a
        // later step failed.
        activity = null;

        // After these assignments the activity's view fields are null. Activity code that runs
        // after unbind and reads them gets a NullPointerException.
        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.titlebar = null;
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
        target.ivHandleCard = null;
        target.llHandleCard = null;
        target.rlHandleCard = null;
        target.etQualificationLicense = null;
        target.tvQualificationLicenseStart = null;
        target.llQualificationLicenseStart = null;
        target.tvQualificationLicenseEnd = null;
        target.llQualificationLicenseEnd = null;
        target.ivQualificationLicenseFront = null;
        target.llQualificationLicenseFront = null;
        target.rlQualificationLicenseFront = null;
        target.arrow1 = null;
        target.arrow2 = null;
        target.arrow3 = null;
        target.arrow4 = null;
        target.arrow5 = null;
        target.arrow6 = null;
        target.etFzjg = null;
        target.zjlxGroup = null;
        target.tvZjlx = null;
        target.ivArrowZjlx = null;

        // Listeners are removed through this object's own view fields because the activity fields
        // are already null. Removing them also drops each anonymous listener's captured reference
        // to the activity. Any clickable binding added to the constructor needs its own field and
        // a matching pair of lines here.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        rlTitleRightView.setOnClickListener(null);
        rlTitleRightView = null;
        llIdcardStartView.setOnClickListener(null);
        llIdcardStartView = null;
        llIdcardEndView.setOnClickListener(null);
        llIdcardEndView = null;
        rlIdcardFrontView.setOnClickListener(null);
        rlIdcardFrontView = null;
        rlIdcardReverseView.setOnClickListener(null);
        rlIdcardReverseView = null;
        llBusinessLicenseStartView.setOnClickListener(null);
        llBusinessLicenseStartView = null;
        llBusinessLicenseEndView.setOnClickListener(null);
        llBusinessLicenseEndView = null;
        rlBusinessLicenseFrontView.setOnClickListener(null);
        rlBusinessLicenseFrontView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        llIdcardFrontView.setOnClickListener(null);
        llIdcardFrontView = null;
        llIdcardReverseView.setOnClickListener(null);
        llIdcardReverseView = null;
        llBusinessLicenseFrontView.setOnClickListener(null);
        llBusinessLicenseFrontView = null;
        llHandleCardView.setOnClickListener(null);
        llHandleCardView = null;
        rlHandleCardView.setOnClickListener(null);
        rlHandleCardView = null;
        llQualificationLicenseStartView.setOnClickListener(null);
        llQualificationLicenseStartView = null;
        llQualificationLicenseEndView.setOnClickListener(null);
        llQualificationLicenseEndView = null;
        llQualificationLicenseFrontView.setOnClickListener(null);
        llQualificationLicenseFrontView = null;
        rlQualificationLicenseFrontView.setOnClickListener(null);
        rlQualificationLicenseFrontView = null;
        zjlxGroupView.setOnClickListener(null);
        zjlxGroupView = null;
    }
}
