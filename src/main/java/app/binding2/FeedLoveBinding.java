/*
 * Binds a layout that pairs two portraits, with left and right texts, beside a FeedLoveView, plus
 * an icon, a media area, expandable content and a count text, all under a ConstraintLayout root.
 * Both inflate overloads end in bind. bind resolves the nine children in declaration order and
 * only then builds the binding, so every field of a returned instance is non-null. Each field here
 * is looked up by the id of the same name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.feed.view.FeedLoveView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import feed.detail.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedLoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * leftPortrait and rightPortrait share a type and sit next to each other in the constructor, so
   * swapping them in a direct call would compile unnoticed.
   */
  @NonNull
  public final PortraitView leftPortrait;

  @NonNull
  public final PortraitView rightPortrait;

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final FeedLoveView loveView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView countText;

  public FeedLoveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull PortraitView leftPortrait, @NonNull PortraitView rightPortrait,
      @NonNull FrameLayout mediaLayout, @NonNull ExpandableTextView contentText,
      @NonNull FeedLoveView loveView, @NonNull TextView leftText, @NonNull TextView rightText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.leftPortrait = leftPortrait;
    this.rightPortrait = rightPortrait;
    this.mediaLayout = mediaLayout;
    this.contentText = contentText;
    this.loveView = loveView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedLoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root; parent is used only
    // for its layout params.
    View root = inflater.inflate(AppResources.LayoutIds.feedLove, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedLoveBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // For example, if loveView is absent, iconImage through contentText are found first. id is
    // then set to the loveView id, and the break skips leftText, rightText and countText.
    missingId: {
      id = AppResources.ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.leftPortrait;
      PortraitView leftPortrait = ViewBindings.findChildViewById(rootView, id);
      if (leftPortrait == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rightPortrait;
      PortraitView rightPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rightPortrait == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mediaLayout;
      FrameLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.contentText;
      ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.loveView;
      // Because findChildViewById is generic, a view of another class under the loveView id throws
      // ClassCastException at this assignment.
      FeedLoveView loveView = ViewBindings.findChildViewById(rootView, id);
      if (loveView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds.
      return new FeedLoveBinding((ConstraintLayout) rootView, iconImage, leftPortrait,
          rightPortrait, mediaLayout, contentText, loveView, leftText, rightText, countText);
    }
    // Reports the id that was current at the break in its "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
