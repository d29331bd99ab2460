/*
 * Wraps the picture_empty layout, whose LinearLayout root has no child views bound, so bind only
 * checks and casts the root and getRoot returns it.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PictureEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PictureEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.picture_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureEmptyBinding bind(@NonNull View rootView) {
    // This is the only check the binding makes, since there are no child IDs to look up; a root
    // that is not a LinearLayout fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PictureEmptyBinding((LinearLayout) rootView);
  }
}
