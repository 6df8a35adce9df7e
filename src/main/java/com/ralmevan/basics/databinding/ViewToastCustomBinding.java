/*
 * Binds the view_toast_custom layout, whose root is a single TextView. rootView and text are that
 * same object, and no child lookup takes place.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmevan.basics.R;

/**
 * 自定弹框
 * filename : view_toast_custom.xml
 */
public final class ViewToastCustomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ViewToastCustomBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the check below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_toast_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastCustomBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without it a null root would yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView text = (TextView) rootView;

    return new ViewToastCustomBinding((TextView) rootView, text);
  }
}
