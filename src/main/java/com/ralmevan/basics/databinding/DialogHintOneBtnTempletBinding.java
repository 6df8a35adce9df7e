/*
 * Binds the one-button hint dialog layout: a LinearLayout root holding TextViews for the button,
 * the content and the title. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, then hand it to bind. bind searches the root and its descendants by id and
 * either returns a fully populated holder or throws a NullPointerException naming the first id it
 * could not find.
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

import com.app.res.R;

public final class DialogHintOneBtnTempletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogHintOneBtnTempletButton;

  @NonNull
  public final TextView dialogHintOneBtnTempletContent;

  @NonNull
  public final TextView dialogHintOneBtnTempletTitle;

  private DialogHintOneBtnTempletBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogHintOneBtnTempletButton,
      @NonNull TextView dialogHintOneBtnTempletContent,
      @NonNull TextView dialogHintOneBtnTempletTitle) {
    this.rootView = rootView;
    this.dialogHintOneBtnTempletButton = dialogHintOneBtnTempletButton;
    this.dialogHintOneBtnTempletContent = dialogHintOneBtnTempletContent;
    this.dialogHintOneBtnTempletTitle = dialogHintOneBtnTempletTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintOneBtnTempletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintOneBtnTempletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the inflated root, not the parent, is returned; bind
    // depends on that to find the children beneath it.
    View root = inflater.inflate(R.layout.dialog_hint_one_btn_templet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintOneBtnTempletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run as button, content, title; if several are missing, only the first in this
      // order appears in the error.
      id = R.id.dialogHintOneBtnTempletButton;
      TextView dialogHintOneBtnTempletButton = rootView.findViewById(id);
      if (dialogHintOneBtnTempletButton == null) {
        break missingId;
      }

      id = R.id.dialogHintOneBtnTempletContent;
      TextView dialogHintOneBtnTempletContent = rootView.findViewById(id);
      if (dialogHintOneBtnTempletContent == null) {
        break missingId;
      }

      id = R.id.dialogHintOneBtnTempletTitle;
      TextView dialogHintOneBtnTempletTitle = rootView.findViewById(id);
      if (dialogHintOneBtnTempletTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException rather than
      // the missing-view error.
      return new DialogHintOneBtnTempletBinding((LinearLayout) rootView,
          dialogHintOneBtnTempletButton, dialogHintOneBtnTempletContent, dialogHintOneBtnTempletTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
