/*
 * Binds item_dialog_permission_show_mess, a LinearLayout holding two TextViews, tv_mess and
 * tv_title. The inflate overloads read the layout and call bind. bind checks tv_mess first and
 * then tv_title, and throws with the resource name of the first one it cannot find.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.base.res.R;

public final class ItemDialogPermissionShowMessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMess;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private: every instance is built in bind after both lookups succeed.
     */
    private ItemDialogPermissionShowMessBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvMess, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvMess = tvMess;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogPermissionShowMessBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogPermissionShowMessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated row as the result. Attaching, if asked, happens on the next
        // lines.
        View root = inflater.inflate(R.layout.item_dialog_permission_show_mess, parent, false);
        // attachToParent true with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogPermissionShowMessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so the break leaves it at the failing lookup. When both
        // views are absent the message names tv_mess, since tv_title is never searched.
        missingId: {
            id = R.id.tv_mess;
            TextView tvMess = rootView.findViewById(id);
            if (tvMess == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemDialogPermissionShowMessBinding((LinearLayout) rootView, tvMess, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
