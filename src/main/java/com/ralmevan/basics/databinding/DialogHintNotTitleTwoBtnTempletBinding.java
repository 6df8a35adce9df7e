/*
 * Binds the hint dialog layout that has no title: a LinearLayout root holding three TextViews for
 * cancel, confirm and content. Both inflate overloads lead to bind, which resolves the children in
 * the order cancel, confirm, content. It builds the holder only when all three are found. The
 * fields are final and are set once in the private constructor, so every instance has all of its
 * views present.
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

public final class DialogHintNotTitleTwoBtnTempletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogHintNotTitleTwoBtnTempletCancel;

  @NonNull
  public final TextView dialogHintNotTitleTwoBtnTempletConfirm;

  @NonNull
  public final TextView dialogHintNotTitleTwoBtnTempletContext;

  private DialogHintNotTitleTwoBtnTempletBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogHintNotTitleTwoBtnTempletCancel,
      @NonNull TextView dialogHintNotTitleTwoBtnTempletConfirm,
      @NonNull TextView dialogHintNotTitleTwoBtnTempletContext) {
    this.rootView = rootView;
    this.dialogHintNotTitleTwoBtnTempletCancel = dialogHintNotTitleTwoBtnTempletCancel;
    this.dialogHintNotTitleTwoBtnTempletConfirm = dialogHintNotTitleTwoBtnTempletConfirm;
    this.dialogHintNotTitleTwoBtnTempletContext = dialogHintNotTitleTwoBtnTempletContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintNotTitleTwoBtnTempletBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintNotTitleTwoBtnTempletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attachment happens through addView, so a
    // null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.dialog_hint_not_title_two_btn_templet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintNotTitleTwoBtnTempletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogHintNotTitleTwoBtnTempletCancel;
      TextView dialogHintNotTitleTwoBtnTempletCancel = rootView.findViewById(id);
      if (dialogHintNotTitleTwoBtnTempletCancel == null) {
        break missingId;
      }

      id = R.id.dialogHintNotTitleTwoBtnTempletConfirm;
      TextView dialogHintNotTitleTwoBtnTempletConfirm = rootView.findViewById(id);
      if (dialogHintNotTitleTwoBtnTempletConfirm == null) {
        break missingId;
      }

      id = R.id.dialogHintNotTitleTwoBtnTempletContext;
      TextView dialogHintNotTitleTwoBtnTempletContext = rootView.findViewById(id);
      if (dialogHintNotTitleTwoBtnTempletContext == null) {
        break missingId;
      }

      return new DialogHintNotTitleTwoBtnTempletBinding((LinearLayout) rootView,
          dialogHintNotTitleTwoBtnTempletCancel, dialogHintNotTitleTwoBtnTempletConfirm,
          dialogHintNotTitleTwoBtnTempletContext);
    }
    // id still holds the lookup that failed. For example, if cancel and confirm resolve but
    // content does not, id is R.id.dialogHintNotTitleTwoBtnTempletContext, and the message ends
    // with that entry's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
