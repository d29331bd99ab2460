/*
 * Binds the media item layout: a ConstraintLayout root with three ImageViews, a BLTextView title
 * and two TextViews. Each inflate path ends in bind, which looks up the six children by id in
 * declaration order. It builds the binding when all of them exist and otherwise throws naming the
 * first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MediaItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final BLTextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  public MediaItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView cover, @NonNull ImageView badge,
      @NonNull BLTextView title, @NonNull TextView subtitle,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.cover = cover;
    this.badge = badge;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are derived from parent while the returned view stays the inflated root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(AppResources.LayoutRes.itemMedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.mediaIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.IdRes.mediaCover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = AppResources.IdRes.mediaBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = AppResources.IdRes.mediaTitle;
      // The title must be a BLTextView. findChildViewById returns the view as the caller's
      // expected type, so a plain TextView with this id fails here with ClassCastException rather
      // than returning null.
      BLTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If icon, cover, badge and title are found but subtitle is not, id is mediaSubtitle at the
      // break and the message names it; description is then never checked.
      id = AppResources.IdRes.mediaSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.mediaDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a different root type throws
      // ClassCastException after all lookups have succeeded.
      return new MediaItemBinding((ConstraintLayout) rootView, icon, cover, badge, title, subtitle,
          description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
