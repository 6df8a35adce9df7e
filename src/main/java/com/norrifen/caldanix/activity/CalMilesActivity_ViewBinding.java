/*
 * Connects the CalMilesActivity screen to its layout. The screen has a map, start and end address
 * rows, three selectable choice rows, a price input, a total and a swap control. The constructor
 * finds each required view by id and stores it in the activity's fields. It also gives seven views
 * debouncing click listeners that all call the same onViewClicked(View), so the activity must tell
 * the clicks apart by the view passed in. unbind undoes both steps and may be called once.
 */
package com.norrifen.caldanix.activity;

import android.view.View;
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

import com.amap.api.maps.MapView;
import com.norrifen.caldanix.R;

public class CalMilesActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and it doubles as the already-unbound marker.
     */
    private CalMilesActivity activity;
    /**
     * The seven clickable views are kept here, apart from the activity fields, so unbind can still
     * remove their listeners after those fields are nulled.
     */
    private View titleBackView;
    private View startAddressView;
    private View endAddressView;
    private View choice1View;
    private View choice2View;
    private View choice3View;
    /**
     * iv_transform has no activity field at all, so this is the only reference the binding keeps
     * to it.
     */
    private View transformView;

    @UiThread
    public CalMilesActivity_ViewBinding(CalMilesActivity target) {
        // Convenience form that binds against the whole window. The content view must be set
        // before this is called.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        CalMilesActivity target = activity;
        // A second call throws IllegalStateException because the first call left activity null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Every bound field is reset so the activity stops referencing views after unbind; the
        // views themselves are untouched.
        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.titlebar = null;
        target.map = null;
        target.tvStartAddress = null;
        target.llStartAddress = null;
        target.tvEndAddress = null;
        target.llEndAddress = null;
        target.ivImage1 = null;
        target.tvText1 = null;
        target.llChoice1 = null;
        target.ivImage2 = null;
        target.tvText2 = null;
        target.llChoice2 = null;
        target.ivImage3 = null;
        target.tvText3 = null;
        target.llChoice3 = null;
        target.tvDiatance = null;
        target.llChoiceInfo = null;
        target.etPrice = null;
        target.tvTotalPrice = null;
        target.llBottom = null;
        target.arrow2 = null;
        target.arrow1 = null;

        // Listeners are removed only after the fields are cleared, which works because these
        // private references are independent of the activity's fields.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        startAddressView.setOnClickListener(null);
        startAddressView = null;
        endAddressView.setOnClickListener(null);
        endAddressView = null;
        choice1View.setOnClickListener(null);
        choice1View = null;
        choice2View.setOnClickListener(null);
        choice2View = null;
        choice3View.setOnClickListener(null);
        choice3View = null;
        transformView.setOnClickListener(null);
        transformView = null;
    }

    @UiThread
    public CalMilesActivity_ViewBinding(final CalMilesActivity activity, View source) {
        // Stored before any lookup, so a lookup that throws still leaves this set, but such a
        // binding is never returned to a caller.
        this.activity = activity;

        // The lookups run in order, and a missing id or wrong view type throws on the first
        // failure, leaving later fields unassigned.
        activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        // Clickable views are fetched as plain View first, so the same reference can be cast for
        // the field and kept for listener removal. The description string names both the field and
        // the method for error messages.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        activity.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        titleBackView = view;
        // Delegates to the shared handler. A click arriving before the previous debounced click is
        // re-enabled on the main thread is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        activity.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        activity.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        activity.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        // Only the view reference is bound here; the map's lifecycle calls are left to the
        // activity.
        activity.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        activity.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        // The whole start-address row is clickable, while tvStartAddress inside it is only a
        // display field.
        view = Utils.findRequiredView(source, R.id.ll_start_address, "field 'llStartAddress' and method 'onViewClicked'");
        activity.llStartAddress = Utils.castView(view, R.id.ll_start_address, "field 'llStartAddress'", LinearLayout.class);
        startAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_end_address, "field 'llEndAddress' and method 'onViewClicked'");
        activity.llEndAddress = Utils.castView(view, R.id.ll_end_address, "field 'llEndAddress'", LinearLayout.class);
        endAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
        activity.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
        // Choice rows 1 to 3 follow the same pattern: an image and a text field plus a clickable
        // container, each routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_choice1, "field 'llChoice1' and method 'onViewClicked'");
        activity.llChoice1 = Utils.castView(view, R.id.ll_choice1, "field 'llChoice1'", LinearLayout.class);
        choice1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
        activity.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_choice2, "field 'llChoice2' and method 'onViewClicked'");
        activity.llChoice2 = Utils.castView(view, R.id.ll_choice2, "field 'llChoice2'", LinearLayout.class);
        choice2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
        activity.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_choice3, "field 'llChoice3' and method 'onViewClicked'");
        activity.llChoice3 = Utils.castView(view, R.id.ll_choice3, "field 'llChoice3'", LinearLayout.class);
        choice3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The field name tvDiatance is used exactly as the activity declares it; changing it here
        // alone would not compile.
        activity.tvDiatance = Utils.findRequiredViewAsType(source, R.id.tv_diatance, "field 'tvDiatance'", TextView.class);
        activity.llChoiceInfo = Utils.findRequiredViewAsType(source, R.id.ll_choice_info, "field 'llChoiceInfo'", LinearLayout.class);
        // etPrice is bound as an EditText with no listener here, so any reaction to typed input
        // must be set up in the activity.
        activity.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        activity.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        activity.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        activity.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
        activity.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
        // Bound for its click only: the description names just the method, and no activity field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.iv_transform, "method 'onViewClicked'");
        transformView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }
}
