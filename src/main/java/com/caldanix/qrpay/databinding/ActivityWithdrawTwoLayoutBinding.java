/*
 * Binds the views of the activity_withdraw_two_layout layout to public final fields under a
 * LinearLayout root. The set matches the first withdraw binding plus monthDrawLimit and tvReplace,
 * with bankId held as an AppCompatTextView. inflate inflates the layout and always hands the tree
 * to bind. bind looks up the ten ids in a fixed order, builds the instance when all are present,
 * and otherwise throws naming the first absent id.
 */
package com.caldanix.qrpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.module.base.R;

public final class ActivityWithdrawTwoLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed AppCompatTextView, so the view at bank_id in this layout must be that class or a
     * subclass. A plain TextView there makes the cast in bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatTextView bankId;

    @NonNull
    public final ImageView bankImage;

    @NonNull
    public final Button btnWithdraw;

    @NonNull
    public final EditText edtInputMoney;

    @NonNull
    public final EditText edtInputPassword;

    @NonNull
    public final TextView monthDrawLimit;

    @NonNull
    public final TextView tvMoneyText;

    @NonNull
    public final TextView tvReplace;

    @NonNull
    public final TextView tvToCash;

    @NonNull
    public final TextView userName;

    /**
     * Private and unchecked. bind is the only caller and passes only views it has already
     * null-checked.
     */
    private ActivityWithdrawTwoLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView bankId, @NonNull ImageView bankImage,
            @NonNull Button btnWithdraw, @NonNull EditText edtInputMoney,
            @NonNull EditText edtInputPassword, @NonNull TextView monthDrawLimit,
            @NonNull TextView tvMoneyText, @NonNull TextView tvReplace,
            @NonNull TextView tvToCash, @NonNull TextView userName) {
        this.rootView = rootView;
        this.bankId = bankId;
        this.bankImage = bankImage;
        this.btnWithdraw = btnWithdraw;
        this.edtInputMoney = edtInputMoney;
        this.edtInputPassword = edtInputPassword;
        this.monthDrawLimit = monthDrawLimit;
        this.tvMoneyText = tvMoneyText;
        this.tvReplace = tvReplace;
        this.tvToCash = tvToCash;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the root, while a given parent still shapes its
        // layout params. Attaching happens in the next step only on request, and then parent must
        // not be null.
        View root = inflater.inflate(R.layout.activity_withdraw_two_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawTwoLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below, and the first null breaks out with id still naming that
        // view, so exactly one id is reported even when several are missing.
        missingId: {
            id = R.id.bank_id;
            AppCompatTextView bankId = (AppCompatTextView) rootView.findViewById(id);
            if (bankId == null) {
                break missingId;
            }

            id = R.id.bank_image;
            ImageView bankImage = (ImageView) rootView.findViewById(id);
            if (bankImage == null) {
                break missingId;
            }

            id = R.id.btn_withdraw;
            Button btnWithdraw = (Button) rootView.findViewById(id);
            if (btnWithdraw == null) {
                break missingId;
            }

            id = R.id.edt_input_money;
            EditText edtInputMoney = (EditText) rootView.findViewById(id);
            if (edtInputMoney == null) {
                break missingId;
            }

            id = R.id.edt_input_password;
            EditText edtInputPassword = (EditText) rootView.findViewById(id);
            if (edtInputPassword == null) {
                break missingId;
            }

            // month_draw_limit and tv_replace are required just like the others. A layout missing
            // either fails binding even if every view shared with the first withdraw binding is
            // present.
            id = R.id.month_draw_limit;
            TextView monthDrawLimit = (TextView) rootView.findViewById(id);
            if (monthDrawLimit == null) {
                break missingId;
            }

            id = R.id.tv_money_text;
            TextView tvMoneyText = (TextView) rootView.findViewById(id);
            if (tvMoneyText == null) {
                break missingId;
            }

            id = R.id.tv_replace;
            TextView tvReplace = (TextView) rootView.findViewById(id);
            if (tvReplace == null) {
                break missingId;
            }

            id = R.id.tv_to_cash;
            TextView tvToCash = (TextView) rootView.findViewById(id);
            if (tvToCash == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = (TextView) rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // All ten views were found. rootView is both searched and cast to LinearLayout, so a
            // root of another class fails here.
            return new ActivityWithdrawTwoLayoutBinding((LinearLayout) rootView, bankId, bankImage,
                    btnWithdraw, edtInputMoney, edtInputPassword, monthDrawLimit, tvMoneyText,
                    tvReplace, tvToCash, userName);
        }
        // The id is turned back into its resource name. For example, a layout without tv_replace
        // but with every earlier view reports the tv_replace name after seven successful lookups.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
