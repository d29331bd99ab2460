/*
 * Binds the voice-match popup layout. inflate builds the tree from its layout resource and passes
 * the root to bind, which finds eight required child views by id in a fixed order and packs them
 * with the root into one object. The root is never searched for; it is cast to ConstraintLayout
 * and stored twice, as rootView and container, so both fields always point at the same view.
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

/**
 * Holds the views of the voice-match popup: the matched user's portrait, texts and the ignore and
 * call buttons. The root carries the id container, so it is bound under that name as well.
 */
public final class MatchAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView acceptButton;

  @NonNull
  public final LinearLayout callButton;

  @NonNull
  public final ImageView portraitIv;

  @NonNull
  public final ImageView realPortraitIv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView extInfoTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Public, so callers can build a holder directly. Only bind checks that the views are present,
   * and the NonNull marks are not enforced at run time.
   */
  public MatchAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView acceptButton, @NonNull LinearLayout callButton,
      @NonNull ImageView portraitIv, @NonNull ImageView realPortraitIv,
      @NonNull TextView nicknameTv, @NonNull TextView subTitleTv, @NonNull TextView extInfoTv,
      @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.container = container;
    this.acceptButton = acceptButton;
    this.callButton = callButton;
    this.portraitIv = portraitIv;
    this.realPortraitIv = realPortraitIv;
    this.nicknameTv = nicknameTv;
    this.subTitleTv = subTitleTv;
    this.extInfoTv = extInfoTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent, so the root keeps none of a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params for the root
    // from the parent. The add happens separately and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_match_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.acceptButton;
      ImageView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.callButton;
      // callButton is looked up as a LinearLayout. If the layout declares another type at this id,
      // the assignment throws ClassCastException rather than reporting a missing view.
      LinearLayout callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.portraitIv;
      ImageView portraitIv = ViewBindings.findChildViewById(rootView, id);
      if (portraitIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.realPortraitIv;
      ImageView realPortraitIv = ViewBindings.findChildViewById(rootView, id);
      if (realPortraitIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.extInfoTv;
      TextView extInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (extInfoTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches only the root's
      // descendants. The root must therefore be a ConstraintLayout, or this cast throws.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new MatchAudioBinding((ConstraintLayout) rootView, container, acceptButton,
          callButton, portraitIv, realPortraitIv, nicknameTv, subTitleTv, extInfoTv, priceTv);
    }
    // Reached only through a break. id then holds the first required view not found, turned into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
