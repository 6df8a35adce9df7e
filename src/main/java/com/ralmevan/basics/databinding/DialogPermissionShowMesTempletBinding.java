/*
 * Binds a layout whose root view is itself a RecyclerView, so no child lookup by id is needed.
 * bind, reached directly or through either inflate overload, casts the given view and stores the
 * same object as both the root and the list field.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.res.R;

public final class DialogPermissionShowMesTempletBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView dialogPermissionShowMesTempletList;

  private DialogPermissionShowMesTempletBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView group) {
    this.rootView = rootView;
    this.dialogPermissionShowMesTempletList = group;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionShowMesTempletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionShowMesTempletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_show_mes_templet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionShowMesTempletBinding bind(@NonNull View rootView) {
    // The parameter is annotated NonNull, but a caller that ignores the annotation still gets an
    // explicit NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException. The list field and getRoot
    // return the same object.
    RecyclerView dialogPermissionShowMesTempletList = (RecyclerView) rootView;

    return new DialogPermissionShowMesTempletBinding((RecyclerView) rootView,
        dialogPermissionShowMesTempletList);
  }
}
