/*
 * Binds the info list item layout, a LinearLayout root with an icon, title, subtitle, badge, price
 * and count. bind is reached from both inflate methods or called directly, and it looks up six
 * children by id in order, throwing with the first missing id. A seventh field, actions, is not
 * looked up at all.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ListItemInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView count;

  public ListItemInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageView badge,
      @NonNull LinearLayout actions, @NonNull TextView price, @NonNull TextView count) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.badge = badge;
    this.actions = actions;
    this.price = price;
    this.count = count;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so that bind sees it. It is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.itemListInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below rootView; if the root itself carried this id, it
      // would not be found and the method would throw.
      id = AppResources.IdRes.infoIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.IdRes.infoTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.IdRes.infoSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.infoBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // actions is the root cast to LinearLayout, so actions and rootView are the same object. The
      // cast throws ClassCastException for any other root type, before price and count are
      // checked.
      LinearLayout actions = (LinearLayout) rootView;

      id = AppResources.IdRes.infoPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = AppResources.IdRes.infoCount;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      return new ListItemInfoBinding((LinearLayout) rootView, icon, title, subtitle, badge, actions,
          price, count);
    }
    // With icon, title and subtitle present but no badge, id is infoBadge here and the exception
    // text carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
