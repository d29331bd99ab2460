/*
 * Gives typed access to the views of the banner page layout. Both inflate methods end in bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up each required child by id in
 * a fixed order, then either builds the binding or throws naming the first id it did not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BannerPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final TextView footer;

  public BannerPageBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout header, @NonNull RecyclerView list, @NonNull RecyclerView gridList,
      @NonNull TextView footer) {
    this.rootView = rootView;
    this.banner = banner;
    this.header = header;
    this.list = list;
    this.gridList = gridList;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent while
    // still returning the inflated root that bind needs. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(AppResources.LayoutRes.pageBanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself. If banner and
      // header are found but the recyclerView id is absent, id still holds that id at the break,
      // so the message names it and the later views are never checked.
      id = AppResources.IdRes.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = AppResources.IdRes.bannerHeader;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.IdRes.recyclerView;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = AppResources.IdRes.bannerGrid;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = AppResources.IdRes.bannerFooter;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BannerPageBinding((ConstraintLayout) rootView, banner, header, list, gridList,
          footer);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
