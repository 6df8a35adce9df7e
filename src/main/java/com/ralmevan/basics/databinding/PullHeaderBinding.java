/*
 * Binds pull_header by inflating it straight into a required parent and using that parent as the
 * root. bind resolves header_arrow, header_hint, header_progressbar and header_text in that order
 * under the given view. It throws a NullPointerException with the resource name of the first one
 * that is absent.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.base.res.R;

public final class PullHeaderBinding implements ViewBinding {
    /**
     * This field is the parent passed to inflate, or whatever view bind received, kept as a plain
     * View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView headerArrow;

    @NonNull
    public final TextView headerHint;

    @NonNull
    public final ProgressBar headerProgressbar;

    @NonNull
    public final LinearLayout headerText;

    private PullHeaderBinding(@NonNull View rootView, @NonNull ImageView headerArrow,
            @NonNull TextView headerHint, @NonNull ProgressBar headerProgressbar,
            @NonNull LinearLayout headerText) {
        this.rootView = rootView;
        this.headerArrow = headerArrow;
        this.headerHint = headerHint;
        this.headerProgressbar = headerProgressbar;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PullHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before inflating, so nothing is inflated without a place to
        // attach.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches to parent because parent is non-null. bind then searches
        // parent directly.
        inflater.inflate(R.layout.pull_header, parent);
        return bind(parent);
    }

    @NonNull
    public static PullHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If header_hint and header_text were both missing, only header_hint is reported, because
        // the block is left at the first null.
        missingId: {
            id = R.id.header_arrow;
            ImageView headerArrow = rootView.findViewById(id);
            if (headerArrow == null) {
                break missingId;
            }

            id = R.id.header_hint;
            TextView headerHint = rootView.findViewById(id);
            if (headerHint == null) {
                break missingId;
            }

            id = R.id.header_progressbar;
            ProgressBar headerProgressbar = rootView.findViewById(id);
            if (headerProgressbar == null) {
                break missingId;
            }

            id = R.id.header_text;
            LinearLayout headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }

            // Built only after all four lookups returned non-null.
            return new PullHeaderBinding(rootView, headerArrow, headerHint, headerProgressbar,
                    headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
