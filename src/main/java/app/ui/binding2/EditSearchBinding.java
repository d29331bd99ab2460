/*
 * Binds a search screen layout rooted at a LinearLayout: a title bar, an edit text, two recycler
 * views, a tips text and an item view. inflate expands R.layout.friend_search_layout, and bind
 * collects the six children in order, returning a binding only when every one is present.
 * Constructor arguments arrive in lookup order, which differs from the field order, so the two
 * lists must be kept in step by hand.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.garrovia.chat.common.widget.EditTitleBar;
import com.garrovia.chat.common.widget.itemview.ItemView;

public final class EditSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final ItemView setFriendStatusBtn;

  @NonNull
  public final TextView tipsTV;

  @NonNull
  public final EditTitleBar titleBar;

  /**
   * titleBar comes fifth and setFriendStatusBtn last in the arguments, though the fields list them
   * otherwise; each argument is stored in the field of the same name.
   */
  public EditSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull RecyclerView historyRecyclerView, @NonNull RecyclerView mainRecyclerView,
      @NonNull EditTitleBar titleBar, @NonNull TextView tipsTV,
      @NonNull ItemView setFriendStatusBtn) {
    this.rootView = rootView;
    this.editText = editText;
    this.historyRecyclerView = historyRecyclerView;
    this.mainRecyclerView = mainRecyclerView;
    this.setFriendStatusBtn = setFriendStatusBtn;
    this.tipsTV = tipsTV;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no container exists yet; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type without adding the view; addView below does that only when asked.
    View root = inflater.inflate(R.layout.friend_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so if edit_text and tips_tv are
    // both absent, only edit_text is reported.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.history_recyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_recyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EditTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTV = ViewBindings.findChildViewById(rootView, id);
      if (tipsTV == null) {
        break missingId;
      }

      id = R.id.set_friend_status_btn;
      ItemView setFriendStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (setFriendStatusBtn == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups; a root of another type throws
      // ClassCastException here.
      return new EditSearchBinding((LinearLayout) rootView, editText, historyRecyclerView,
          mainRecyclerView, titleBar, tipsTV, setFriendStatusBtn);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
