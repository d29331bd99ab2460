/*
 * Gives typed access to the checkable_item layout: a ConstraintLayout root holding an icon, a
 * CheckedTextView and two text views. The inflate overloads inflate the layout and delegate to
 * bind, which resolves the four children and constructs the binding, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckedTextView checkedLabel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The constructor takes iconImage before checkedLabel, unlike the field order, matching the
   * order in which bind looks them up.
   */
  public CheckableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull CheckedTextView checkedLabel,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.checkedLabel = checkedLabel;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by hand after inflation, so bind always receives the inflated
    // layout root itself rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(AppResources.layout.checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Lookups run in the order icon, checked label, title, subtitle. A layout lacking only
    // check_subtitle_text passes three checks and then breaks out with id equal to
    // check_subtitle_text.
    missingId: {
      id = AppResources.id.check_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.id.checked_label;
      CheckedTextView checkedLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkedLabel == null) {
        break missingId;
      }

      id = AppResources.id.check_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.id.check_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CheckableItemBinding((ConstraintLayout) rootView, iconImage, checkedLabel,
          titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
