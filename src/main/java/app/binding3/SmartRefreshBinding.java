package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovia.chat.common.widget.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import c4.c_2;
import c4.d_2;
import g.o0_2;
import g.q0;
import res.R2;
import app.ui.binding2.TextButtonBinding;

/**
 * Holds the views of the smart_refresh layout, including an included header with its own binding.
 */
public final class SmartRefreshBinding implements c_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final LinearLayout listContainer;

  @o0_2
  public final TextButtonBinding chatHeader;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final SmartRefreshLayout refreshLayout;

  @o0_2
  public final BaseTitleBar titleBar;

  @o0_2
  public final TextView emptyText;

  public SmartRefreshBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 LinearLayout listContainer, @o0_2 TextButtonBinding chatHeader,
      @o0_2 RecyclerView recyclerView, @o0_2 SmartRefreshLayout refreshLayout,
      @o0_2 BaseTitleBar titleBar, @o0_2 TextView emptyText) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.chatHeader = chatHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.emptyText = emptyText;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static SmartRefreshBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static SmartRefreshBinding inflate(@o0_2 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; attachment is done separately below.
    View root = inflater.inflate(R2.layout.smart_refresh, parent, false);
    // A null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static SmartRefreshBinding bind(@o0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null, leaving id on the view that was missing.
    missingId: {
      id = R2.id.list_container;
      LinearLayout listContainer = (LinearLayout) d_2.a(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R2.id.chat_header;
      View chatHeader = d_2.a(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }
      // Binding the included header checks its children; a failure there is thrown from
      // TextButtonBinding.bind.
      TextButtonBinding binding_chatHeader = TextButtonBinding.bind(chatHeader);

      // The recycler_view id is shared with ScrollRecyclerTitleBinding, where it binds the second
      // list.
      id = R2.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R2.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) d_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R2.id.title_bar;
      BaseTitleBar titleBar = (BaseTitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R2.id.empty_text;
      TextView emptyText = (TextView) d_2.a(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast, so the layout's root must be a ConstraintLayout.
      return new SmartRefreshBinding((ConstraintLayout) rootView, listContainer, binding_chatHeader,
          recyclerView, refreshLayout, titleBar, emptyText);
    }
    // The message names the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
