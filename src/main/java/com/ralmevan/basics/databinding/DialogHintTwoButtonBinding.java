/*
 * Binds a two-button hint dialog layout with a LinearLayout root, four TextViews (content, left
 * button, right button, title) and one plain View field named dialogHintTwoButtonXian. Both
 * inflate overloads funnel into bind, which checks the five ids in declaration order. It returns a
 * holder only when every one of them resolves; otherwise it throws with the name of the first id
 * that did not.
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

public final class DialogHintTwoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogHintTwoButtonContent;

  @NonNull
  public final TextView dialogHintTwoButtonLeftbutton;

  @NonNull
  public final TextView dialogHintTwoButtonRightbutton;

  @NonNull
  public final TextView dialogHintTwoButtonTitle;

  @NonNull
  public final View dialogHintTwoButtonXian;

  private DialogHintTwoButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogHintTwoButtonContent,
      @NonNull TextView dialogHintTwoButtonLeftbutton,
      @NonNull TextView dialogHintTwoButtonRightbutton,
      @NonNull TextView dialogHintTwoButtonTitle, @NonNull View dialogHintTwoButtonXian) {
    this.rootView = rootView;
    this.dialogHintTwoButtonContent = dialogHintTwoButtonContent;
    this.dialogHintTwoButtonLeftbutton = dialogHintTwoButtonLeftbutton;
    this.dialogHintTwoButtonRightbutton = dialogHintTwoButtonRightbutton;
    this.dialogHintTwoButtonTitle = dialogHintTwoButtonTitle;
    this.dialogHintTwoButtonXian = dialogHintTwoButtonXian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the inflated root itself, which bind needs,
    // while still letting the parent shape its layout params.
    View root = inflater.inflate(R.layout.dialog_hint_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintTwoButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogHintTwoButtonContent;
      TextView dialogHintTwoButtonContent = rootView.findViewById(id);
      if (dialogHintTwoButtonContent == null) {
        break missingId;
      }

      id = R.id.dialogHintTwoButtonLeftbutton;
      TextView dialogHintTwoButtonLeftbutton = rootView.findViewById(id);
      if (dialogHintTwoButtonLeftbutton == null) {
        break missingId;
      }

      id = R.id.dialogHintTwoButtonRightbutton;
      TextView dialogHintTwoButtonRightbutton = rootView.findViewById(id);
      if (dialogHintTwoButtonRightbutton == null) {
        break missingId;
      }

      id = R.id.dialogHintTwoButtonTitle;
      TextView dialogHintTwoButtonTitle = rootView.findViewById(id);
      if (dialogHintTwoButtonTitle == null) {
        break missingId;
      }

      // This lookup is typed as View, so a widget of any class carrying this id satisfies it; only
      // its absence triggers the error.
      id = R.id.dialogHintTwoButtonXian;
      View dialogHintTwoButtonXian = rootView.findViewById(id);
      if (dialogHintTwoButtonXian == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new DialogHintTwoButtonBinding((LinearLayout) rootView, dialogHintTwoButtonContent,
          dialogHintTwoButtonLeftbutton, dialogHintTwoButtonRightbutton, dialogHintTwoButtonTitle,
          dialogHintTwoButtonXian);
    }
    // getResourceName turns the failing int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
