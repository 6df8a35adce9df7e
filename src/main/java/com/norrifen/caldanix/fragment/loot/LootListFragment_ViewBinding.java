package com.norrifen.caldanix.fragment.loot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.norrifen.caldanix.R;

/**
 * Binds LootListFragment's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class LootListFragment_ViewBinding implements Unbinder {
    private LootListFragment target;
    private View viewTvEmptyRefresh;

    @UiThread
    public LootListFragment_ViewBinding(final LootListFragment target, View source) {
        this.target = target;
        View view;
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", BGARefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_empty_refresh, "field 'tv_empty_refresh' and method 'onViewClicked'");
        target.tv_empty_refresh = Utils.castView(view, R.id.tv_empty_refresh, "field 'tv_empty_refresh'", TextView.class);
        viewTvEmptyRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LootListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRefresh = null;
        target.rv = null;
        target.iv_empty = null;
        target.ll_empty = null;
        target.tv_empty = null;
        target.tv_empty_refresh = null;

        viewTvEmptyRefresh.setOnClickListener(null);
        viewTvEmptyRefresh = null;
    }
}
