/*
 * Binds the item_list_page layout to eleven typed child views plus its RelativeLayout root. Both
 * inflate overloads inflate the layout and pass it to bind, which resolves the children in a fixed
 * order. bind either builds the binding or throws for the first id it cannot find. Several fields
 * are named differently from their layout ids: detailView holds summary_text, subtitleView holds
 * note_text, tabGroup holds option_group, headerView holds header_text and listView holds
 * recycler_list.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.garrovia.chat.common.widget.itemview.ItemView;

import app.R;

public final class ItemListPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ItemView itemView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Parameters follow the order in which bind resolves the views, not the order the fields are
   * declared in. Several adjacent parameters share a type (TextView, LinearLayout), so callers
   * building a binding by hand must keep this order, because a swap would still compile.
   */
  public ItemListPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull TextView detailView, @NonNull TextView subtitleView, @NonNull ItemView itemView,
      @NonNull Button actionButton, @NonNull RadioGroup tabGroup, @NonNull RecyclerView listView,
      @NonNull NestedScrollView scrollView, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.detailView = detailView;
    this.itemView = itemView;
    this.listView = listView;
    this.scrollView = scrollView;
    this.tabGroup = tabGroup;
    this.titleBar = titleBar;
    this.headerView = headerView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached solely through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so on a break id is the failing one. For example,
    // if header_text and content_layout resolve but footer_layout is missing, the block exits with
    // id equal to R.id.footer_layout and the exception names that resource. Views after it are
    // never looked up.
    missingId: {
      id = R.id.header_text;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.item_view;
      ItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.option_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      // The root must be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemListPageBinding((RelativeLayout) rootView, headerView, contentLayout,
          footerLayout, detailView, subtitleView, itemView, actionButton, tabGroup, listView,
          scrollView, titleBar);
    }
    // getResourceName turns the numeric id into its resource name for the message. Because bind
    // throws instead of returning null, it never yields a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
