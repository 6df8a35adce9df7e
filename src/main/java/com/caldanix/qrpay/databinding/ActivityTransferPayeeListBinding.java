/*
 * Binds the activity_transfer_payee_list layout, exposing its TransferUserSelectView and its add
 * label beside the LinearLayout root. Inflation happens unattached and the root is added to a
 * parent only on request. bind then resolves both views by id before the private constructor runs,
 * throwing a NullPointerException that names the first absent id.
 */
package com.caldanix.qrpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.base.R;

import com.cretin.tools.cityselect.view.TransferUserSelectView;

public final class ActivityTransferPayeeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  /**
   * Bound from id transferUserSelectView. The result of findViewById is cast to this type on
   * assignment, so a different view class there throws ClassCastException instead of producing the
   * missing-id report.
   */
  @NonNull
  public final TransferUserSelectView userSelectView;

  private ActivityTransferPayeeListBinding(@NonNull LinearLayout rootView,
      @NonNull TransferUserSelectView transferUserSelectView, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.addText = tvAdd;
    this.userSelectView = transferUserSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferPayeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferPayeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_payee_list, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferPayeeListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.transferUserSelectView;
      TransferUserSelectView transferUserSelectView = rootView.findViewById(id);
      if (transferUserSelectView == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reached only after both lookups found views; the root cast is the last check.
      return new ActivityTransferPayeeListBinding((LinearLayout) rootView, transferUserSelectView,
          tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
