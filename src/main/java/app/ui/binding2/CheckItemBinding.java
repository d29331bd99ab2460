/*
 * Gives typed access to the views of the check_item layout: a FrameLayout root and seven required
 * children. Either inflate overload inflates that layout and passes the root to bind, which finds
 * each child and calls the constructor. bind also works on a view inflated elsewhere. A missing
 * child makes bind throw a NullPointerException, so no instance is built with a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class CheckItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters come in a different order from the fields, with titleText and subtitleText before
   * checkBox, so positional calls must match this list, as bind does.
   */
  public CheckItemBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull CheckBox checkBox,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.checkBox = checkBox;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.leftImage = leftImage;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false lets it build layout params for that
    // parent while leaving the root detached. Attaching is done by hand below, and then parent
    // must not be null or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Each break leaves this labeled block with id still set to the lookup that failed. If
    // content_layout is found but item_title_text is not, the message names item_title_text and
    // the later ids are never tried.
    missingId: {
      id = AppResources.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.id.item_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.id.item_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = AppResources.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = AppResources.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = AppResources.id.item_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; another root type throws ClassCastException
      // here, after all seven children were found.
      return new CheckItemBinding((FrameLayout) rootView, contentLayout, titleText, subtitleText,
          checkBox, leftImage, rightImage, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
