/*
 * Binds a layout whose root is itself a SmartRefreshLayout holding a RecyclerView and a TextView.
 * inflate hands the root to bind, which casts the root first and then looks up the two children,
 * throwing on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.AppResources;

public final class RefreshRecyclerBinding implements ViewBinding {
  /**
   * rootView and refreshLayout are always the same object, because bind passes the one cast root
   * for both.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView emptyText;

  public RefreshRecyclerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerList,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerList = recyclerList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated SmartRefreshLayout itself reaches bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(AppResources.Layout.V3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRecyclerBinding bind(@NonNull View rootView) {
    // The root doubles as refreshLayout, so it is cast before any lookup; a root of another type
    // fails here with ClassCastException before the id checks run.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    int id;
    missingId: {
      id = AppResources.IdRes.Ej;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = AppResources.IdRes.yr;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; the cast above already proved this cast
      // succeeds.
      return new RefreshRecyclerBinding((SmartRefreshLayout) rootView, refreshLayout, recyclerList,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
