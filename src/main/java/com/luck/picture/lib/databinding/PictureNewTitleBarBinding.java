/*
 * Binds the picture_new_title_bar layout, whose RelativeLayout root is exposed both through
 * getRoot and as titleBar, with six more views found by ID. bind runs the lookups in declaration
 * order, casting the root when it reaches titleBar. It returns a populated instance or throws
 * NullPointerException naming the first absent ID. inflate builds the tree and delegates to bind.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PictureNewTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView pictureLeftBack;

  @NonNull
  public final TextView pictureRight;

  @NonNull
  public final TextView pictureTitle;

  /**
   * A nested RelativeLayout found by ID inside the root, unlike titleBar.
   */
  @NonNull
  public final RelativeLayout rlAlbum;

  /**
   * The root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View viewClickMask;

  /**
   * Private; instances come only from bind, after every lookup returned non-null.
   */
  private PictureNewTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView pictureLeftBack, @NonNull TextView pictureRight,
      @NonNull TextView pictureTitle, @NonNull RelativeLayout rlAlbum,
      @NonNull RelativeLayout titleBar, @NonNull View viewClickMask) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.pictureLeftBack = pictureLeftBack;
    this.pictureRight = pictureRight;
    this.pictureTitle = pictureTitle;
    this.rlAlbum = rlAlbum;
    this.titleBar = titleBar;
    this.viewClickMask = viewClickMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureNewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureNewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_new_title_bar, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureNewTitleBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pictureLeftBack;
      ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.picture_right;
      TextView pictureRight = ViewBindings.findChildViewById(rootView, id);
      if (pictureRight == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.rlAlbum;
      // The lookup casts to RelativeLayout, so a view with this ID of another class throws
      // ClassCastException here.
      RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      // Taken from the root rather than by ID, so it never triggers the missing-ID path; a root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.viewClickMask;
      View viewClickMask = ViewBindings.findChildViewById(rootView, id);
      if (viewClickMask == null) {
        break missingId;
      }

      return new PictureNewTitleBarBinding((RelativeLayout) rootView, ivArrow, pictureLeftBack,
          pictureRight, pictureTitle, rlAlbum, titleBar, viewClickMask);
    }
    // id holds the failed lookup. For example, if viewClickMask is absent, every lookup before it
    // succeeds and the message names viewClickMask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
