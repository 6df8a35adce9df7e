/*
 * Binds the activity_user_add_bank layout, giving typed references to its bank number, bank name,
 * bank user name, mobile, code and two payment password inputs. It also holds the title radio
 * group and its two buttons, several labels and icons, the withdraw button and the ScrollView.
 * Callers reach it through either inflate overload or bind. Inflation is always unattached, the
 * root joins a parent only on request, and bind then resolves twenty-three ids in a fixed order
 * before the private constructor stores them. The field main is never looked up by id: it is the
 * root LinearLayout itself, so main and getRoot return the same object.
 */
package com.caldanix.qrpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.base.R;

import com.ralmevan.basics.ui.view.text.DrawableTextView;

public final class ActivityUserAddBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id bankName and typed as the imported DrawableTextView rather than a plain
   * TextView.
   */
  @NonNull
  public final DrawableTextView bankNameView;

  @NonNull
  public final EditText bankUserNameInput;

  @NonNull
  public final Button withdrawButton;

  /**
   * Bound from mobleCode; userMobileInput below comes from userMoble.
   */
  @NonNull
  public final EditText mobileCodeInput;

  @NonNull
  public final RadioButton radioLeft;

  @NonNull
  public final RadioButton radioRight;

  @NonNull
  public final RadioGroup titleRadioGroup;

  @NonNull
  public final EditText userMobileInput;

  /**
   * The only field typed as plain View; any widget class at id bankNameAllGroupBx passes bind.
   */
  @NonNull
  public final View bankNameAllGroupBx;

  @NonNull
  public final EditText bankIdInput;

  @NonNull
  public final EditText bankNameAllInput;

  @NonNull
  public final ImageView bankIcon;

  /**
   * Bound from id tvOcrBankNum and looked up as an ImageView, so the layout must declare an
   * ImageView at that id.
   */
  @NonNull
  public final ImageView ocrBankNumIcon;

  @NonNull
  public final TextView bankDataTitle;

  @NonNull
  public final TextView bankNameAllTitle;

  @NonNull
  public final TextView modelCodeText;

  @NonNull
  public final TextView userIdcardText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final LinearLayout bottomViewGroup;

  /**
   * Same object as rootView: bind hands the cast root to both constructor slots.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Bound from userPayPassword; payPasswordTwoInput below comes from userPayPasswordTwo.
   */
  @NonNull
  public final EditText payPasswordInput;

  @NonNull
  public final EditText payPasswordTwoInput;

  @NonNull
  public final LinearLayout bankNameAllGroup;

  /**
   * Bound from id viewGroup, looked up as a ScrollView in the last step of bind.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters follow bind's argument list, not the field order above. With seven EditText
   * parameters, swapping two would still compile but bind the wrong inputs.
   */
  private ActivityUserAddBankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankDataTitle,
      @NonNull EditText bankId, @NonNull DrawableTextView bankName, @NonNull EditText bankNameAll,
      @NonNull LinearLayout bankNameAllGroup, @NonNull View bankNameAllGroupBx,
      @NonNull TextView bankNameAllTitle, @NonNull EditText bankUserName,
      @NonNull LinearLayout bottomViewGroup, @NonNull Button btnWithdraw,
      @NonNull ImageView ivBank, @NonNull LinearLayout main, @NonNull EditText mobleCode,
      @NonNull RadioButton radiogroupLeft,
      @NonNull RadioButton radiogroupRight, @NonNull RadioGroup titleRadioGroup,
      @NonNull TextView tvModelCode, @NonNull ImageView tvOcrBankNum, @NonNull TextView userIdcard,
      @NonNull EditText userMoble, @NonNull TextView userName, @NonNull EditText userPayPassword,
      @NonNull EditText userPayPasswordTwo, @NonNull ScrollView viewGroup) {
    this.rootView = rootView;
    this.bankNameView = bankName;
    this.bankUserNameInput = bankUserName;
    this.withdrawButton = btnWithdraw;
    this.mobileCodeInput = mobleCode;
    this.radioLeft = radiogroupLeft;
    this.radioRight = radiogroupRight;
    this.titleRadioGroup = titleRadioGroup;
    this.userMobileInput = userMoble;
    this.bankNameAllGroupBx = bankNameAllGroupBx;
    this.bankIdInput = bankId;
    this.bankNameAllInput = bankNameAll;
    this.bankIcon = ivBank;
    this.ocrBankNumIcon = tvOcrBankNum;
    this.bankDataTitle = bankDataTitle;
    this.bankNameAllTitle = bankNameAllTitle;
    this.modelCodeText = tvModelCode;
    this.userIdcardText = userIdcard;
    this.userNameText = userName;
    this.bottomViewGroup = bottomViewGroup;
    this.main = main;
    this.payPasswordInput = userPayPassword;
    this.payPasswordTwoInput = userPayPasswordTwo;
    this.bankNameAllGroup = bankNameAllGroup;
    this.scrollView = viewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the layout itself for bind. parent may be null only when
    // attachToParent is false, since addView below would throw.
    View root = inflater.inflate(R.layout.activity_user_add_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddBankBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order; a layout lacking both bankId and viewGroup reports
      // bankId, the earlier one.
      id = R.id.bankDataTitle;
      TextView bankDataTitle = rootView.findViewById(id);
      if (bankDataTitle == null) {
        break missingId;
      }

      id = R.id.bankId;
      EditText bankIdInput = rootView.findViewById(id);
      if (bankIdInput == null) {
        break missingId;
      }

      id = R.id.bankName;
      // The generic result of findViewById is cast on assignment, so a view of another class at
      // bankName throws ClassCastException here instead of reaching the missing-id report.
      DrawableTextView bankNameView = rootView.findViewById(id);
      if (bankNameView == null) {
        break missingId;
      }

      id = R.id.bankNameAll;
      EditText bankNameAllInput = rootView.findViewById(id);
      if (bankNameAllInput == null) {
        break missingId;
      }

      id = R.id.bankNameAllGroup;
      LinearLayout bankNameAllGroup = rootView.findViewById(id);
      if (bankNameAllGroup == null) {
        break missingId;
      }

      id = R.id.bankNameAllGroupBx;
      View bankNameAllGroupBx = rootView.findViewById(id);
      if (bankNameAllGroupBx == null) {
        break missingId;
      }

      id = R.id.bankNameAllTitle;
      TextView bankNameAllTitle = rootView.findViewById(id);
      if (bankNameAllTitle == null) {
        break missingId;
      }

      id = R.id.bankUserName;
      EditText bankUserNameInput = rootView.findViewById(id);
      if (bankUserNameInput == null) {
        break missingId;
      }

      id = R.id.bottomViewGroup;
      LinearLayout bottomViewGroup = rootView.findViewById(id);
      if (bottomViewGroup == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      Button btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.ivBank;
      ImageView ivBank = rootView.findViewById(id);
      if (ivBank == null) {
        break missingId;
      }

      // This cast runs before the remaining twelve lookups, so a root that is not a LinearLayout
      // throws ClassCastException here even when a later id is also missing. It assigns no id, so
      // it can never be the one reported.
      LinearLayout mainGroup = (LinearLayout) rootView;

      id = R.id.mobleCode;
      EditText mobleCode = rootView.findViewById(id);
      if (mobleCode == null) {
        break missingId;
      }

      id = R.id.radiogroupLeft;
      RadioButton radiogroupLeft = rootView.findViewById(id);
      if (radiogroupLeft == null) {
        break missingId;
      }

      id = R.id.radiogroupRight;
      RadioButton radiogroupRight = rootView.findViewById(id);
      if (radiogroupRight == null) {
        break missingId;
      }

      id = R.id.titleRadioGroup;
      // The group and its two buttons are bound independently; bind does not check that
      // radiogroupLeft and radiogroupRight sit inside titleRadioGroup.
      RadioGroup titleRadioGroup = rootView.findViewById(id);
      if (titleRadioGroup == null) {
        break missingId;
      }

      id = R.id.tvModelCode;
      TextView tvModelCode = rootView.findViewById(id);
      if (tvModelCode == null) {
        break missingId;
      }

      id = R.id.tvOcrBankNum;
      ImageView tvOcrBankNum = rootView.findViewById(id);
      if (tvOcrBankNum == null) {
        break missingId;
      }

      id = R.id.userIdcard;
      TextView userIdcard = rootView.findViewById(id);
      if (userIdcard == null) {
        break missingId;
      }

      id = R.id.userMoble;
      EditText userMoble = rootView.findViewById(id);
      if (userMoble == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPayPassword;
      EditText userPayPassword = rootView.findViewById(id);
      if (userPayPassword == null) {
        break missingId;
      }

      id = R.id.userPayPasswordTwo;
      EditText userPayPasswordTwo = rootView.findViewById(id);
      if (userPayPasswordTwo == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      ScrollView viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      // mainGroup fills the main slot between ivBank and mobleCode, matching the constructor's
      // parameter order; the first argument is the same root cast again.
      return new ActivityUserAddBankBinding((LinearLayout) rootView, bankDataTitle, bankIdInput,
          bankNameView, bankNameAllInput, bankNameAllGroup, bankNameAllGroupBx, bankNameAllTitle,
          bankUserNameInput, bottomViewGroup, btnWithdraw, ivBank, mainGroup, mobleCode,
          radiogroupLeft, radiogroupRight, titleRadioGroup, tvModelCode, tvOcrBankNum, userIdcard,
          userMoble, userName, userPayPassword, userPayPasswordTwo, viewGroup);
    }
    // id holds the last value assigned, so the name reported is that of the lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
