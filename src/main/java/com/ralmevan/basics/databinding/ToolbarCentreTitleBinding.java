/*
 * Binds toolbar_centre_title, whose root is an androidx Toolbar containing one bound TextView. The
 * inflate overloads read the layout and call bind. bind exposes the root twice, as rootView and
 * myToolbar, and looks up only toolbar_centre_title_right_button_title.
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

public final class ToolbarCentreTitleBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    /**
     * This field holds the same reference as rootView, obtained by casting the root, not by a
     * lookup.
     */
    @NonNull
    public final Toolbar myToolbar;

    @NonNull
    public final TextView toolbarCentreTitleRightButtonTitle;

    private ToolbarCentreTitleBinding(@NonNull Toolbar rootView, @NonNull Toolbar myToolbar,
            @NonNull TextView toolbarCentreTitleRightButtonTitle) {
        this.rootView = rootView;
        this.myToolbar = myToolbar;
        this.toolbarCentreTitleRightButtonTitle = toolbarCentreTitleRightButtonTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarCentreTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarCentreTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the Toolbar as the returned view, and the parent only lends layout params.
        View root = inflater.inflate(R.layout.toolbar_centre_title, parent, false);
        // A true flag needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarCentreTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The cast runs before any lookup. A root that is not an androidx Toolbar throws
            // ClassCastException before id is assigned.
            Toolbar myToolbar = (Toolbar) rootView;

            id = R.id.toolbar_centre_title_right_button_title;
            TextView toolbarCentreTitleRightButtonTitle = rootView.findViewById(id);
            if (toolbarCentreTitleRightButtonTitle == null) {
                break missingId;
            }

            return new ToolbarCentreTitleBinding((Toolbar) rootView, myToolbar,
                    toolbarCentreTitleRightButtonTitle);
        }
        // Reached only when the TextView lookup fails, so the message always names
        // toolbar_centre_title_right_button_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
