/*
 * Binds the top-up popup layout. inflate builds the tree from the layout resource it names and
 * hands the root to bind, which finds five required child views by id and stores them with the
 * root in one object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the views of the top-up popup: the close button, the first top-up banner, the content
 * panel sized by the dialog, the task entry and the recharge button.
 */
public final class TopupDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so the inflated layout's top element
   * must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView firstTopupIv;

  @NonNull
  public final TextView taskTv;

  @NonNull
  public final TextView rechargeBtn;

  /**
   * Public and unchecked: a holder built here directly skips bind's presence checks.
   */
  public TopupDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeBtn, @NonNull
      LinearLayout contentLayout, @NonNull ImageView firstTopupIv, @NonNull TextView taskTv,
      @NonNull TextView rechargeBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.firstTopupIv = firstTopupIv;
    this.taskTv = taskTv;
    this.rechargeBtn = rechargeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root takes its layout params, but attached only by the
    // addView below. That needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.firstTopupIv;
      ImageView firstTopupIv = ViewBindings.findChildViewById(rootView, id);
      if (firstTopupIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.taskTv;
      TextView taskTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.rechargeBtn;
      // rechargeBtn is looked up as a TextView; an element of another type at this id throws
      // ClassCastException rather than the missing-view error.
      TextView rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      return new TopupDialogBinding((FrameLayout) rootView, closeBtn, contentLayout, firstTopupIv,
          taskTv, rechargeBtn);
    }
    // Reached only by a break, with id holding the first required view not found. getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
