/*
 * Binds the picture_image_grid_item layout, a SquareRelativeLayout root with seven child views
 * found by ID. inflate builds the tree and hands it to bind. bind resolves the children in
 * declaration order and stops at the first absent one with a NullPointerException naming its ID. A
 * returned instance therefore has every field non-null, all pointing into one view tree.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.SquareRelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PictureImageGridItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * Held as a plain View, so callers get no widget-specific methods from it without a cast of
   * their own.
   */
  @NonNull
  public final View btnCheck;

  @NonNull
  public final ImageView ivEditor;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvImageMimeType;

  @NonNull
  public final TextView tvLongChart;

  /**
   * Private; only bind constructs instances, after every lookup has returned non-null.
   */
  private PictureImageGridItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull View btnCheck, @NonNull ImageView ivEditor, @NonNull ImageView ivPicture,
      @NonNull TextView tvCheck, @NonNull TextView tvDuration, @NonNull TextView tvImageMimeType,
      @NonNull TextView tvLongChart) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.ivEditor = ivEditor;
    this.ivPicture = ivPicture;
    this.tvCheck = tvCheck;
    this.tvDuration = tvDuration;
    this.tvImageMimeType = tvImageMimeType;
    this.tvLongChart = tvLongChart;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the item gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_image_grid_item, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureImageGridItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnCheck;
      // A child found with the right ID but of a different class than the local variable fails
      // with ClassCastException on assignment, not with the missing-ID error.
      View btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.ivEditor;
      ImageView ivEditor = ViewBindings.findChildViewById(rootView, id);
      if (ivEditor == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_image_mime_type;
      TextView tvImageMimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvImageMimeType == null) {
        break missingId;
      }

      id = R.id.tv_long_chart;
      TextView tvLongChart = ViewBindings.findChildViewById(rootView, id);
      if (tvLongChart == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout, the type getRoot promises; any other class throws
      // ClassCastException here.
      return new PictureImageGridItemBinding((SquareRelativeLayout) rootView, btnCheck, ivEditor,
          ivPicture, tvCheck, tvDuration, tvImageMimeType, tvLongChart);
    }
    // Reached only by a break, with id set to the lookup that came back null. For example, if
    // tv_duration is absent after the first four lookups succeed, the message names tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
