/*
 * Binds the button row layout, whose root is a LinearLayout holding a title and a button. inflate
 * always routes through bind, which checks the two child ids in order and throws naming the first
 * one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContentButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button button;

  public ContentButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView title, @NonNull Button button) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the row root. When attachToParent is true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.rowContentButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // content is the root itself rather than a looked-up child, so the two fields hold the same
      // object; findChildViewById only searches below the root and could not return it. The cast
      // fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = AppResources.IdRes.buttonRowTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.IdRes.rowButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ContentButtonBinding((LinearLayout) rootView, content, title, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
