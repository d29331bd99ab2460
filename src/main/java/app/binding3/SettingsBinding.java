/*
 * Gives typed access to the settings screen: a LinearLayout root holding seven item views, a
 * RecyclerView and a title bar. Both inflate overloads end in bind, which finds the nine children
 * by id and passes them to the constructor by position. bind returns a binding only when all nine
 * are found with their declared types, and throws otherwise. The binding only locates these views;
 * nothing here fills or configures them.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;
import com.garrovia.chat.common.widget.itemview.ItemView;

import res.R2;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each ItemView field holds the view under the item_ id of matching name, e.g. itemBankCard
   * comes from item_bank_card.
   */
  @NonNull
  public final ItemView itemAbout;

  @NonNull
  public final ItemView itemAddress;

  @NonNull
  public final ItemView itemBankCard;

  @NonNull
  public final ItemView itemClearCache;

  @NonNull
  public final ItemView itemHelpCenter;

  @NonNull
  public final ItemView itemPermission;

  @NonNull
  public final ItemView itemPrivacy;

  /**
   * Holds the RecyclerView found under rv_setting; nothing here sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * The seven ItemView parameters share one type, so the compiler cannot catch a reordering; their
   * order must match the call at the end of bind.
   */
  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull ItemView itemAbout,
      @NonNull ItemView itemAddress, @NonNull ItemView itemBankCard,
      @NonNull ItemView itemClearCache, @NonNull ItemView itemHelpCenter,
      @NonNull ItemView itemPermission, @NonNull ItemView itemPrivacy,
      @NonNull RecyclerView rvSetting, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.itemAbout = itemAbout;
    this.itemAddress = itemAddress;
    this.itemBankCard = itemBankCard;
    this.itemClearCache = itemClearCache;
    this.itemHelpCenter = itemHelpCenter;
    this.itemPermission = itemPermission;
    this.itemPrivacy = itemPrivacy;
    this.rvSetting = rvSetting;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params;
    // addView does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R2.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and breaks out at the first missing one.
    int id;
    // The item views are checked before the list and title bar; if item_privacy and rv_setting are
    // both missing, only item_privacy is reported.
    missingId: {
      id = R2.id.item_about;
      ItemView itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R2.id.item_address;
      ItemView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R2.id.item_bank_card;
      ItemView itemBankCard = ViewBindings.findChildViewById(rootView, id);
      if (itemBankCard == null) {
        break missingId;
      }

      id = R2.id.item_clear_cache;
      ItemView itemClearCache = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCache == null) {
        break missingId;
      }

      id = R2.id.item_help_center;
      ItemView itemHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemHelpCenter == null) {
        break missingId;
      }

      id = R2.id.item_permission;
      ItemView itemPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemPermission == null) {
        break missingId;
      }

      id = R2.id.item_privacy;
      ItemView itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R2.id.rv_setting;
      RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      // Other bindings in this package also look up title_bar, but each searches only its own
      // root, so the ids do not clash.
      id = R2.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new SettingsBinding((LinearLayout) rootView, itemAbout, itemAddress, itemBankCard,
          itemClearCache, itemHelpCenter, itemPermission, itemPrivacy, rvSetting, titleBar);
    }
    // id holds the id that was not found; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
