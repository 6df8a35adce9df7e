/*
 * View binding for the bank manager layout, exposing its button and a FillListView of banks.
 * inflate creates the layout, and bind finds both views by id. bind then returns the binding, or
 * throws naming the first id it could not find.
 */
package com.caldanix.qrpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.res.pay.R;

import com.caldanix.qrpay.ui.view.list.FillListView;

/**
 * ActivityMyBankManagerBinding binding class.
 */
public final class ActivityMyBankManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FillListView bankList;

  private ActivityMyBankManagerBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull FillListView bankList) {
    this.rootView = rootView;
    this.button = button;
    this.bankList = bankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBankManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBankManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_bank_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBankManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button field is fed from btn_button and bankList from the id list. Renaming either id
      // in the layout makes bind fail at runtime instead of breaking the build for callers.
      id = R.id.btn_button;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.list;
      // The cast requires the list id to hold a FillListView. Another view type under that id
      // throws ClassCastException instead of the missing-view error.
      FillListView bankList = (FillListView) rootView.findViewById(id);
      if (bankList == null) {
        break missingId;
      }

      return new ActivityMyBankManagerBinding((LinearLayout) rootView, button, bankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
