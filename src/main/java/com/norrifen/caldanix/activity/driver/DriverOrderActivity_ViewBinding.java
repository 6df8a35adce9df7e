package com.norrifen.caldanix.activity.driver;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.SlidingTabLayout;
import com.norrifen.caldanix.R;

/**
 * Binds DriverOrderActivity's views (ButterKnife's generated shape); unbind clears them.
 */
public class DriverOrderActivity_ViewBinding implements Unbinder {
    private DriverOrderActivity target;

    @UiThread
    public DriverOrderActivity_ViewBinding(DriverOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverOrderActivity_ViewBinding(DriverOrderActivity target, View source) {
        this.target = target;
        target.stl = Utils.findRequiredViewAsType(source, R.id.news_stl_title, "field 'stl'", SlidingTabLayout.class);
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_centre_title_right_button_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stl = null;
        target.vpOrder = null;
        target.toolbar = null;
        target.tvTitle = null;
    }
}
