/*
 * Binds the activity_transfer_select layout, holding its two buttons, mobile EditText and one
 * plain View under field names that differ from their ids. inflate builds the tree unattached,
 * adds the root to parent on request and passes it to bind. bind needs all four ids to resolve
 * before the private constructor runs, and otherwise throws a NullPointerException with the
 * missing id's resource name.
 */
package com.caldanix.qrpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.base.R;

public final class ActivityTransferSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id btnCySkr; nextButton comes from btnNext.
   */
  @NonNull
  public final Button cySkrButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText mobileInput;

  /**
   * Bound from vLinkThree and typed only as View, so any widget class with that id passes bind.
   */
  @NonNull
  public final View linkThree;

  private ActivityTransferSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnCySkr,
      @NonNull Button btnNext, @NonNull EditText edtMobile, @NonNull View vLinkThree) {
    this.rootView = rootView;
    this.cySkrButton = btnCySkr;
    this.nextButton = btnNext;
    this.mobileInput = edtMobile;
    this.linkThree = vLinkThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // With btnCySkr present but btnNext missing, the block exits at the second step and the
      // message names btnNext.
      id = R.id.btnCySkr;
      Button btnCySkr = rootView.findViewById(id);
      if (btnCySkr == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = rootView.findViewById(id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.vLinkThree;
      View vLinkThree = rootView.findViewById(id);
      if (vLinkThree == null) {
        break missingId;
      }

      // All four lookups returned views, so no argument is null; only the root cast can still
      // fail.
      return new ActivityTransferSelectBinding((LinearLayout) rootView, btnCySkr, btnNext,
          edtMobile, vLinkThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
