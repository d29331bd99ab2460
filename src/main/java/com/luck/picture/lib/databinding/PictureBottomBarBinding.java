/*
 * Binds the picture_bottom_bar layout, whose RelativeLayout root also serves as the
 * selectBarLayout field. bind looks up five children: a CheckBox and four TextViews. It casts the
 * root for selectBarLayout and builds the binding only when all five lookups succeed. Both inflate
 * variants pass the inflated root to bind; a missing child makes bind throw and name its id.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PictureBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbOriginal;

  @NonNull
  public final TextView pictureIdEditor;

  @NonNull
  public final TextView pictureIdPreview;

  @NonNull
  public final TextView pictureTvOk;

  /**
   * Bottom Bar
   */
  @NonNull
  public final RelativeLayout selectBarLayout;

  @NonNull
  public final TextView tvMediaNum;

  private PictureBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbOriginal, @NonNull TextView pictureIdEditor,
      @NonNull TextView pictureIdPreview, @NonNull TextView pictureTvOk,
      @NonNull RelativeLayout selectBarLayout, @NonNull TextView tvMediaNum) {
    this.rootView = rootView;
    this.cbOriginal = cbOriginal;
    this.pictureIdEditor = pictureIdEditor;
    this.pictureIdPreview = pictureIdPreview;
    this.pictureTvOk = pictureTvOk;
    this.selectBarLayout = selectBarLayout;
    this.tvMediaNum = tvMediaNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built for parent's layout params but attached only through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.picture_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureBottomBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups go cb_original, picture_id_editor, picture_id_preview, picture_tv_ok, tv_media_num.
    // A failure at picture_id_preview stops the block there, and the last two are never tried.
    missingId: {
      id = R.id.cb_original;
      CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.picture_id_editor;
      TextView pictureIdEditor = ViewBindings.findChildViewById(rootView, id);
      if (pictureIdEditor == null) {
        break missingId;
      }

      id = R.id.picture_id_preview;
      TextView pictureIdPreview = ViewBindings.findChildViewById(rootView, id);
      if (pictureIdPreview == null) {
        break missingId;
      }

      id = R.id.picture_tv_ok;
      TextView pictureTvOk = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvOk == null) {
        break missingId;
      }

      // selectBarLayout is the root itself, so it is cast rather than looked up among the
      // children. A root of another type throws ClassCastException here, before tv_media_num is
      // checked.
      RelativeLayout selectBarLayout = (RelativeLayout) rootView;

      id = R.id.tv_media_num;
      TextView tvMediaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaNum == null) {
        break missingId;
      }

      // rootView is passed both as the root and as selectBarLayout, so both fields refer to one
      // view.
      return new PictureBottomBarBinding((RelativeLayout) rootView, cbOriginal, pictureIdEditor,
          pictureIdPreview, pictureTvOk, selectBarLayout, tvMediaNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
