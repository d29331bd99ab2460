/*
 * Gives typed access to the views of an avatar list row: inflate builds the tree from
 * R.layout.base_item_avatar_s2_content_node and passes it to bind, which looks up each required
 * child and builds the binding only when all three are found. bind can also wrap a view inflated
 * elsewhere, and it passes the root ConstraintLayout in as both rootView and contentLayout, so the
 * two fields are one object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarIV;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView itemLabelTV;

  @NonNull
  public final TextView itemNameTV;

  /**
   * Arguments come in a different order from the fields, with contentLayout second and avatarIV
   * third; bind passes the same object as the first two.
   */
  public AvatarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CircleImageView avatarIV,
      @NonNull TextView itemLabelTV, @NonNull TextView itemNameTV) {
    this.rootView = rootView;
    this.avatarIV = avatarIV;
    this.contentLayout = contentLayout;
    this.itemLabelTV = itemLabelTV;
    this.itemNameTV = itemNameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only for layout params and returns the
    // layout's own root; attaching is done by hand below, and a true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_item_avatar_s2_content_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast throws ClassCastException if the given root is not a ConstraintLayout, before any
      // child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.avatar_IV;
      CircleImageView avatarIV = ViewBindings.findChildViewById(rootView, id);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.item_label_TV;
      TextView itemLabelTV = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelTV == null) {
        break missingId;
      }

      id = R.id.item_name_TV;
      TextView itemNameTV = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTV == null) {
        break missingId;
      }

      return new AvatarItemBinding(contentLayout, contentLayout, avatarIV, itemLabelTV,
          itemNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
