/*
 * Binds the small topic item layout R.layout.item_feed_topic, an icon and a label inside a
 * ConstraintLayout. inflate creates the view tree, and bind looks up both children before
 * constructing. A missing one raises a NullPointerException naming its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feed.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemFeedTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Stores the root and its two children as found by bind, with no checks.
   */
  public ItemFeedTopicBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item without a parent, leaving it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the item root. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_feed_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The icon is looked up first, so if both views are absent the error names R.id.icon.
   */
  @NonNull
  public static ItemFeedTopicBinding bind(@NonNull View rootView) {
    // 任一子视图缺失时跳出，按缺失的 id 报错
    int id;
    missingId: {
      id = R.id.icon;
      BLImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemFeedTopicBinding((ConstraintLayout) rootView, icon, label);
    }
    // Converts the last attempted id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
