/*
 * Wraps the download-file dialog layout, holding its LinearLayout root together with a TextView
 * and a LoadingView found by id. Callers either go through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated tree straight to bind. bind looks up each child in
 * a fixed order and throws with the resource name of the first child it cannot find.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.res.R;

import com.ralmevan.basics.ui.view.loading.LoadingView;

public final class DialogDownloadFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDownloadFileButton;

  @NonNull
  public final LoadingView dialogDownloadFileLoading;

  private DialogDownloadFileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDownloadFileButton, @NonNull LoadingView dialogDownloadFileLoading) {
    this.rootView = rootView;
    this.dialogDownloadFileButton = dialogDownloadFileButton;
    this.dialogDownloadFileLoading = dialogDownloadFileLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container, and
    // false makes the inflated root itself the return value so bind receives it; the root is
    // attached separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_download_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogDownloadFileButton;
      TextView dialogDownloadFileButton = rootView.findViewById(id);
      if (dialogDownloadFileButton == null) {
        break missingId;
      }

      id = R.id.dialogDownloadFileLoading;
      LoadingView dialogDownloadFileLoading = rootView.findViewById(id);
      if (dialogDownloadFileLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after both children were found.
      return new DialogDownloadFileBinding((LinearLayout) rootView, dialogDownloadFileButton,
          dialogDownloadFileLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
