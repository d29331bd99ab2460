/*
 * Binds the coupon_list layout to its RelativeLayout root, an empty_text TextView and a
 * refresh_recycler RefreshEmptyRecyclerView held in the field tataList. inflate inflates the
 * layout and delegates to bind, which checks empty_text first, then refresh_recycler, and throws
 * naming the first id not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;

import app.R;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RefreshEmptyRecyclerView tataList;

  public RefreshListBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull RefreshEmptyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.tataList = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView solely when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.refresh_recycler;
      RefreshEmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with a
      // ClassCastException.
      return new RefreshListBinding((RelativeLayout) rootView, emptyText, recyclerView);
    }
    // If empty_text is missing, id is still R.id.empty_text, so the message names it and
    // refresh_recycler is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
