/*
 * Binds a layout that pairs a title TextView with a Lottie animation view under a ConstraintLayout
 * root. inflate passes the inflated root to bind, which requires both children and throws naming
 * the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LottieTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LottieAnimationView animation;

  public LottieTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull LottieAnimationView animation) {
    this.rootView = rootView;
    this.title = title;
    this.animation = animation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned here, so bind gets the layout root. Attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.itemLottieTitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The title is checked first, so when both views are absent the message names lottieTitle,
      // never lottieAnimation.
      id = AppResources.IdRes.lottieTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.IdRes.lottieAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LottieTitleBinding((ConstraintLayout) rootView, title, animation);
    }
    // getResourceName expands the id into the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
