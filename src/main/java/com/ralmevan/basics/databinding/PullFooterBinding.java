/*
 * Binds pull_footer by inflating it directly into a caller-supplied parent, then treating that
 * parent as the root. It offers only one inflate, which requires a parent. bind looks up
 * footer_hint_textview and footer_progressbar under whatever view it is given, and throws naming
 * the first id it cannot find.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.base.res.R;

public final class PullFooterBinding implements ViewBinding {
    /**
     * This field holds the parent given to inflate, or the view given to bind. It is not a view
     * read from pull_footer.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView footerHintTextview;

    @NonNull
    public final ProgressBar footerProgressbar;

    private PullFooterBinding(@NonNull View rootView,
            @NonNull TextView footerHintTextview, @NonNull ProgressBar footerProgressbar) {
        this.rootView = rootView;
        this.footerHintTextview = footerHintTextview;
        this.footerProgressbar = footerProgressbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PullFooterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This fails early with a clear name. Otherwise inflate would run without attaching and
        // bind(null) would fail later.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this call attaches the inflated views to it. Its return value is
        // ignored because bind works from parent.
        inflater.inflate(R.layout.pull_footer, parent);
        // The lookups search the whole parent, not only the views just inflated.
        return bind(parent);
    }

    @NonNull
    public static PullFooterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.footer_hint_textview;
            TextView footerHintTextview = rootView.findViewById(id);
            if (footerHintTextview == null) {
                break missingId;
            }

            id = R.id.footer_progressbar;
            ProgressBar footerProgressbar = rootView.findViewById(id);
            if (footerProgressbar == null) {
                break missingId;
            }

            // No cast is needed because the root stays a plain View.
            return new PullFooterBinding(rootView, footerHintTextview, footerProgressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
