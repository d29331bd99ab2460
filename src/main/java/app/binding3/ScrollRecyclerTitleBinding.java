/*
 * Binds the scroll_recycler_title layout. bind resolves ten views under a ConstraintLayout root: a
 * nested scroll view, two RecyclerViews, a title bar, four text views, a content layout and an
 * included header wrapped in TextButtonBinding. inflate creates the layout and hands its root to
 * bind. Several fields differ in name from the ids they come from, so the constructor and bind
 * must be read together when adding or moving views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovia.chat.common.widget.BaseTitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R2;
import app.ui.binding2.TextButtonBinding;

public final class ScrollRecyclerTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextButtonBinding noNetworkLayout;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView paymentRecyclerView;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView titleCount;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Field names differ from parameter names: titleText becomes titleCount, chatHeader becomes
   * noNetworkLayout, scrollView becomes nsv and listView becomes paymentRecyclerView.
   * secondListView holds the view with the recycler_view id.
   */
  public ScrollRecyclerTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextButtonBinding chatHeader,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView listView,
      @NonNull RecyclerView secondListView, @NonNull BaseTitleBar titleBar,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.noNetworkLayout = chatHeader;
    this.nsv = scrollView;
    this.paymentRecyclerView = listView;
    this.secondListView = secondListView;
    this.titleBar = titleBar;
    this.titleCount = titleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root for bind. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R2.layout.scroll_recycler_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollRecyclerTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break reports the last id tried. For example, if
    // every view through recycler_view exists but title_bar does not, the message ends in
    // id/title_bar.
    missingId: {
      id = R2.id.header_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R2.id.chat_header;
      // Fetched as a plain View; its children are resolved by TextButtonBinding.bind, which runs
      // before the later ids are checked.
      View chatHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }
      TextButtonBinding binding_chatHeader = TextButtonBinding.bind(chatHeader);

      id = R2.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // list_view is kept as paymentRecyclerView and recycler_view as secondListView; swapping
      // these ids would swap the two lists for every caller.
      id = R2.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R2.id.recycler_view;
      RecyclerView secondListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondListView == null) {
        break missingId;
      }

      id = R2.id.title_bar;
      BaseTitleBar titleBar = (BaseTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The three numbered text views are checked last, so a missing first_text is reported only
      // after all the container views were found.
      id = R2.id.first_text;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R2.id.second_text;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R2.id.third_text;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ScrollRecyclerTitleBinding((ConstraintLayout) rootView, titleText, contentLayout,
          binding_chatHeader, scrollView, listView, secondListView, titleBar, firstText,
          secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
