/*
 * Binds the smart_refresh layout under a ConstraintLayout root. The bound views are a list
 * container, an included header wrapped in TextButtonBinding, a RecyclerView, a
 * SmartRefreshLayout, a title bar and the empty_text text view. inflate creates the layout and
 * passes its root to bind. bind finds each view by id in a fixed order, then either returns the
 * binding or throws naming the first id not found.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R2;
import app.ui.binding2.TextButtonBinding;

public final class SmartRefreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextButtonBinding chatHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView emptyText;

  /**
   * Parameter order matches both bind's lookup order and the field order. The header arrives
   * already wrapped as a TextButtonBinding, not as a raw View.
   */
  public SmartRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull TextButtonBinding chatHeader,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BaseTitleBar titleBar, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.chatHeader = chatHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call yields the layout root for bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R2.layout.smart_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is reassigned before each lookup, a failure names that view. If list_container
    // exists but chat_header does not, the message ends with id/chat_header and no later id is
    // looked up.
    missingId: {
      id = R2.id.list_container;
      LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R2.id.chat_header;
      // The include is taken as a plain View, and its own children are resolved by
      // TextButtonBinding.bind before recycler_view is checked.
      View chatHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }
      TextButtonBinding binding_chatHeader = TextButtonBinding.bind(chatHeader);

      id = R2.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R2.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R2.id.title_bar;
      BaseTitleBar titleBar = (BaseTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R2.id.empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Casting rootView assumes a ConstraintLayout root; a mismatch throws ClassCastException
      // after every lookup has passed.
      return new SmartRefreshBinding((ConstraintLayout) rootView, listContainer, binding_chatHeader,
          recyclerView, refreshLayout, titleBar, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
