/*
 * View binding for the pay password change layout: old, new and repeated password inputs plus a
 * confirm button. inflate builds the layout and bind resolves the four views by id. bind returns a
 * binding only when all four exist and otherwise throws with the name of the first missing id.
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
 * ActivityPayPasswordBinding binding class.
 */
public final class ActivityPayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText oldPasswordInput;

  @NonNull
  public final EditText repeatPasswordInput;

  /**
   * The four views are matched by position and three are EditText: each input is bound by its
   * id (et_reset_oldpwd the old password, et_reset_pwd the new one).
   */
  private ActivityPayPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfimReset,
      @NonNull EditText etResetOldpwd, @NonNull EditText etResetPwd, @NonNull EditText etResetRepwd) {
    // Fields are assigned in a different order from the parameters. This is harmless because each
    // is matched by name; what matters is the argument order that bind uses.
    this.rootView = rootView;
    this.confirmButton = btnConfimReset;
    this.newPasswordInput = etResetPwd;
    this.oldPasswordInput = etResetOldpwd;
    this.repeatPasswordInput = etResetRepwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The confirm button comes from btn_pay_password_confirm, despite the name of the local
      // variable.
      id = R.id.btn_pay_password_confirm;
      Button btnConfimReset = (Button) rootView.findViewById(id);
      if (btnConfimReset == null) {
        break missingId;
      }

      id = R.id.et_reset_oldpwd;
      EditText etResetOldpwd = (EditText) rootView.findViewById(id);
      if (etResetOldpwd == null) {
        break missingId;
      }

      id = R.id.et_reset_pwd;
      EditText etResetPwd = (EditText) rootView.findViewById(id);
      if (etResetPwd == null) {
        break missingId;
      }

      id = R.id.et_reset_repwd;
      EditText etResetRepwd = (EditText) rootView.findViewById(id);
      if (etResetRepwd == null) {
        break missingId;
      }

      // The argument order here must match the constructor: old, then new, then repeat. All three
      // are EditText, so a swap would compile and silently mix up the inputs.
      return new ActivityPayPasswordBinding((LinearLayout) rootView, btnConfimReset, etResetOldpwd,
          etResetPwd, etResetRepwd);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
