/*
 * Binds the gift-count row. inflate builds the view tree without attaching it, adds it to parent
 * on request, then hands it to bind, which finds the count TextView by ID and wraps both views.
 * bind needs the root to be a LinearLayout and the ID to resolve to a TextView descendant;
 * otherwise it throws.
 */
package com.garrovia.chat.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A count option of the gift panel (item_gift_count; GiftDialog's count list): the count it offers. */
public final class ItemGiftCountNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  private ItemGiftCountNewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCountNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards gives both cases one path; a
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(AppResources.LayoutRes.itemGiftCount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCountNewBinding bind(@NonNull View rootView) {
    // tvCount is looked up by AppResources.IdRes.rowTitle, so the layout's count text must carry
    // that ID.
    int id = AppResources.IdRes.rowTitle;
    TextView tvCount = ViewBindings.findChildViewById(rootView, id);
    if (tvCount == null) {
      // getResourceName turns the int ID into its full resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemGiftCountNewBinding((LinearLayout) rootView, tvCount);
  }
}
