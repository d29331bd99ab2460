/*
 * Binds the picture_alert_dialog layout. Its only bound view, loading, is the root LinearLayout
 * itself, so bind does no child lookups. Both inflate variants end in bind, which casts the root
 * and passes the same object for both constructor arguments.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.R;

public final class PictureAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loading;

  private PictureAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureAlertDialogBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with null fields, so this check rejects a
    // null root up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loading and the root are the same object. A root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout loading = (LinearLayout) rootView;

    return new PictureAlertDialogBinding((LinearLayout) rootView, loading);
  }
}
