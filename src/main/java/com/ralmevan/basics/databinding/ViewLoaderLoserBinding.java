/*
 * Inflates the view_loader_loser layout and keeps its root and two child views in final fields, so
 * callers reach them without lookups. Both inflate overloads end in bind. bind casts the root to
 * RelativeLayout, finds the image and text children by id, and throws if either is absent.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmevan.basics.R;

/**
 * 加载失败界面
 */
public final class ViewLoaderLoserBinding implements ViewBinding {
  /**
   * Same object as loserPage, since both come from casting the inflated root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout loserPage;

  @NonNull
  public final ImageView loserPageImage;

  @NonNull
  public final TextView loserPageText;

  private ViewLoaderLoserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loserPage, @NonNull ImageView loserPageImage,
      @NonNull TextView loserPageText) {
    this.rootView = rootView;
    this.loserPage = loserPage;
    this.loserPageImage = loserPageImage;
    this.loserPageText = loserPageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderLoserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderLoserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root's layout attributes LayoutParams made by that parent, but
    // false stops the inflater from attaching. Attaching is left to the check below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_loader_loser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderLoserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break jumps past the return to the throw, with id still holding the view that was not
    // found.
    missingId: {
      RelativeLayout loserPage = (RelativeLayout) rootView;

      id = R.id.loser_page_image;
      ImageView loserPageImage = rootView.findViewById(id);
      if (loserPageImage == null) {
        break missingId;
      }

      id = R.id.loser_page_text;
      TextView loserPageText = rootView.findViewById(id);
      if (loserPageText == null) {
        break missingId;
      }

      return new ViewLoaderLoserBinding((RelativeLayout) rootView, loserPage, loserPageImage,
          loserPageText);
    }
    // The name is in package:type/entry form, ending for example in id/loser_page_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
