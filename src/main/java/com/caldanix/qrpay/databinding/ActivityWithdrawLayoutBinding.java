/*
 * Binds the views of the activity_withdraw_layout layout to public final fields under a
 * LinearLayout root: two text inputs, a button, an image and four text views. A caller gets an
 * instance from inflate, which builds the tree and calls bind, or from bind on an existing tree.
 * bind checks the eight ids in order and stops at the first missing one. The instance only keeps
 * references and does no listening or text handling of its own.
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
import androidx.viewbinding.ViewBinding;

import com.module.base.R;

public final class ActivityWithdrawLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed TextView here, whereas the add-bank binding holds a view with the same bank_id name as
     * an EditText. Each binding casts according to its own layout.
     */
    @NonNull
    public final TextView bankId;

    @NonNull
    public final ImageView bankImage;

    @NonNull
    public final Button btnWithdraw;

    @NonNull
    public final EditText edtInputMoney;

    @NonNull
    public final EditText edtInputPassword;

    @NonNull
    public final TextView tvMoneyText;

    @NonNull
    public final TextView tvToCash;

    @NonNull
    public final TextView userName;

    private ActivityWithdrawLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bankId,
            @NonNull ImageView bankImage, @NonNull Button btnWithdraw,
            @NonNull EditText edtInputMoney, @NonNull EditText edtInputPassword,
            @NonNull TextView tvMoneyText, @NonNull TextView tvToCash, @NonNull TextView userName) {
        this.rootView = rootView;
        this.bankId = bankId;
        this.bankImage = bankImage;
        this.btnWithdraw = btnWithdraw;
        this.edtInputMoney = edtInputMoney;
        this.edtInputPassword = edtInputPassword;
        this.tvMoneyText = tvMoneyText;
        this.tvToCash = tvToCash;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached tree with no parent layout params, so the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_withdraw_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failing lookup leaves id set to that view's id and skips straight to the error
        // below. For example, if edt_input_money is absent, the first three lookups pass and the
        // message names edt_input_money.
        missingId: {
            id = R.id.bank_id;
            TextView bankId = (TextView) rootView.findViewById(id);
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

            id = R.id.tv_money_text;
            TextView tvMoneyText = (TextView) rootView.findViewById(id);
            if (tvMoneyText == null) {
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

            // Only reached when all eight lookups found a view. rootView is cast to LinearLayout
            // without a check.
            return new ActivityWithdrawLayoutBinding((LinearLayout) rootView, bankId, bankImage,
                    btnWithdraw, edtInputMoney, edtInputPassword, tvMoneyText, tvToCash, userName);
        }
        // getResourceName converts the int id back to its package:type/entry name for the message,
        // and the throw means bind never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
