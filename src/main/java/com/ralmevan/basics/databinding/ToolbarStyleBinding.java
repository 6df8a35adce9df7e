/*
 * Binds toolbar_style, whose root is an androidx Toolbar with a single bound title TextView. The
 * inflate overloads delegate to bind. bind casts the root into both rootView and toolbarStyle,
 * then looks up toolbar_style_title.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import app.base.res.R;

public final class ToolbarStyleBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    /**
     * This field is the root itself, the same reference getRoot returns.
     */
    @NonNull
    public final Toolbar toolbarStyle;

    @NonNull
    public final TextView toolbarStyleTitle;

    private ToolbarStyleBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarStyle,
            @NonNull TextView toolbarStyleTitle) {
        this.rootView = rootView;
        this.toolbarStyle = toolbarStyle;
        this.toolbarStyleTitle = toolbarStyleTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the toolbar has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the Toolbar itself, which bind needs for its casts.
        View root = inflater.inflate(R.layout.toolbar_style, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarStyleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // This cast runs first. A wrong root class throws ClassCastException before the title
            // is searched.
            Toolbar toolbarStyle = (Toolbar) rootView;

            id = R.id.toolbar_style_title;
            TextView toolbarStyleTitle = rootView.findViewById(id);
            if (toolbarStyleTitle == null) {
                break missingId;
            }

            return new ToolbarStyleBinding((Toolbar) rootView, toolbarStyle, toolbarStyleTitle);
        }
        // Only one lookup can fail, so the message here always names toolbar_style_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
