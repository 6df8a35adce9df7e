/*
 * Binds frg_base_nestrefreshlayout, giving typed access to an ImageView and a RecyclerView inside
 * a TeldaRiaLayout root. The inflate overloads read the layout and delegate to bind. bind checks
 * base_swipe_nothing and then swipe_target, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.base.res.R;

import com.teldaria.normalstyle.TeldaRiaLayout;

/**
 * Binding for frg_base_nestrefreshlayout, whose root is itself the TeldaRiaLayout exposed as
 * headerNestLayout.
 */
public final class FrgBaseNestrefreshlayoutBinding implements ViewBinding {
    @NonNull
    private final TeldaRiaLayout rootView;

    @NonNull
    public final ImageView baseSwipeNothing;

    @NonNull
    public final TeldaRiaLayout headerNestLayout;

    @NonNull
    public final RecyclerView swipeTarget;

    /**
     * The constructor receives the root twice, once as rootView and once as headerNestLayout. Both
     * hold the same reference.
     */
    private FrgBaseNestrefreshlayoutBinding(@NonNull TeldaRiaLayout rootView,
            @NonNull ImageView baseSwipeNothing, @NonNull TeldaRiaLayout headerNestLayout,
            @NonNull RecyclerView swipeTarget) {
        this.rootView = rootView;
        this.baseSwipeNothing = baseSwipeNothing;
        this.headerNestLayout = headerNestLayout;
        this.swipeTarget = swipeTarget;
    }

    @Override
    @NonNull
    public TeldaRiaLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgBaseNestrefreshlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root that has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrgBaseNestrefreshlayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value. The parent, if given, only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.frg_base_nestrefreshlayout, parent, false);
        // A true flag with a null parent fails inside addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgBaseNestrefreshlayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.base_swipe_nothing;
            ImageView baseSwipeNothing = rootView.findViewById(id);
            if (baseSwipeNothing == null) {
                break missingId;
            }

            // This step is a cast, not a lookup, so it cannot break. id still holds the
            // base_swipe_nothing value until the next lookup overwrites it.
            TeldaRiaLayout headerNestLayout = (TeldaRiaLayout) rootView;

            // Because the cast above runs first, a root of the wrong class throws
            // ClassCastException even when swipe_target is also missing.
            id = R.id.swipe_target;
            RecyclerView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            return new FrgBaseNestrefreshlayoutBinding((TeldaRiaLayout) rootView,
                    baseSwipeNothing, headerNestLayout, swipeTarget);
        }
        // This line is reached only through a break. It turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
