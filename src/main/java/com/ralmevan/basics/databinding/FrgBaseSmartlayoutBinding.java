/*
 * Binds frg_base_smartlayout, whose RelativeLayout root contains a RecyclerView, an ImageView and
 * a SmartRefreshLayout. The inflate overloads read the layout and call bind. bind resolves
 * base_recycler, base_swipe_nothing and refreshLayout in that order, and stops at the first one
 * that is absent. headerNestLayout is not looked up: it is the root itself, so a caller holding it
 * and one calling getRoot share one view.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.base.res.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FrgBaseSmartlayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView baseRecycler;

    @NonNull
    public final ImageView baseSwipeNothing;

    @NonNull
    public final RelativeLayout headerNestLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * All arguments come from bind, and headerNestLayout and rootView are the same reference.
     */
    private FrgBaseSmartlayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView baseRecycler, @NonNull ImageView baseSwipeNothing,
            @NonNull RelativeLayout headerNestLayout, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.baseRecycler = baseRecycler;
        this.baseSwipeNothing = baseSwipeNothing;
        this.headerNestLayout = headerNestLayout;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgBaseSmartlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgBaseSmartlayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, is returned and handed
        // to bind.
        View root = inflater.inflate(R.layout.frg_base_smartlayout, parent, false);
        // A true flag requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgBaseSmartlayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If both base_recycler and refreshLayout are missing, only base_recycler is reported,
        // because the first break ends the block.
        missingId: {
            id = R.id.base_recycler;
            RecyclerView baseRecycler = rootView.findViewById(id);
            if (baseRecycler == null) {
                break missingId;
            }

            id = R.id.base_swipe_nothing;
            ImageView baseSwipeNothing = rootView.findViewById(id);
            if (baseSwipeNothing == null) {
                break missingId;
            }

            // The cast cannot produce null, so no break follows it. A non-RelativeLayout root
            // throws ClassCastException here.
            RelativeLayout headerNestLayout = (RelativeLayout) rootView;

            id = R.id.refreshLayout;
            // findViewById is generic, so the cast to SmartRefreshLayout happens at this
            // assignment. A view of another class under this id throws ClassCastException rather
            // than returning null.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FrgBaseSmartlayoutBinding((RelativeLayout) rootView, baseRecycler,
                    baseSwipeNothing, headerNestLayout, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
