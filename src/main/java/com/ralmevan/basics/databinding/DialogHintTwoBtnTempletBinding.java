/*
 * Binds the two-button hint dialog layout: a LinearLayout root with four TextViews for cancel,
 * confirm, content and title. Callers get an instance either from inflate, which inflates the
 * layout and optionally attaches it, or from bind on an existing view tree. bind resolves the four
 * children one after another and constructs the holder only once all are non-null, so the public
 * fields can be used without null checks.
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

public final class DialogHintTwoBtnTempletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogHintTwoBtnTempletCancel;

  @NonNull
  public final TextView dialogHintTwoBtnTempletConfirm;

  @NonNull
  public final TextView dialogHintTwoBtnTempletContent;

  @NonNull
  public final TextView dialogHintTwoBtnTempletTitle;

  private DialogHintTwoBtnTempletBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogHintTwoBtnTempletCancel,
      @NonNull TextView dialogHintTwoBtnTempletConfirm,
      @NonNull TextView dialogHintTwoBtnTempletContent,
      @NonNull TextView dialogHintTwoBtnTempletTitle) {
    this.rootView = rootView;
    this.dialogHintTwoBtnTempletCancel = dialogHintTwoBtnTempletCancel;
    this.dialogHintTwoBtnTempletConfirm = dialogHintTwoBtnTempletConfirm;
    this.dialogHintTwoBtnTempletContent = dialogHintTwoBtnTempletContent;
    this.dialogHintTwoBtnTempletTitle = dialogHintTwoBtnTempletTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintTwoBtnTempletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then carries no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintTwoBtnTempletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, when requested, is a separate addView,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_hint_two_btn_templet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintTwoBtnTempletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The four lookups go cancel, confirm, content, title, and the first null ends the block.
      id = R.id.dialogHintTwoBtnTempletCancel;
      TextView dialogHintTwoBtnTempletCancel = rootView.findViewById(id);
      if (dialogHintTwoBtnTempletCancel == null) {
        break missingId;
      }

      id = R.id.dialogHintTwoBtnTempletConfirm;
      TextView dialogHintTwoBtnTempletConfirm = rootView.findViewById(id);
      if (dialogHintTwoBtnTempletConfirm == null) {
        break missingId;
      }

      id = R.id.dialogHintTwoBtnTempletContent;
      TextView dialogHintTwoBtnTempletContent = rootView.findViewById(id);
      if (dialogHintTwoBtnTempletContent == null) {
        break missingId;
      }

      id = R.id.dialogHintTwoBtnTempletTitle;
      TextView dialogHintTwoBtnTempletTitle = rootView.findViewById(id);
      if (dialogHintTwoBtnTempletTitle == null) {
        break missingId;
      }

      return new DialogHintTwoBtnTempletBinding((LinearLayout) rootView,
          dialogHintTwoBtnTempletCancel, dialogHintTwoBtnTempletConfirm, dialogHintTwoBtnTempletContent,
          dialogHintTwoBtnTempletTitle);
    }
    // Because id is reassigned before each lookup, it names the failing child. For example, with
    // title missing, the message carries the resource name of R.id.dialogHintTwoBtnTempletTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
