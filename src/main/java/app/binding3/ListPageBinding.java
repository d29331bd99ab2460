/*
 * Binds the list_page layout to ten typed children and its RelativeLayout root. inflate always
 * ends in bind, which resolves the children one by one and throws on the first missing id. Field
 * names follow neither the ids nor the constructor parameters: exchangeTv is the header_text view,
 * buyTipsTv the detail_text view, ivMoreBank the icon_image view, rgTeller the tab_group view and
 * recyclerView the recycler_list view, while subtitleView holds summary_text.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;

import app.R;

public final class ListPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView buyTipsTv;

  @NonNull
  public final ImageView ivMoreBank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioGroup rgTeller;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView exchangeTv;

  @NonNull
  public final TextView subtitleView;

  /**
   * Each parameter is stored in a differently named field below, so a change to parameter order
   * must be mirrored in the assignments and in bind. titleView, subtitleView and detailView are
   * all TextViews, so reordering them would still compile.
   */
  public ListPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleView,
      @NonNull LinearLayout contentLayout, @NonNull TextView subtitleView,
      @NonNull TextView detailView, @NonNull ImageView iconView, @NonNull Button actionButton,
      @NonNull RecyclerView listView, @NonNull RadioGroup tabGroup,
      @NonNull NestedScrollView scrollView, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.buyTipsTv = detailView;
    this.ivMoreBank = iconView;
    this.recyclerView = listView;
    this.scrollView = scrollView;
    this.rgTeller = tabGroup;
    this.titleBar = titleBar;
    this.exchangeTv = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means attachToParent true needs a
    // non-null parent; parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header_text, content_layout, summary_text, detail_text, icon_image,
    // action_button, recycler_list, tab_group, scroll_view, then title_bar. id tracks the current
    // lookup, so if icon_image is absent the exception names icon_image even when later views are
    // also missing.
    missingId: {
      id = R.id.header_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ListPageBinding((RelativeLayout) rootView, titleView, contentLayout, subtitleView,
          detailView, iconView, actionButton, listView, tabGroup, scrollView, titleBar);
    }
    // The resource name of the failing id goes into the message, so a layout edit that drops a
    // required view surfaces as this exception when bind is called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
