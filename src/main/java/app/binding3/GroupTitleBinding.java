/*
 * Binds the group_title layout. inflate creates it, and bind resolves nine views by id beneath the
 * ConstraintLayout root, wrapping the chat_header include in its own TextButtonBinding. Both
 * inflate overloads end in bind, and the constructor stores every reference in a final field, so
 * the binding is fixed once built. Binding stops at the first id that is not found and throws with
 * that id's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garrovia.chat.common.widget.BaseTitleBar;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R2;
import app.ui.binding2.TextButtonBinding;

public final class GroupTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final BLRelativeLayout leftLayout;

  @NonNull
  public final BLTextView actionText;

  @NonNull
  public final TextButtonBinding noNetworkLayout;

  @NonNull
  public final BLRelativeLayout rightLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows bind's lookup order rather than field order, and chatHeader is stored
   * as noNetworkLayout; code that builds a binding by hand must pass arguments in this order.
   */
  public GroupTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull Group group, @NonNull BLRelativeLayout leftLayout,
      @NonNull BLRelativeLayout rightLayout, @NonNull TextButtonBinding chatHeader,
      @NonNull BaseTitleBar titleBar, @NonNull TextView titleText, @NonNull BLTextView actionText) {
    this.rootView = rootView;
    this.groupContent = group;
    this.leftLayout = leftLayout;
    this.actionText = actionText;
    this.noNetworkLayout = chatHeader;
    this.rightLayout = rightLayout;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is handed to bind. When
    // attachToParent is true the view is attached afterwards, which requires a non-null parent.
    View root = inflater.inflate(R2.layout.group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a check fails id still holds that view's id.
    // With both text views found but group absent, the thrown message ends in id/group.
    missingId: {
      id = R2.id.group_first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R2.id.group_second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R2.id.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R2.id.left_layout;
      BLRelativeLayout leftLayout = (BLRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R2.id.right_layout;
      BLRelativeLayout rightLayout = (BLRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R2.id.chat_header;
      // The include is fetched as a plain View with no cast, because its contents are typed by
      // TextButtonBinding.bind. That call runs before the remaining ids are checked.
      View chatHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }
      TextButtonBinding binding_chatHeader = TextButtonBinding.bind(chatHeader);

      id = R2.id.group_title_bar;
      BaseTitleBar titleBar = (BaseTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R2.id.group_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.id.action_text;
      BLTextView actionText = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException here, after all lookups have succeeded.
      return new GroupTitleBinding((ConstraintLayout) rootView, firstText, secondText, group,
          leftLayout, rightLayout, binding_chatHeader, titleBar, titleText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
