/*
 * Binds the video-match popup layout. inflate builds the tree from its layout resource and hands
 * the root to bind, which finds twelve required child views by id and returns them with the root
 * in one object. The root is cast to ConstraintLayout and stored as both rootView and container,
 * so the two fields are one view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.garrovia.chat.common.view.player.SimplePlayerView;

/**
 * Holds the views of the video-match popup: the cover image over the background player, the
 * user texts, the card label and the two answer buttons with their labels. The root carries the
 * id container, so it is bound under that name as well.
 */
public final class MatchVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as SimplePlayerView, so the layout must declare that class at this id; any other type
   * makes bind throw ClassCastException at the lookup.
   */
  @NonNull
  public final SimplePlayerView playerView;

  @NonNull
  public final ImageView userCoverIv;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView cardTv;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final TextView textSixth;

  /**
   * Public, so a holder can be built without bind. Nothing here checks the arguments; only bind
   * guarantees they are non-null.
   */
  public MatchVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull SimplePlayerView playerView, @NonNull ImageView userCoverIv,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull TextView nameTv,
      @NonNull TextView textSecond, @NonNull TextView textFourth, @NonNull TextView cardTv,
      @NonNull LinearLayout layoutFirst, @NonNull TextView textFifth,
      @NonNull LinearLayout layoutSecond, @NonNull TextView textSixth) {
    this.rootView = rootView;
    this.container = container;
    this.playerView = playerView;
    this.userCoverIv = userCoverIv;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.nameTv = nameTv;
    this.textSecond = textSecond;
    this.textFourth = textFourth;
    this.cardTv = cardTv;
    this.layoutFirst = layoutFirst;
    this.textFifth = textFifth;
    this.layoutSecond = layoutSecond;
    this.textSixth = textSixth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater, so the root gets the parent's
    // layout params. Attaching is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_match_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so playerView is checked first. When several views are absent,
      // the message names only the earliest in this sequence, e.g. nameTv rather than cardTv.
      id = AppResources.IdRes.playerView;
      SimplePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = AppResources.IdRes.userCoverIv;
      ImageView userCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (userCoverIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = AppResources.IdRes.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = AppResources.IdRes.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = AppResources.IdRes.textFourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = AppResources.IdRes.cardTv;
      TextView cardTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.layoutFirst;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = AppResources.IdRes.textFifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = AppResources.IdRes.layoutSecond;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = AppResources.IdRes.textSixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is taken by cast. A layout whose
      // top element is not a ConstraintLayout fails here with ClassCastException, after all twelve
      // lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new MatchVideoBinding((ConstraintLayout) rootView, container, playerView, userCoverIv,
          imageFirst, imageSecond, nameTv, textSecond, textFourth, cardTv, layoutFirst, textFifth,
          layoutSecond, textSixth);
    }
    // id is the value set just before the failed lookup. getResourceName gives its
    // package:type/name form, and NullPointerException is the error type bind uses for a missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
