/*
 * View binding for the initial pay password layout: two password inputs, their labels and groups,
 * and a button. bind resolves each id in turn, stops at the first absent one and throws with that
 * resource name. inflate creates the layout and passes its root to bind.
 */
package com.caldanix.qrpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.res.pay.R;

/**
 * ActivityInitPlayPasswordBinding binding class.
 */
public final class ActivityInitPlayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tvButton;

  @NonNull
  public final EditText edtNewPassworde;

  @NonNull
  public final EditText edtNewPasswordTwo;

  @NonNull
  public final LinearLayout llNewPasswordGroup;

  @NonNull
  public final LinearLayout llNewPasswordTwoGroup;

  @NonNull
  public final TextView tvNewPasswordName;

  @NonNull
  public final TextView tvNewPasswordTwoName;

  /**
   * The constructor takes edtNewPasswordTwo before edtNewPassworde, which is not the field order
   * but matches the order in which bind looks them up. Both are EditText, so only keeping the
   * argument order in step with this signature stops the two inputs from being swapped.
   */
  private ActivityInitPlayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtNewPasswordTwo, @NonNull EditText edtNewPassworde,
      @NonNull LinearLayout llNewPasswordGroup, @NonNull LinearLayout llNewPasswordTwoGroup,
      @NonNull Button tvButton, @NonNull TextView tvNewPasswordName,
      @NonNull TextView tvNewPasswordTwoName) {
    this.rootView = rootView;
    this.tvButton = tvButton;
    this.edtNewPassworde = edtNewPassworde;
    this.edtNewPasswordTwo = edtNewPasswordTwo;
    this.llNewPasswordGroup = llNewPasswordGroup;
    this.llNewPasswordTwoGroup = llNewPasswordTwoGroup;
    this.tvNewPasswordName = tvNewPasswordName;
    this.tvNewPasswordTwoName = tvNewPasswordTwoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitPlayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitPlayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and then added by hand when attachToParent is set, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_init_play_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitPlayPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so when several views are absent the message names only the
    // first. edt_new_password_two is checked before all the others.
    missingId: {
      id = R.id.edt_new_password_two;
      EditText edtNewPasswordTwo = (EditText) rootView.findViewById(id);
      if (edtNewPasswordTwo == null) {
        break missingId;
      }

      id = R.id.edt_new_passworde;
      EditText edtNewPassworde = (EditText) rootView.findViewById(id);
      if (edtNewPassworde == null) {
        break missingId;
      }

      id = R.id.ll_new_password_group;
      LinearLayout llNewPasswordGroup = (LinearLayout) rootView.findViewById(id);
      if (llNewPasswordGroup == null) {
        break missingId;
      }

      id = R.id.ll_new_password_two_group;
      LinearLayout llNewPasswordTwoGroup = (LinearLayout) rootView.findViewById(id);
      if (llNewPasswordTwoGroup == null) {
        break missingId;
      }

      id = R.id.tv_button;
      // tvButton is looked up and cast as a Button, so the layout must declare a Button, or a
      // subclass of it, under tv_button.
      Button tvButton = (Button) rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_new_password_name;
      TextView tvNewPasswordName = (TextView) rootView.findViewById(id);
      if (tvNewPasswordName == null) {
        break missingId;
      }

      id = R.id.tv_new_password_two_name;
      TextView tvNewPasswordTwoName = (TextView) rootView.findViewById(id);
      if (tvNewPasswordTwoName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top element is another type
      // throws ClassCastException once all the ids are found.
      return new ActivityInitPlayPasswordBinding((LinearLayout) rootView, edtNewPasswordTwo,
          edtNewPassworde, llNewPasswordGroup, llNewPasswordTwoGroup, tvButton,
          tvNewPasswordName, tvNewPasswordTwoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
