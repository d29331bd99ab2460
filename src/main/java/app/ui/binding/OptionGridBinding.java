/*
 * Binds a ConstraintLayout-rooted layout with 23 children: five ConstraintLayout option cells, ten
 * CheckedTextViews, five Lottie animation views, a divider and two TextViews. inflate creates the
 * view tree and hands it to bind. bind checks all 23 child ids one after another and stops at the
 * first missing one, so a single absent view prevents any binding from being built. Callers then
 * work with the fields directly; the class keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.AppResources;

public final class OptionGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * optionOne to optionFive are looked up first, under ids Y3, L3, a4, P3 and Q3 in that order.
   */
  @NonNull
  public final ConstraintLayout optionOne;

  @NonNull
  public final ConstraintLayout optionTwo;

  @NonNull
  public final ConstraintLayout optionThree;

  @NonNull
  public final ConstraintLayout optionFour;

  @NonNull
  public final ConstraintLayout optionFive;

  /**
   * The ten CheckedTextView fields are not contiguous: checkSix to checkTen follow the animation
   * views and are split by titleText, matching the lookup order in bind.
   */
  @NonNull
  public final CheckedTextView checkOne;

  @NonNull
  public final CheckedTextView checkTwo;

  @NonNull
  public final CheckedTextView checkThree;

  @NonNull
  public final CheckedTextView checkFour;

  @NonNull
  public final CheckedTextView checkFive;

  /**
   * Looked up with id Cc, the same id FrameTextBinding uses for its divider.
   */
  @NonNull
  public final View divider;

  /**
   * animOne to animFive use ids yd, zd, Ad, Bd and Cd and are resolved straight after the divider.
   */
  @NonNull
  public final LottieAnimationView animOne;

  @NonNull
  public final LottieAnimationView animTwo;

  @NonNull
  public final LottieAnimationView animThree;

  @NonNull
  public final LottieAnimationView animFour;

  @NonNull
  public final LottieAnimationView animFive;

  @NonNull
  public final CheckedTextView checkSix;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckedTextView checkSeven;

  @NonNull
  public final CheckedTextView checkEight;

  @NonNull
  public final CheckedTextView checkNine;

  @NonNull
  public final CheckedTextView checkTen;

  /**
   * subtitleText is the last lookup; its id Ko is also ProfileBinding's followText id.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Parameter order mirrors field declaration order, and bind passes its arguments in that same
   * order; since many neighbours share a type, swapping two of them still compiles but binds the
   * wrong views.
   */
  public OptionGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout optionOne, @NonNull ConstraintLayout optionTwo,
      @NonNull ConstraintLayout optionThree, @NonNull ConstraintLayout optionFour,
      @NonNull ConstraintLayout optionFive, @NonNull CheckedTextView checkOne,
      @NonNull CheckedTextView checkTwo, @NonNull CheckedTextView checkThree,
      @NonNull CheckedTextView checkFour, @NonNull CheckedTextView checkFive, @NonNull View divider,
      @NonNull LottieAnimationView animOne, @NonNull LottieAnimationView animTwo,
      @NonNull LottieAnimationView animThree, @NonNull LottieAnimationView animFour,
      @NonNull LottieAnimationView animFive, @NonNull CheckedTextView checkSix,
      @NonNull TextView titleText, @NonNull CheckedTextView checkSeven,
      @NonNull CheckedTextView checkEight, @NonNull CheckedTextView checkNine,
      @NonNull CheckedTextView checkTen, @NonNull TextView subtitleText) {
    // Each field is assigned once here; being final, a binding keeps pointing at the same views
    // for its whole lifetime.
    this.rootView = rootView;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.checkThree = checkThree;
    this.checkFour = checkFour;
    this.checkFive = checkFive;
    this.divider = divider;
    this.animOne = animOne;
    this.animTwo = animTwo;
    this.animThree = animThree;
    this.animFour = animFour;
    this.animFive = animFive;
    this.checkSix = checkSix;
    this.titleText = titleText;
    this.checkSeven = checkSeven;
    this.checkEight = checkEight;
    this.checkNine = checkNine;
    this.checkTen = checkTen;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast, so adding it to a parent moves the whole option
    // grid.
    return rootView;
  }

  @NonNull
  public static OptionGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always this layout's ConstraintLayout;
    // attachToParent only triggers the addView below, which needs parent to be non-null.
    View root = inflater.inflate(AppResources.Layout.M3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionGridBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, when any of the 23 checks breaks out, it still
    // holds the id that failed.
    int id;
    missingId: {
      // Lookups run in field order; if, for example, both a4 and Cd were absent, only a4 would be
      // reported, since the block exits at the first miss.
      id = AppResources.IdRes.Y3;
      ConstraintLayout optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = AppResources.IdRes.L3;
      ConstraintLayout optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = AppResources.IdRes.a4;
      ConstraintLayout optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = AppResources.IdRes.P3;
      ConstraintLayout optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = AppResources.IdRes.Q3;
      ConstraintLayout optionFive = ViewBindings.findChildViewById(rootView, id);
      if (optionFive == null) {
        break missingId;
      }

      id = AppResources.IdRes.ab;
      CheckedTextView checkOne = ViewBindings.findChildViewById(rootView, id);
      if (checkOne == null) {
        break missingId;
      }

      id = AppResources.IdRes.ua;
      CheckedTextView checkTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      id = AppResources.IdRes.pb;
      CheckedTextView checkThree = ViewBindings.findChildViewById(rootView, id);
      if (checkThree == null) {
        break missingId;
      }

      id = AppResources.IdRes.Ba;
      CheckedTextView checkFour = ViewBindings.findChildViewById(rootView, id);
      if (checkFour == null) {
        break missingId;
      }

      id = AppResources.IdRes.Ca;
      CheckedTextView checkFive = ViewBindings.findChildViewById(rootView, id);
      if (checkFive == null) {
        break missingId;
      }

      // A plain View lookup: a view of any type under Cc satisfies it.
      id = AppResources.IdRes.Cc;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.IdRes.yd;
      LottieAnimationView animOne = ViewBindings.findChildViewById(rootView, id);
      if (animOne == null) {
        break missingId;
      }

      id = AppResources.IdRes.zd;
      LottieAnimationView animTwo = ViewBindings.findChildViewById(rootView, id);
      if (animTwo == null) {
        break missingId;
      }

      id = AppResources.IdRes.Ad;
      LottieAnimationView animThree = ViewBindings.findChildViewById(rootView, id);
      if (animThree == null) {
        break missingId;
      }

      id = AppResources.IdRes.Bd;
      LottieAnimationView animFour = ViewBindings.findChildViewById(rootView, id);
      if (animFour == null) {
        break missingId;
      }

      id = AppResources.IdRes.Cd;
      LottieAnimationView animFive = ViewBindings.findChildViewById(rootView, id);
      if (animFive == null) {
        break missingId;
      }

      // checkSix is resolved before titleText; the lookup order only decides which missing id gets
      // reported first.
      id = AppResources.IdRes.lq;
      CheckedTextView checkSix = ViewBindings.findChildViewById(rootView, id);
      if (checkSix == null) {
        break missingId;
      }

      id = AppResources.IdRes.lo;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.IdRes.vo;
      CheckedTextView checkSeven = ViewBindings.findChildViewById(rootView, id);
      if (checkSeven == null) {
        break missingId;
      }

      id = AppResources.IdRes.Nq;
      CheckedTextView checkEight = ViewBindings.findChildViewById(rootView, id);
      if (checkEight == null) {
        break missingId;
      }

      id = AppResources.IdRes.Go;
      CheckedTextView checkNine = ViewBindings.findChildViewById(rootView, id);
      if (checkNine == null) {
        break missingId;
      }

      id = AppResources.IdRes.Jo;
      CheckedTextView checkTen = ViewBindings.findChildViewById(rootView, id);
      if (checkTen == null) {
        break missingId;
      }

      id = AppResources.IdRes.Ko;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded; the root cast then requires the layout's top
      // element to be a ConstraintLayout.
      return new OptionGridBinding((ConstraintLayout) rootView, optionOne, optionTwo, optionThree,
          optionFour, optionFive, checkOne, checkTwo, checkThree, checkFour, checkFive, divider,
          animOne, animTwo, animThree, animFour, animFive, checkSix, titleText, checkSeven,
          checkEight, checkNine, checkTen, subtitleText);
    }
    // Turns the failing numeric id into its resource name for the message; this line is reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
