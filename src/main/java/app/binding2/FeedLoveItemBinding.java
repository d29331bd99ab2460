/*
 * Binds the feed item layout R.layout.item_love, a LinearLayout root with thirteen required
 * children, to typed final fields. It follows the same flow as the other bindings: inflate builds
 * the view tree unattached, and optionally adds it to a parent. bind resolves every child id in
 * turn and builds the object only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrovia.chat.common.view.PhotoRV;
import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.feed.view.FeedLoveView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feed.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FeedLoveItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier positions other views without drawing anything, but it is still
   * required here, and bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * leftPortrait and rightPortrait come from two separate ids, left_portrait and right_portrait,
   * and both must be present.
   */
  @NonNull
  public final PortraitView leftPortrait;

  @NonNull
  public final PortraitView rightPortrait;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final PhotoRV photoList;

  /**
   * expandableText is found under R.id.comment_text, while commentText, a plain TextView, comes
   * from R.id.remark_avatarView. Code that touches these fields should go by those ids, not the
   * field names.
   */
  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final FeedLoveView loveView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView commentText;

  /**
   * Copies the given views into final fields without checking them. Every argument must come from
   * the same inflated item tree.
   */
  public FeedLoveItemBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull PortraitView leftPortrait, @NonNull PortraitView rightPortrait,
      @NonNull ImageView mediaImage, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull FrameLayout photoContainer,
      @NonNull PhotoRV photoList, @NonNull ExpandableTextView expandableText,
      @NonNull FeedLoveView loveView, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull TextView commentText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.leftPortrait = leftPortrait;
    this.rightPortrait = rightPortrait;
    this.mediaImage = mediaImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.photoContainer = photoContainer;
    this.photoList = photoList;
    this.expandableText = expandableText;
    this.loveView = loveView;
    this.nameText = nameText;
    this.timeText = timeText;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedLoveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item stays detached and its root layout parameters are not
    // generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedLoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root for bind. The parent is
    // still used to build layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for thirteen ids in a fixed order, from barrier through remark_avatarView. The order
   * decides which id is reported when several are missing.
   */
  @NonNull
  public static FeedLoveItemBinding bind(@NonNull View rootView) {
    // 任一子视图缺失时跳出，按缺失的 id 报错
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the failed lookup for the
    // error message.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.left_portrait;
      PortraitView leftPortrait = ViewBindings.findChildViewById(rootView, id);
      if (leftPortrait == null) {
        break missingId;
      }

      id = R.id.right_portrait;
      PortraitView rightPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rightPortrait == null) {
        break missingId;
      }

      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.photo_container;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photo_list;
      PhotoRV photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.comment_text;
      ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.love_view;
      FeedLoveView loveView = ViewBindings.findChildViewById(rootView, id);
      if (loveView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.remark_avatarView;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The root is cast to LinearLayout and throws
      // ClassCastException if the layout's root is another type.
      return new FeedLoveItemBinding((LinearLayout) rootView, barrier, leftPortrait, rightPortrait,
          mediaImage, contentLayout, footerLayout, photoContainer, photoList, expandableText,
          loveView, nameText, timeText, commentText);
    }
    // Turns the numeric id into its package:id/name resource name for the message. An id unknown
    // to these resources throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
