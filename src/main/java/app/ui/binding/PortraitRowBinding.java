/*
 * Builds a view holder over a ConstraintLayout-rooted row containing a PortraitView, an ImageView,
 * a BLLinearLayout and three text views, two of them BLTextViews. inflate produces the tree and
 * delegates to bind, which finds the six children in a fixed order and throws on the first absent
 * one. Once built, the binding gives callers its views through getRoot and the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrovia.chat.common.view.PortraitView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.AppResources;

public final class PortraitRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PortraitView portrait;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final BLLinearLayout container;

  @NonNull
  public final BLTextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final BLTextView actionText;

  /**
   * No validation happens here; construct through bind or inflate to be sure every argument is a
   * found child.
   */
  public PortraitRowBinding(@NonNull ConstraintLayout rootView, @NonNull PortraitView portrait,
      @NonNull ImageView avatarImage, @NonNull BLLinearLayout container,
      @NonNull BLTextView labelText, @NonNull TextView subtitleText,
      @NonNull BLTextView actionText) {
    this.rootView = rootView;
    this.portrait = portrait;
    this.avatarImage = avatarImage;
    this.container = container;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left unattached and has no parent to
    // supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortraitRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the row's own root; when attachToParent is
    // true, the manual addView requires a non-null parent.
    View root = inflater.inflate(AppResources.Layout.O2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortraitRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.IdRes.Fa;
      // The inferred generic type is PortraitView, so a view of another class under id Fa throws
      // ClassCastException here instead of reaching the missing-id error.
      PortraitView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = AppResources.IdRes.Ka;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.Sc;
      BLLinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.IdRes.wo;
      BLTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Oo is also the id ProfileBinding uses for fansText, so the two layouts share this resource
      // id.
      id = AppResources.IdRes.Oo;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.IdRes.qt;
      BLTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // All six children exist at this point; the only remaining failure is the cast, if the root
      // is not a ConstraintLayout.
      return new PortraitRowBinding((ConstraintLayout) rootView, portrait, avatarImage, container,
          labelText, subtitleText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
