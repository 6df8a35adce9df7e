/*
 * Wraps layout_loadmore, whose root is a NestFooter with no bound children, so the binding exposes
 * only getRoot. The inflate overloads delegate to bind, which checks the root for null and casts
 * it.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.base.res.R;

import com.teldaria.base.NestFooter;

public final class LayoutLoadmoreBinding implements ViewBinding {
    @NonNull
    private final NestFooter rootView;

    private LayoutLoadmoreBinding(@NonNull NestFooter rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestFooter getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the NestFooter as the returned view. Any attaching is done below.
        View root = inflater.inflate(R.layout.layout_loadmore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadmoreBinding bind(@NonNull View rootView) {
        // This check matters because casting null succeeds in Java, so without it a null root
        // would be wrapped silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a NestFooter.
        return new LayoutLoadmoreBinding((NestFooter) rootView);
    }
}
