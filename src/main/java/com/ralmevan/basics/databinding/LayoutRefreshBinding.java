/*
 * Wraps layout_refresh, whose root is a NestHeader with no bound children, so callers reach it
 * only through getRoot. The inflate overloads delegate to bind, which null-checks and casts the
 * root.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.base.res.R;

import com.teldaria.normalstyle.NestHeader;

public final class LayoutRefreshBinding implements ViewBinding {
    @NonNull
    private final NestHeader rootView;

    private LayoutRefreshBinding(@NonNull NestHeader rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestHeader getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached header with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the returned view is the NestHeader itself, which bind
        // requires.
        View root = inflater.inflate(R.layout.layout_refresh, parent, false);
        // A true flag needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRefreshBinding bind(@NonNull View rootView) {
        // A null cast would pass, so this is the only point where a null root is rejected.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        return new LayoutRefreshBinding((NestHeader) rootView);
    }
}
