/*
 * View binding for the forgotten pay password layout, holding typed references to its inputs,
 * labels, groups and confirm button. inflate builds the layout from lib.res.pay resources and
 * hands the root to bind. bind looks up every required view by id and returns a binding only when
 * all of them are found; otherwise it throws and names the first missing id. The fields are named
 * differently from the layout ids, so the constructor is where to see which id feeds which field.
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
 * ActivityForgetPayBinding binding class.
 */
public final class ActivityForgetPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final EditText newMobileSmsInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText repeatPasswordInput;

  @NonNull
  public final LinearLayout mobileGroup;

  @NonNull
  public final LinearLayout newMobileSmsGroup;

  @NonNull
  public final LinearLayout newPasswordGroup;

  @NonNull
  public final LinearLayout newSmsGroup;

  @NonNull
  public final LinearLayout repeatPasswordGroup;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView getNewCheckCodeText;

  @NonNull
  public final TextView mobileNameText;

  @NonNull
  public final TextView newMobileSmsNameText;

  @NonNull
  public final TextView newPasswordNameText;

  @NonNull
  public final TextView repeatPasswordNameText;

  /**
   * Parameters arrive in the order bind finds them and are stored under field names that differ
   * from the ids. For example, btn_confim_reset becomes confirmButton and edt_pws_two becomes
   * repeatPasswordInput. Swapping two arguments of the same type would still compile but would
   * bind the wrong view.
   */
  private ActivityForgetPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfimReset,
      @NonNull EditText edtMobile, @NonNull EditText edtNewMobileSms, @NonNull EditText edtNewPws,
      @NonNull EditText edtPwsTwo, @NonNull LinearLayout llMobileGroup,
      @NonNull LinearLayout llNewMobileSmsGroup, @NonNull LinearLayout llNewPwsGroup,
      @NonNull LinearLayout llNewSmsGroup, @NonNull LinearLayout llPwsTwoGroup,
      @NonNull LinearLayout main, @NonNull TextView tvGetNewCheckCode,
      @NonNull TextView tvMobileName, @NonNull TextView tvNewMobileSmsName,
      @NonNull TextView tvNewPwsName, @NonNull TextView tvPwsTwoName) {
    this.rootView = rootView;
    this.confirmButton = btnConfimReset;
    this.mobileInput = edtMobile;
    this.newMobileSmsInput = edtNewMobileSms;
    this.newPasswordInput = edtNewPws;
    this.repeatPasswordInput = edtPwsTwo;
    this.mobileGroup = llMobileGroup;
    this.newMobileSmsGroup = llNewMobileSmsGroup;
    this.newPasswordGroup = llNewPwsGroup;
    this.newSmsGroup = llNewSmsGroup;
    this.repeatPasswordGroup = llPwsTwoGroup;
    this.mainLayout = main;
    this.getNewCheckCodeText = tvGetNewCheckCode;
    this.mobileNameText = tvMobileName;
    this.newMobileSmsNameText = tvNewMobileSmsName;
    this.newPasswordNameText = tvNewPwsName;
    this.repeatPasswordNameText = tvPwsTwoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so its layout params come from parent while
    // adding it stays explicit. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forget_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPayBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when the labelled block is left early
    // the error reports exactly the view that was not found.
    int id;
    missingId: {
      // Each lookup casts to the expected widget type. A view that exists but has another type
      // throws ClassCastException rather than the missing-id error.
      id = R.id.btn_confim_reset;
      Button btnConfimReset = (Button) rootView.findViewById(id);
      if (btnConfimReset == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = (EditText) rootView.findViewById(id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_new_mobile_sms;
      EditText edtNewMobileSms = (EditText) rootView.findViewById(id);
      if (edtNewMobileSms == null) {
        break missingId;
      }

      id = R.id.edt_new_pws;
      EditText edtNewPws = (EditText) rootView.findViewById(id);
      if (edtNewPws == null) {
        break missingId;
      }

      id = R.id.edt_pws_two;
      EditText edtPwsTwo = (EditText) rootView.findViewById(id);
      if (edtPwsTwo == null) {
        break missingId;
      }

      id = R.id.ll_mobile_group;
      LinearLayout llMobileGroup = (LinearLayout) rootView.findViewById(id);
      if (llMobileGroup == null) {
        break missingId;
      }

      id = R.id.ll_new_mobile_sms_group;
      LinearLayout llNewMobileSmsGroup = (LinearLayout) rootView.findViewById(id);
      if (llNewMobileSmsGroup == null) {
        break missingId;
      }

      id = R.id.ll_new_pws_group;
      LinearLayout llNewPwsGroup = (LinearLayout) rootView.findViewById(id);
      if (llNewPwsGroup == null) {
        break missingId;
      }

      id = R.id.ll_new_sms_group;
      LinearLayout llNewSmsGroup = (LinearLayout) rootView.findViewById(id);
      if (llNewSmsGroup == null) {
        break missingId;
      }

      id = R.id.ll_pws_two_group;
      LinearLayout llPwsTwoGroup = (LinearLayout) rootView.findViewById(id);
      if (llPwsTwoGroup == null) {
        break missingId;
      }

      // The root itself serves as the main layout, so it is not looked up and can never be
      // reported missing. mainLayout and getRoot return the same view, and a root that is not a
      // LinearLayout fails this cast.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_get_new_check_code;
      TextView tvGetNewCheckCode = (TextView) rootView.findViewById(id);
      if (tvGetNewCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile_name;
      TextView tvMobileName = (TextView) rootView.findViewById(id);
      if (tvMobileName == null) {
        break missingId;
      }

      id = R.id.tv_new_mobile_sms_name;
      TextView tvNewMobileSmsName = (TextView) rootView.findViewById(id);
      if (tvNewMobileSmsName == null) {
        break missingId;
      }

      id = R.id.tv_new_pws_name;
      TextView tvNewPwsName = (TextView) rootView.findViewById(id);
      if (tvNewPwsName == null) {
        break missingId;
      }

      id = R.id.tv_pws_two_name;
      TextView tvPwsTwoName = (TextView) rootView.findViewById(id);
      if (tvPwsTwoName == null) {
        break missingId;
      }

      return new ActivityForgetPayBinding((LinearLayout) rootView, btnConfimReset, edtMobile,
          edtNewMobileSms, edtNewPws, edtPwsTwo, llMobileGroup, llNewMobileSmsGroup, llNewPwsGroup,
          llNewSmsGroup, llPwsTwoGroup, main, tvGetNewCheckCode, tvMobileName, tvNewMobileSmsName,
          tvNewPwsName, tvPwsTwoName);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
