/*
 * View binding for the activity_transfer_add_select layout, holding a next button, a mobile number
 * input and a view bound as linkThreeView. inflate creates the layout and passes it to bind. bind
 * finds the three views by id and either returns the binding or throws naming the first missing
 * id.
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

import lib.res.pay.R;

/**
 * ActivityTransferAddSelectBinding binding class.
 */
public final class ActivityTransferAddSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final View linkThreeView;

  private ActivityTransferAddSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull EditText edtMobile, @NonNull View vLinkThree) {
    this.rootView = rootView;
    this.nextButton = btnNext;
    this.mobileInput = edtMobile;
    this.linkThreeView = vLinkThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferAddSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferAddSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is added to by hand after inflating with false, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfer_add_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferAddSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // mobileInput is fed from edt_transfer_mobile; the field name does not follow the id.
      id = R.id.edt_transfer_mobile;
      EditText edtMobile = (EditText) rootView.findViewById(id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.v_link_three;
      // No cast is applied here, so any view type under v_link_three satisfies the lookup; only
      // its absence fails.
      View vLinkThree = rootView.findViewById(id);
      if (vLinkThree == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityTransferAddSelectBinding((LinearLayout) rootView, btnNext, edtMobile,
          vLinkThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
