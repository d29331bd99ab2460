/*
 * Binds a feed list item whose ConstraintLayout root holds a cover image inside a media container,
 * expandable content text, a FeedHotView and three counter texts. inflate produces the root, and
 * bind resolves the seven children in order. bind throws on the first child that is absent, so
 * every field of a returned binding is set.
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
import com.garrovia.chat.feed.view.FeedHotView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import feed.detail.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  /**
   * Filled from the mediaLayout id, the same id FeedDetailBinding and FeedLoveBinding use for
   * their mediaLayout fields.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final FeedHotView loveView;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView shareText;

  public FeedItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull FrameLayout imageContainer, @NonNull ExpandableTextView contentText,
      @NonNull FeedHotView loveView, @NonNull TextView likeText, @NonNull TextView commentText,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.imageContainer = imageContainer;
    this.contentText = contentText;
    this.loveView = loveView;
    this.likeText = likeText;
    this.commentText = commentText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is done by hand so bind always receives
    // the item root.
    View root = inflater.inflate(AppResources.LayoutIds.feedItem, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemBinding2 bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // coverImage is bound to the iconImage id rather than to an id matching its name.
      id = AppResources.ViewIds.iconImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mediaLayout;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.contentText;
      ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // loveView is bound to the hotView id.
      id = AppResources.ViewIds.hotView;
      FeedHotView loveView = ViewBindings.findChildViewById(rootView, id);
      if (loveView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.likeText;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      // commentText comes from the countText id, and shareText below from the emptyText id.
      // Because field names and layout ids differ here, layout edits must keep these ids.
      id = AppResources.ViewIds.countText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.emptyText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FeedItemBinding2((ConstraintLayout) rootView, coverImage, imageContainer,
          contentText, loveView, likeText, commentText, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
