package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovia.chat.common.widget.BaseTitleBar;

import c4.c_2;
import c4.d_2;
import g.o0_2;
import g.q0;
import res.R2;
import app.ui.binding2.TextButtonBinding;

/**
 * Holds the views of the scroll_recycler_title layout; the constructor takes them in a different
 * order from the field order.
 */
public final class ScrollRecyclerTitleBinding implements c_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ConstraintLayout contentLayout;

  @o0_2
  public final TextButtonBinding chatHeader;

  @o0_2
  public final NestedScrollView scrollView;

  @o0_2
  public final RecyclerView listView;

  @o0_2
  public final RecyclerView secondListView;

  @o0_2
  public final BaseTitleBar titleBar;

  @o0_2
  public final TextView titleText;

  @o0_2
  public final TextView firstText;

  @o0_2
  public final TextView secondText;

  @o0_2
  public final TextView thirdText;

  public ScrollRecyclerTitleBinding(@o0_2 ConstraintLayout rootView, @o0_2 TextView titleText,
      @o0_2 ConstraintLayout contentLayout, @o0_2 TextButtonBinding chatHeader,
      @o0_2 NestedScrollView scrollView, @o0_2 RecyclerView listView,
      @o0_2 RecyclerView secondListView, @o0_2 BaseTitleBar titleBar,
      @o0_2 TextView firstText, @o0_2 TextView secondText, @o0_2 TextView thirdText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.chatHeader = chatHeader;
    this.scrollView = scrollView;
    this.listView = listView;
    this.secondListView = secondListView;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ScrollRecyclerTitleBinding inflate(@o0_2 LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ScrollRecyclerTitleBinding inflate(@o0_2 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so attachment happens at
    // most once below.
    View root = inflater.inflate(R2.layout.scroll_recycler_title, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ScrollRecyclerTitleBinding bind(@o0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before testing, so on a miss id names the view that was absent.
    missingId: {
      id = R2.id.header_text;
      // The field titleText is bound to the header_text id.
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R2.id.chat_header;
      View chatHeader = d_2.a(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }
      // The included header is bound as its own binding; a failure inside it surfaces from
      // TextButtonBinding.bind.
      TextButtonBinding binding_chatHeader = TextButtonBinding.bind(chatHeader);

      id = R2.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) d_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R2.id.list_view;
      RecyclerView listView = (RecyclerView) d_2.a(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The second list view is bound to the recycler_view id.
      id = R2.id.recycler_view;
      RecyclerView secondListView = (RecyclerView) d_2.a(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      id = R2.id.title_bar;
      BaseTitleBar titleBar = (BaseTitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R2.id.first_text;
      TextView firstText = (TextView) d_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R2.id.second_text;
      TextView secondText = (TextView) d_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R2.id.third_text;
      TextView thirdText = (TextView) d_2.a(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's root must be a ConstraintLayout.
      return new ScrollRecyclerTitleBinding((ConstraintLayout) rootView, titleText, contentLayout,
          binding_chatHeader, scrollView, listView, secondListView, titleBar, firstText,
          secondText, thirdText);
    }
    // The resource name of the first missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
