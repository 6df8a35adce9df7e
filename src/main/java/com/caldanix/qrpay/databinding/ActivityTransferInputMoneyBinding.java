/*
 * Holds typed references to every view the activity_transfer_input_money layout needs: two
 * EditText inputs for money and password, a next button, six LinearLayout row groups, four labels
 * and six plain View entries. Both inflate overloads inflate the layout unattached, optionally add
 * it to a parent and pass it to bind. bind resolves each view by id and only then calls the
 * private constructor. A missing id ends binding with a NullPointerException naming that id, so
 * once an instance exists every public field refers to a view found in the tree.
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

import com.module.base.R;

public final class ActivityTransferInputMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText moneyInput;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final LinearLayout cphGroup;

  @NonNull
  public final LinearLayout maxMoneyGroup;

  @NonNull
  public final LinearLayout moneyGroup;

  @NonNull
  public final LinearLayout passwordGroup;

  @NonNull
  public final LinearLayout xmGroup;

  @NonNull
  public final LinearLayout zhGroup;

  /**
   * linkOne to linkSix come from vLinkOne to vLinkSix and are typed only as View, so any widget
   * class at those ids passes bind.
   */
  @NonNull
  public final View linkFive;

  @NonNull
  public final View linkFour;

  @NonNull
  public final View linkOne;

  @NonNull
  public final View linkSix;

  @NonNull
  public final View linkThree;

  @NonNull
  public final View linkTwo;

  @NonNull
  public final TextView maxMoneyText;

  @NonNull
  public final TextView cphText;

  @NonNull
  public final TextView xmText;

  @NonNull
  public final TextView zhText;

  /**
   * Arguments arrive in bind's order, which is not the field order. With six LinearLayout, six
   * View and four TextView parameters, swapping two of one type still compiles but binds the wrong
   * view.
   */
  private ActivityTransferInputMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull EditText edtMoney, @NonNull EditText edtPassword,
      @NonNull LinearLayout llCphGroup, @NonNull LinearLayout llMaxMoneyGroup,
      @NonNull LinearLayout llMoneyGroup, @NonNull LinearLayout llPasswordGroup,
      @NonNull LinearLayout llXmGroup, @NonNull LinearLayout llZhGroup,
      @NonNull TextView tvCph, @NonNull TextView tvMaxMoney, @NonNull TextView tvXm,
      @NonNull TextView tvZh, @NonNull View vLinkFive, @NonNull View vLinkFour,
      @NonNull View vLinkOne, @NonNull View vLinkSix, @NonNull View vLinkThree,
      @NonNull View vLinkTwo) {
    this.rootView = rootView;
    this.moneyInput = edtMoney;
    this.nextButton = btnNext;
    this.passwordInput = edtPassword;
    this.cphGroup = llCphGroup;
    this.maxMoneyGroup = llMaxMoneyGroup;
    this.moneyGroup = llMoneyGroup;
    this.passwordGroup = llPasswordGroup;
    this.xmGroup = llXmGroup;
    this.zhGroup = llZhGroup;
    this.linkFive = vLinkFive;
    this.linkFour = vLinkFour;
    this.linkOne = vLinkOne;
    this.linkSix = vLinkSix;
    this.linkThree = vLinkThree;
    this.linkTwo = vLinkTwo;
    this.maxMoneyText = tvMaxMoney;
    this.cphText = tvCph;
    this.xmText = tvXm;
    this.zhText = tvZh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferInputMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout parameters written on the root in XML are not applied, so the
    // caller must set them when placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferInputMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating always unattached keeps root pointing at the layout itself. With attach set to
    // true, LayoutInflater would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_transfer_input_money, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferInputMoneyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Order matters for the report: if both btnNext and edtMoney are absent, the message names
      // btnNext, and edtMoney is reported only after btnNext is added.
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtMoney;
      EditText edtMoney = rootView.findViewById(id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.llCphGroup;
      LinearLayout llCphGroup = rootView.findViewById(id);
      if (llCphGroup == null) {
        break missingId;
      }

      id = R.id.llMaxMoneyGroup;
      LinearLayout llMaxMoneyGroup = rootView.findViewById(id);
      if (llMaxMoneyGroup == null) {
        break missingId;
      }

      id = R.id.llMoneyGroup;
      LinearLayout llMoneyGroup = rootView.findViewById(id);
      if (llMoneyGroup == null) {
        break missingId;
      }

      id = R.id.llPasswordGroup;
      LinearLayout llPasswordGroup = rootView.findViewById(id);
      if (llPasswordGroup == null) {
        break missingId;
      }

      id = R.id.llXmGroup;
      LinearLayout llXmGroup = rootView.findViewById(id);
      if (llXmGroup == null) {
        break missingId;
      }

      id = R.id.llZhGroup;
      LinearLayout llZhGroup = rootView.findViewById(id);
      if (llZhGroup == null) {
        break missingId;
      }

      id = R.id.tvCph;
      TextView tvCph = rootView.findViewById(id);
      if (tvCph == null) {
        break missingId;
      }

      id = R.id.tvMaxMoney;
      TextView tvMaxMoney = rootView.findViewById(id);
      if (tvMaxMoney == null) {
        break missingId;
      }

      id = R.id.tvXm;
      TextView tvXm = rootView.findViewById(id);
      if (tvXm == null) {
        break missingId;
      }

      id = R.id.tvZh;
      TextView tvZh = rootView.findViewById(id);
      if (tvZh == null) {
        break missingId;
      }

      id = R.id.vLinkFive;
      View vLinkFive = rootView.findViewById(id);
      if (vLinkFive == null) {
        break missingId;
      }

      id = R.id.vLinkFour;
      View vLinkFour = rootView.findViewById(id);
      if (vLinkFour == null) {
        break missingId;
      }

      id = R.id.vLinkOne;
      View vLinkOne = rootView.findViewById(id);
      if (vLinkOne == null) {
        break missingId;
      }

      id = R.id.vLinkSix;
      View vLinkSix = rootView.findViewById(id);
      if (vLinkSix == null) {
        break missingId;
      }

      id = R.id.vLinkThree;
      View vLinkThree = rootView.findViewById(id);
      if (vLinkThree == null) {
        break missingId;
      }

      id = R.id.vLinkTwo;
      View vLinkTwo = rootView.findViewById(id);
      if (vLinkTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, and it runs only
      // after all nineteen lookups have succeeded.
      return new ActivityTransferInputMoneyBinding((LinearLayout) rootView, btnNext, edtMoney,
          edtPassword, llCphGroup, llMaxMoneyGroup, llMoneyGroup, llPasswordGroup, llXmGroup,
          llZhGroup, tvCph, tvMaxMoney, tvXm, tvZh, vLinkFive, vLinkFour, vLinkOne, vLinkSix,
          vLinkThree, vLinkTwo);
    }
    // id still holds the value whose lookup returned null, so getResourceName yields that view's
    // full package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
