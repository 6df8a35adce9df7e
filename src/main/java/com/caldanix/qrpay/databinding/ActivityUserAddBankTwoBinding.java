/*
 * Binds the views of the activity_user_add_bank_two layout to typed public final fields, so
 * callers can reach each input, title, button and radio control without their own lookups. A
 * caller gets an instance from one of the inflate overloads, which build the view tree and pass it
 * on, or from bind when the tree already exists. bind looks up every required id, and the private
 * constructor only stores what bind found. The instance holds references to views it does not own,
 * so it is valid only while that tree is in use. getRoot returns the top LinearLayout for
 * setContentView or for adding to a container.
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

public final class ActivityUserAddBankTwoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object as the public main
     * field, because bind passes rootView for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bankDataTitle;

    @NonNull
    public final EditText bankId;

    /**
     * Typed as DrawableTextView from the basics library. The layout must declare that class or a
     * subclass at bank_name, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final DrawableTextView bankName;

    @NonNull
    public final EditText bankNameAll;

    @NonNull
    public final LinearLayout bankNameAllGroup;

    /**
     * Held as a plain View, so bind accepts any view class at bank_name_all_group_bx without a
     * cast.
     */
    @NonNull
    public final View bankNameAllGroupBx;

    @NonNull
    public final TextView bankNameAllTitle;

    @NonNull
    public final EditText bankUserIdcard;

    /**
     * Also a plain View, so any view class at bank_user_idcard_line passes binding as long as the
     * id is present.
     */
    @NonNull
    public final View bankUserIdcardLine;

    @NonNull
    public final EditText bankUserName;

    @NonNull
    public final TextView bankUserNameTitle;

    @NonNull
    public final LinearLayout bottomViewGroup;

    @NonNull
    public final Button btnWithdraw;

    @NonNull
    public final ImageView ivBank;

    @NonNull
    public final LinearLayout llBankUserIdcardGroup;

    /**
     * Refers to the root layout itself rather than a child found by id, so changes made through
     * main and through getRoot affect the same view.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final EditText mobleCode;

    @NonNull
    public final RadioButton radiogroupLeft;

    @NonNull
    public final RadioButton radiogroupRight;

    @NonNull
    public final RadioGroup titleRadioGroup;

    @NonNull
    public final TextView tvModelCode;

    /**
     * Held as an ImageView. bind casts whatever carries tv_ocr_bank_num to ImageView, so a view of
     * another class there throws ClassCastException.
     */
    @NonNull
    public final ImageView tvOcrBankNum;

    @NonNull
    public final EditText userMoble;

    @NonNull
    public final ScrollView viewGroup;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument. The constructor stores the arguments without checking them again.
     */
    private ActivityUserAddBankTwoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bankDataTitle, @NonNull EditText bankId,
            @NonNull DrawableTextView bankName, @NonNull EditText bankNameAll,
            @NonNull LinearLayout bankNameAllGroup, @NonNull View bankNameAllGroupBx,
            @NonNull TextView bankNameAllTitle, @NonNull EditText bankUserIdcard,
            @NonNull View bankUserIdcardLine, @NonNull EditText bankUserName,
            @NonNull TextView bankUserNameTitle, @NonNull LinearLayout bottomViewGroup,
            @NonNull Button btnWithdraw, @NonNull ImageView ivBank,
            @NonNull LinearLayout llBankUserIdcardGroup, @NonNull LinearLayout main,
            @NonNull EditText mobleCode, @NonNull RadioButton radiogroupLeft,
            @NonNull RadioButton radiogroupRight, @NonNull RadioGroup titleRadioGroup,
            @NonNull TextView tvModelCode, @NonNull ImageView tvOcrBankNum,
            @NonNull EditText userMoble, @NonNull ScrollView viewGroup) {
        this.rootView = rootView;
        this.bankDataTitle = bankDataTitle;
        this.bankId = bankId;
        this.bankName = bankName;
        this.bankNameAll = bankNameAll;
        this.bankNameAllGroup = bankNameAllGroup;
        this.bankNameAllGroupBx = bankNameAllGroupBx;
        this.bankNameAllTitle = bankNameAllTitle;
        this.bankUserIdcard = bankUserIdcard;
        this.bankUserIdcardLine = bankUserIdcardLine;
        this.bankUserName = bankUserName;
        this.bankUserNameTitle = bankUserNameTitle;
        this.bottomViewGroup = bottomViewGroup;
        this.btnWithdraw = btnWithdraw;
        this.ivBank = ivBank;
        this.llBankUserIdcardGroup = llBankUserIdcardGroup;
        this.main = main;
        this.mobleCode = mobleCode;
        this.radiogroupLeft = radiogroupLeft;
        this.radiogroupRight = radiogroupRight;
        this.titleRadioGroup = titleRadioGroup;
        this.tvModelCode = tvModelCode;
        this.tvOcrBankNum = tvOcrBankNum;
        this.userMoble = userMoble;
        this.viewGroup = viewGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, so callers can hand it to
        // setContentView or attach it to a container.
        return rootView;
    }

    @NonNull
    public static ActivityUserAddBankTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and must be attached
        // by the caller, for example through setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserAddBankTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, while still letting a non-null
        // parent supply layout params for the root. Attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_user_add_bank_two, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every path ends in bind, so a layout that lacks a required id fails here rather than
        // later at first use of the field.
        return bind(root);
    }

    @NonNull
    public static ActivityUserAddBankTwoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup came back null.
        int id;
        // The lookups in this block run in order and break out at the first null, so only one
        // missing id is reported even if several are absent. Reordering the lookups changes which
        // one is named.
        missingId: {
            id = R.id.bank_data_title;
            // findViewById searches rootView and all its descendants. If the view found is of
            // another class, the cast fails with ClassCastException instead of the missing-id
            // error.
            TextView bankDataTitle = (TextView) rootView.findViewById(id);
            if (bankDataTitle == null) {
                break missingId;
            }

            id = R.id.bank_id;
            EditText bankId = (EditText) rootView.findViewById(id);
            if (bankId == null) {
                break missingId;
            }

            id = R.id.bank_name;
            DrawableTextView bankName = (DrawableTextView) rootView.findViewById(id);
            if (bankName == null) {
                break missingId;
            }

            id = R.id.bank_name_all;
            EditText bankNameAll = (EditText) rootView.findViewById(id);
            if (bankNameAll == null) {
                break missingId;
            }

            id = R.id.bank_name_all_group;
            LinearLayout bankNameAllGroup = (LinearLayout) rootView.findViewById(id);
            if (bankNameAllGroup == null) {
                break missingId;
            }

            id = R.id.bank_name_all_group_bx;
            View bankNameAllGroupBx = rootView.findViewById(id);
            if (bankNameAllGroupBx == null) {
                break missingId;
            }

            id = R.id.bank_name_all_title;
            TextView bankNameAllTitle = (TextView) rootView.findViewById(id);
            if (bankNameAllTitle == null) {
                break missingId;
            }

            id = R.id.bank_user_idcard;
            EditText bankUserIdcard = (EditText) rootView.findViewById(id);
            if (bankUserIdcard == null) {
                break missingId;
            }

            id = R.id.bank_user_idcard_line;
            View bankUserIdcardLine = rootView.findViewById(id);
            if (bankUserIdcardLine == null) {
                break missingId;
            }

            id = R.id.bank_user_name;
            EditText bankUserName = (EditText) rootView.findViewById(id);
            if (bankUserName == null) {
                break missingId;
            }

            id = R.id.bank_user_name_title;
            TextView bankUserNameTitle = (TextView) rootView.findViewById(id);
            if (bankUserNameTitle == null) {
                break missingId;
            }

            id = R.id.bottom_view_group;
            LinearLayout bottomViewGroup = (LinearLayout) rootView.findViewById(id);
            if (bottomViewGroup == null) {
                break missingId;
            }

            id = R.id.btn_withdraw;
            Button btnWithdraw = (Button) rootView.findViewById(id);
            if (btnWithdraw == null) {
                break missingId;
            }

            id = R.id.iv_bank;
            ImageView ivBank = (ImageView) rootView.findViewById(id);
            if (ivBank == null) {
                break missingId;
            }

            id = R.id.ll_bank_user_idcard_group;
            LinearLayout llBankUserIdcardGroup = (LinearLayout) rootView.findViewById(id);
            if (llBankUserIdcardGroup == null) {
                break missingId;
            }

            // The root is used directly for main, with no lookup or null check. A root that is not
            // a LinearLayout throws ClassCastException here.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.moble_code;
            EditText mobleCode = (EditText) rootView.findViewById(id);
            if (mobleCode == null) {
                break missingId;
            }

            id = R.id.radiogroup_left;
            RadioButton radiogroupLeft = (RadioButton) rootView.findViewById(id);
            if (radiogroupLeft == null) {
                break missingId;
            }

            id = R.id.radiogroup_right;
            RadioButton radiogroupRight = (RadioButton) rootView.findViewById(id);
            if (radiogroupRight == null) {
                break missingId;
            }

            id = R.id.title_radio_group;
            RadioGroup titleRadioGroup = (RadioGroup) rootView.findViewById(id);
            if (titleRadioGroup == null) {
                break missingId;
            }

            id = R.id.tv_model_code;
            TextView tvModelCode = (TextView) rootView.findViewById(id);
            if (tvModelCode == null) {
                break missingId;
            }

            id = R.id.tv_ocr_bank_num;
            ImageView tvOcrBankNum = (ImageView) rootView.findViewById(id);
            if (tvOcrBankNum == null) {
                break missingId;
            }

            id = R.id.user_moble;
            EditText userMoble = (EditText) rootView.findViewById(id);
            if (userMoble == null) {
                break missingId;
            }

            id = R.id.view_group;
            ScrollView viewGroup = (ScrollView) rootView.findViewById(id);
            if (viewGroup == null) {
                break missingId;
            }

            // Reached only when all 23 id lookups found a view. rootView is passed twice, once as
            // the private root and once as main.
            return new ActivityUserAddBankTwoBinding((LinearLayout) rootView, bankDataTitle, bankId,
                    bankName, bankNameAll, bankNameAllGroup, bankNameAllGroupBx, bankNameAllTitle,
                    bankUserIdcard, bankUserIdcardLine, bankUserName, bankUserNameTitle,
                    bottomViewGroup, btnWithdraw, ivBank, llBankUserIdcardGroup, main, mobleCode,
                    radiogroupLeft, radiogroupRight, titleRadioGroup, tvModelCode, tvOcrBankNum,
                    userMoble, viewGroup);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, so the
        // message names the view. For example, a layout without bank_id but with bank_data_title
        // fails on the second lookup and reports the bank_id name.
        String missingId = rootView.getResources().getResourceName(id);
        // Because this throws, bind never returns null or a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
