/*
 * Binds R.layout.activity_follow_list, a CoordinatorLayout screen with an app bar, a header, a
 * list and a title bar, to ten typed child fields plus the root. inflate builds the view tree
 * without attaching it and calls bind. bind looks up every child id in order and constructs the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;
import com.garrovia.chat.common.widget.BaseTitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feed.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TitleListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * AppBarLayout from the Material library; bind requires it under R.id.app_bar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Found under R.id.messageList, the same id name the chat binding uses for its list. Each
   * binding searches only its own root.
   */
  @NonNull
  public final RefreshEmptyRecyclerView listView;

  /**
   * Typed as a plain View, so any view class with R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * firstText, secondText and thirdText come from R.id.first, R.id.second and R.id.third in that
   * order.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Stores ten children and the root as given. It does no lookups, so a direct caller must pass
   * views from one inflated tree.
   */
  public TitleListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull ConstraintLayout headerLayout, @NonNull RefreshEmptyRecyclerView listView,
      @NonNull View divider, @NonNull BaseTitleBar titleBar, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.divider = divider;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout root to attach when showing this screen.
    return rootView;
  }

  @NonNull
  public static TitleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached and its XML layout parameters are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the layout root. When attachToParent is true,
    // the view is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in a fixed order, from app_bar to third. The first missing one stops the
   * search.
   */
  @NonNull
  public static TitleListBinding bind(@NonNull View rootView) {
    // 任一子视图缺失时跳出，按缺失的 id 报错
    int id;
    // id is updated before each lookup, so after a break it holds the id that returned null.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.messageList;
      RefreshEmptyRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.first;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The root cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new TitleListBinding((CoordinatorLayout) rootView, appBar, leftIcon, rightIcon,
          headerLayout, listView, divider, titleBar, firstText, secondText, thirdText);
    }
    // Turns the failed id into its package:id/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
