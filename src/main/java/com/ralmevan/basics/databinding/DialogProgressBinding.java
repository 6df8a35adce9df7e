/*
 * Binds the progress dialog layout: a LinearLayout root with a TextView for the loading message,
 * an ImageView for the result and a MessImageView field named progressBar. inflate creates the
 * tree and optionally attaches it to a parent, then delegates to bind. bind resolves the three
 * children by id in turn and throws with the first missing id's name.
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

import com.app.res.R;

import com.ralmevan.basics.ui.view.MessImageView;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvLoadingmsg;

  @NonNull
  public final ImageView ivLoadingResult;

  @NonNull
  public final MessImageView progressBar;

  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView idTvLoadingmsg,
      @NonNull ImageView ivLoadingResult, @NonNull MessImageView progressBar) {
    this.rootView = rootView;
    this.idTvLoadingmsg = idTvLoadingmsg;
    this.ivLoadingResult = ivLoadingResult;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields the root itself for bind, with layout
    // params from the parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order is message text, result image, then progressBar; only the first missing one in this
      // order is reported.
      id = R.id.idTvLoadingmsg;
      TextView idTvLoadingmsg = rootView.findViewById(id);
      if (idTvLoadingmsg == null) {
        break missingId;
      }

      id = R.id.ivLoadingResult;
      ImageView ivLoadingResult = rootView.findViewById(id);
      if (ivLoadingResult == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MessImageView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogProgressBinding((LinearLayout) rootView, idTvLoadingmsg, ivLoadingResult,
          progressBar);
    }
    // id is left at the value whose lookup returned null, so the exception names the exact view
    // absent from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
