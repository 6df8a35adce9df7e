/*
 * Wraps an inflated dialog layout whose root is a LinearLayout and keeps direct references to its
 * two text buttons, its message text and its image. Both inflate overloads read
 * R.layout.dialog_top_image_two_btn_templet and pass the root to bind. bind looks up the four
 * child ids in a fixed order and builds the instance, and it can also be called on a view that was
 * inflated elsewhere. The fields are final, so callers reach the child views through them instead
 * of calling findViewById again.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.base.res.R;

public final class DialogTopImageTwoBtnTempletBinding implements ViewBinding {
    /**
     * This is the same object that bind received, narrowed to LinearLayout. getRoot returns it so
     * the caller can attach or show it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogTopImageTwoBtnTempletCancel;

    @NonNull
    public final TextView dialogTopImageTwoBtnTempletConfirm;

    @NonNull
    public final TextView dialogTopImageTwoBtnTempletContext;

    @NonNull
    public final ImageView dialogTopImageTwoBtnTempletImage;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every child reference for null.
     */
    private DialogTopImageTwoBtnTempletBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogTopImageTwoBtnTempletCancel,
            @NonNull TextView dialogTopImageTwoBtnTempletConfirm,
            @NonNull TextView dialogTopImageTwoBtnTempletContext,
            @NonNull ImageView dialogTopImageTwoBtnTempletImage) {
        this.rootView = rootView;
        this.dialogTopImageTwoBtnTempletCancel = dialogTopImageTwoBtnTempletCancel;
        this.dialogTopImageTwoBtnTempletConfirm = dialogTopImageTwoBtnTempletConfirm;
        this.dialogTopImageTwoBtnTempletContext = dialogTopImageTwoBtnTempletContext;
        this.dialogTopImageTwoBtnTempletImage = dialogTopImageTwoBtnTempletImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTopImageTwoBtnTempletBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTopImageTwoBtnTempletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only supplies layout params, and attaching
        // is done by hand below, so bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.dialog_top_image_two_btn_templet, parent, false);
        // Passing true for attachToParent requires a non-null parent; with a null parent, addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTopImageTwoBtnTempletBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching. On the first null, the break leaves id naming
        // that view and skips the later lookups. For example, if cancel is found but confirm is
        // absent, the exception names the confirm id.
        missingId: {
            id = R.id.dialog_top_image_two_btn_templet_cancel;
            TextView dialogTopImageTwoBtnTempletCancel = rootView.findViewById(id);
            if (dialogTopImageTwoBtnTempletCancel == null) {
                break missingId;
            }

            id = R.id.dialog_top_image_two_btn_templet_confirm;
            TextView dialogTopImageTwoBtnTempletConfirm = rootView.findViewById(id);
            if (dialogTopImageTwoBtnTempletConfirm == null) {
                break missingId;
            }

            id = R.id.dialog_top_image_two_btn_templet_context;
            TextView dialogTopImageTwoBtnTempletContext = rootView.findViewById(id);
            if (dialogTopImageTwoBtnTempletContext == null) {
                break missingId;
            }

            id = R.id.dialog_top_image_two_btn_templet_image;
            ImageView dialogTopImageTwoBtnTempletImage = rootView.findViewById(id);
            if (dialogTopImageTwoBtnTempletImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
            return new DialogTopImageTwoBtnTempletBinding((LinearLayout) rootView,
                    dialogTopImageTwoBtnTempletCancel, dialogTopImageTwoBtnTempletConfirm,
                    dialogTopImageTwoBtnTempletContext, dialogTopImageTwoBtnTempletImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
