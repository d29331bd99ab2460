/*
 * Binds the activity_filter_home layout: a LinearLayout root with a title bar, an age text, a
 * SeekBarPressure, five ItemView rows and a SwitchButton, all required. inflate inflates detached
 * and attaches the root only on request. bind looks up the nine children in field order, and the
 * constructor only stores what it is given, so a binding made by bind holds no null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.SeekBarPressure;
import com.garrovia.chat.common.widget.EditTitleBar;
import com.garrovia.chat.common.widget.itemview.ItemView;
import com.kyleduo.switchbutton.SwitchButton;

import res.R2;

/**
 * Views of the home filter page (R.layout.activity_filter_home): the title bar with the save
 * action, the age range text and its two-thumb seek bar, the five filter rows and the
 * "verified avatars only" switch.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditTitleBar titleBar;

  /** Age range text, "start-end". */
  @NonNull
  public final TextView tvAge;

  @NonNull
  public final SeekBarPressure seekBar;

  /**
   * The five ItemView rows (height, hometown, address, target, assets) are looked up one after
   * another, between the seek bar and the switch.
   */
  @NonNull
  public final ItemView itemHeight;

  @NonNull
  public final ItemView itemHometown;

  @NonNull
  public final ItemView itemAddress;

  @NonNull
  public final ItemView itemTarget;

  @NonNull
  public final ItemView itemAssets;

  @NonNull
  public final SwitchButton switchAvatarVerify;

  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull EditTitleBar titleBar,
      @NonNull TextView tvAge, @NonNull SeekBarPressure seekBar, @NonNull ItemView itemHeight,
      @NonNull ItemView itemHometown, @NonNull ItemView itemAddress, @NonNull ItemView itemTarget,
      @NonNull ItemView itemAssets, @NonNull SwitchButton switchAvatarVerify) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAge = tvAge;
    this.seekBar = seekBar;
    this.itemHeight = itemHeight;
    this.itemHometown = itemHometown;
    this.itemAddress = itemAddress;
    this.itemTarget = itemTarget;
    this.itemAssets = itemAssets;
    this.switchAvatarVerify = switchAvatarVerify;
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
    // Inflates detached so the returned View is the layout's LinearLayout root, which bind casts.
    // Adding it to parent afterwards needs a non-null parent.
    View root = inflater.inflate(R2.layout.activity_filter_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Needs a LinearLayout root; the first child it cannot find is reported. */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id records the child being looked up, so after a break it names the first one missing; views
    // found earlier are discarded.
    int id;
    missingId: {
      // The layout id and every child id come from res.R2, so they must all refer to the same
      // layout's resources for bind to succeed.
      id = R2.id.title_bar;
      EditTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R2.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R2.id.seek_bar;
      SeekBarPressure seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R2.id.item_height;
      ItemView itemHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemHeight == null) {
        break missingId;
      }

      id = R2.id.item_hometown;
      ItemView itemHometown = ViewBindings.findChildViewById(rootView, id);
      if (itemHometown == null) {
        break missingId;
      }

      id = R2.id.item_address;
      ItemView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R2.id.item_target;
      ItemView itemTarget = ViewBindings.findChildViewById(rootView, id);
      if (itemTarget == null) {
        break missingId;
      }

      id = R2.id.item_assets;
      ItemView itemAssets = ViewBindings.findChildViewById(rootView, id);
      if (itemAssets == null) {
        break missingId;
      }

      // The switch is looked up last, so a layout missing both the switch and an earlier row, such
      // as item_height, reports the row.
      id = R2.id.switch_avatar_verify;
      SwitchButton switchAvatarVerify = ViewBindings.findChildViewById(rootView, id);
      if (switchAvatarVerify == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order.
      // The root cast needs a LinearLayout root, or it throws a ClassCastException.
      return new SettingsBinding((LinearLayout) rootView, titleBar, tvAge, seekBar, itemHeight,
          itemHometown, itemAddress, itemTarget, itemAssets, switchAvatarVerify);
    }
    // Reached only after a break. getResourceName gives the full name of the missing id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
