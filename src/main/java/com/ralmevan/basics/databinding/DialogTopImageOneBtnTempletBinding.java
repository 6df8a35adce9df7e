/*
 * Binds a dialog layout with a LinearLayout root holding a Button, a TextView for the text and an
 * ImageView for the image. Callers create it through inflate, which inflates the layout,
 * optionally attaches it and calls bind, or through bind on an existing tree. bind resolves the
 * three children in order and constructs the holder only when all of them exist.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.res.R;

public final class DialogTopImageOneBtnTempletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogTopImageOneBtnTempletButton;

  @NonNull
  public final TextView dialogTopImageOneBtnTempletContext;

  @NonNull
  public final ImageView dialogTopImageOneBtnTempletImage;

  private DialogTopImageOneBtnTempletBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogTopImageOneBtnTempletButton,
      @NonNull TextView dialogTopImageOneBtnTempletContext,
      @NonNull ImageView dialogTopImageOneBtnTempletImage) {
    this.rootView = rootView;
    this.dialogTopImageOneBtnTempletButton = dialogTopImageOneBtnTempletButton;
    this.dialogTopImageOneBtnTempletContext = dialogTopImageOneBtnTempletContext;
    this.dialogTopImageOneBtnTempletImage = dialogTopImageOneBtnTempletImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopImageOneBtnTempletBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopImageOneBtnTempletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the root view itself, which bind
    // needs, and gives it the parent's layout params. Attachment then happens by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_top_image_one_btn_templet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopImageOneBtnTempletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogTopImageOneBtnTempletButton;
      // findViewById's generic result is assigned to Button, so a view with this id but of an
      // unrelated class throws ClassCastException instead of reaching the missing-view path.
      Button dialogTopImageOneBtnTempletButton = rootView.findViewById(id);
      if (dialogTopImageOneBtnTempletButton == null) {
        break missingId;
      }

      id = R.id.dialogTopImageOneBtnTempletContext;
      TextView dialogTopImageOneBtnTempletContext = rootView.findViewById(id);
      if (dialogTopImageOneBtnTempletContext == null) {
        break missingId;
      }

      id = R.id.dialogTopImageOneBtnTempletImage;
      ImageView dialogTopImageOneBtnTempletImage = rootView.findViewById(id);
      if (dialogTopImageOneBtnTempletImage == null) {
        break missingId;
      }

      return new DialogTopImageOneBtnTempletBinding((LinearLayout) rootView,
          dialogTopImageOneBtnTempletButton, dialogTopImageOneBtnTempletContext,
          dialogTopImageOneBtnTempletImage);
    }
    // id still holds the last id tried, which is the one that returned null, so the message names
    // the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
