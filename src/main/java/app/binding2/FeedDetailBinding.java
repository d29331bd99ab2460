/*
 * Binds the feed-detail layout, a ConstraintLayout root holding a profile area (portrait, badge,
 * gender, VIP and level images, name, age, city and other text fields), a media area with a cover
 * image and progress bar, expandable content text, and share, follow and more images. The two
 * inflate methods produce a root view and pass it to bind. bind resolves all twenty-four children
 * in a fixed order before calling the constructor. The first absent child stops the sequence and
 * becomes the subject of a NullPointerException, so no partly filled binding is returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrovia.chat.common.view.PortraitView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import feed.detail.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references. It is still a
   * child view with an id, so bind looks it up and requires it like the others.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final PortraitView portraitView;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView followImage;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView shareImage;

  /**
   * Takes twenty-five arguments in one fixed order. Many neighbouring parameters share the type
   * ImageView or TextView, so a swapped argument in a direct call would still compile.
   */
  public FeedDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group infoGroup,
      @NonNull ImageView badgeImage, @NonNull ImageView genderImage,
      @NonNull PortraitView portraitView, @NonNull ImageView vipImage,
      @NonNull ImageView levelImage, @NonNull ImageView moreImage,
      @NonNull ImageView followImage, @NonNull LinearLayout tagLayout,
      @NonNull FrameLayout mediaLayout, @NonNull ProgressBar loadingBar,
      @NonNull ImageView coverImage, @NonNull ExpandableTextView contentText,
      @NonNull TextView nameText, @NonNull TextView ageText, @NonNull TextView cityText,
      @NonNull TextView heightText, @NonNull TextView weightText, @NonNull TextView jobText,
      @NonNull TextView schoolText, @NonNull TextView signText, @NonNull TextView timeText,
      @NonNull TextView distanceText, @NonNull ImageView shareImage) {
    this.rootView = rootView;
    this.infoGroup = infoGroup;
    this.badgeImage = badgeImage;
    this.genderImage = genderImage;
    this.portraitView = portraitView;
    this.vipImage = vipImage;
    this.levelImage = levelImage;
    this.moreImage = moreImage;
    this.followImage = followImage;
    this.tagLayout = tagLayout;
    this.mediaLayout = mediaLayout;
    this.loadingBar = loadingBar;
    this.coverImage = coverImage;
    this.contentText = contentText;
    this.nameText = nameText;
    this.ageText = ageText;
    this.cityText = cityText;
    this.heightText = heightText;
    this.weightText = weightText;
    this.jobText = jobText;
    this.schoolText = schoolText;
    this.signText = signText;
    this.timeText = timeText;
    this.distanceText = distanceText;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. A
    // non-null parent is used here only for layout params.
    View root = inflater.inflate(AppResources.LayoutIds.feedDetail, parent, false);
    // Attaching is done by hand; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedDetailBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // The block runs top to bottom, and whichever lookup first returns null leaves its id in id.
    // With tagLayout absent, the exception names tagLayout, and mediaLayout and the children after
    // it are never searched.
    missingId: {
      id = AppResources.ViewIds.infoGroup;
      // findChildViewById is generic, so a child with this id but of another class throws
      // ClassCastException here instead of reaching the null check.
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      // badgeImage is bound to the iconImage id rather than to an id matching the field name, so
      // the layout must keep that id for this lookup to succeed.
      id = AppResources.ViewIds.iconImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.genderImage;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.portraitView;
      // Only the presence and class of the view under this id are checked; nothing about its
      // content is read here.
      PortraitView portraitView = ViewBindings.findChildViewById(rootView, id);
      if (portraitView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.vipImage;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.levelImage;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.moreImage;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.followImage;
      ImageView followImage = ViewBindings.findChildViewById(rootView, id);
      if (followImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mediaLayout;
      FrameLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.loadingBar;
      // The progress bar is required like any other child, so a layout without it cannot be bound
      // even though bind never uses it.
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.contentText;
      ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // nameText is filled from the userNameText id.
      id = AppResources.ViewIds.userNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ageText;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      // heightText is filled from the countText id. FeedItemBinding2 and FeedLoveBinding in this
      // package bind their own fields to that same id in their layouts.
      id = AppResources.ViewIds.countText;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.weightText;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.jobText;
      TextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.schoolText;
      TextView schoolText = ViewBindings.findChildViewById(rootView, id);
      if (schoolText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.signText;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      // timeText is filled from the postTimeText id.
      id = AppResources.ViewIds.postTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded. A root
      // of another type fails with ClassCastException rather than with the missing-view message.
      return new FeedDetailBinding((ConstraintLayout) rootView, infoGroup, badgeImage, genderImage,
          portraitView, vipImage, levelImage, moreImage, followImage, tagLayout, mediaLayout,
          loadingBar, coverImage, contentText, nameText, ageText, cityText, heightText, weightText,
          jobText, schoolText, signText, timeText, distanceText, shareImage);
    }
    // id still holds the last value assigned before the break, which is the missing child's id;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
