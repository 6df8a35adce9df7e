/*
 * Inflates the view_mytoast layout and holds its LinearLayout root plus the image and text views
 * found inside it. Both inflate overloads lead to bind. bind looks up both children by id and
 * fails with a NullPointerException naming the first one missing, and only then casts the root.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmevan.basics.R;

/**
 *  自定提示框  参数一个是图片   一个是文字
 */
public final class ViewMytoastBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; unlike the two children it is the cast root, not a
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mytoastImage;

  @NonNull
  public final TextView mytoastText;

  private ViewMytoastBinding(@NonNull LinearLayout rootView, @NonNull ImageView mytoastImage,
      @NonNull TextView mytoastText) {
    this.rootView = rootView;
    this.mytoastImage = mytoastImage;
    this.mytoastText = mytoastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMytoastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMytoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mytoast, parent, false);
    // Adds the root by hand because the inflater was told not to attach; a null parent here
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMytoastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mytoast_image;
      ImageView mytoastImage = rootView.findViewById(id);
      if (mytoastImage == null) {
        break missingId;
      }

      id = R.id.mytoast_text;
      TextView mytoastText = rootView.findViewById(id);
      if (mytoastText == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a LinearLayout therefore
      // gives a ClassCastException rather than the missing-view error.
      return new ViewMytoastBinding((LinearLayout) rootView, mytoastImage, mytoastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
