/*
 * Binds a list row showing an image with a level text and a value text, rooted at a
 * ConstraintLayout. inflate expands R.layout.base_item_s3_content_node and passes the root to
 * bind, which confirms that three children exist before building the binding. bind casts the root
 * once and passes it for both rootView and contentLayout, so the two fields are the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarIV;

  @NonNull
  public final TextView itemCurLevelTV;

  @NonNull
  public final TextView itemValueTV;

  /**
   * Callers must follow this argument order; bind passes one layout for both of the first two.
   */
  public ImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView avatarIV,
      @NonNull TextView itemCurLevelTV, @NonNull TextView itemValueTV) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarIV = avatarIV;
    this.itemCurLevelTV = itemCurLevelTV;
    this.itemValueTV = itemValueTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built unattached and added below only when asked; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.base_item_s3_content_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if all children exist.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.avatar_IV;
      ImageView avatarIV = ViewBindings.findChildViewById(rootView, id);
      if (avatarIV == null) {
        break missingId;
      }

      // item_curLevelTV is checked second; if it and item_value_TV are both absent, only
      // item_curLevelTV is reported.
      id = R.id.item_curLevelTV;
      TextView itemCurLevelTV = ViewBindings.findChildViewById(rootView, id);
      if (itemCurLevelTV == null) {
        break missingId;
      }

      id = R.id.item_value_TV;
      TextView itemValueTV = ViewBindings.findChildViewById(rootView, id);
      if (itemValueTV == null) {
        break missingId;
      }

      return new ImageItemBinding(contentLayout, contentLayout, avatarIV, itemCurLevelTV,
          itemValueTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
