/*
 * Binds the detail page layout, a ConstraintLayout with a title, divider, two RecyclerViews, a
 * label and a footer. Each inflate path ends in bind, which fetches the six children by id in the
 * listed order. It builds the binding only when all of them exist; otherwise it throws naming the
 * first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DetailPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView footer;

  public DetailPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull View divider, @NonNull RecyclerView list, @NonNull RecyclerView gridList,
      @NonNull TextView label, @NonNull TextView footer) {
    this.rootView = rootView;
    this.title = title;
    this.divider = divider;
    this.list = list;
    this.gridList = gridList;
    this.label = label;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while the inflated root, not parent, is returned and passed
    // to bind. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(AppResources.LayoutRes.pageDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.detailTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.IdRes.divider;
      // divider is typed as a plain View, so any view type under this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.IdRes.detailList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // gridList is looked up under the recyclerView id while list uses detailList; swapping these
      // ids would swap which RecyclerView each field holds.
      id = AppResources.IdRes.recyclerView;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = AppResources.IdRes.detailLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = AppResources.IdRes.detailFooter;
      // If only the footer is missing, all five earlier lookups pass and id is detailFooter when
      // the block is left, so the message names that resource.
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new DetailPageBinding((ConstraintLayout) rootView, title, divider, list, gridList,
          label, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
