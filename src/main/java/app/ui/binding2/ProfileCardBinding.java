/*
 * Gives typed access to the profile_card layout: a ConstraintLayout root with two images and four
 * text views. Both inflate overloads end in bind, which looks up the six children in declaration
 * order and either constructs the binding or throws a NullPointerException naming the first id
 * missing from the layout.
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

import app.config.AppResources;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  /**
   * Filled by bind from the view with id label_text, the same id ImageTextItemBinding uses for its
   * label.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  /**
   * Filled by bind from the view with id extra_text.
   */
  @NonNull
  public final TextView detailText;

  public ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView titleText,
      @NonNull TextView timeText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.titleText = titleText;
    this.timeText = timeText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The root is attached by hand when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(AppResources.layout.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // With six lookups, a broken layout fails on the earliest missing one. A layout missing both
    // name_text and time_text reports name_text only, since the block exits before time_text is
    // searched.
    missingId: {
      id = AppResources.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = AppResources.id.profile_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.id.label_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = AppResources.id.extra_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then throws
      // ClassCastException at this cast.
      return new ProfileCardBinding((ConstraintLayout) rootView, avatarImage, iconImage, nameText,
          titleText, timeText, detailText);
    }
    // getResourceName renders id as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
