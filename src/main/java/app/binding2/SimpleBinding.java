/*
 * Wraps a layout that needs no child lookups. `bind` just casts the root to `ConstraintLayout`,
 * and `inflate` creates the layout and passes that root to `bind`.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import feed.detail.AppResources;

public final class SimpleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public SimpleBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimpleBinding bind(@NonNull View rootView) {
    // Because nothing else is looked up, this explicit check is the only guard: a null root fails
    // with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws `ClassCastException` if the layout root is not a `ConstraintLayout`.
    return new SimpleBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static SimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When `attachToParent` is true, `parent` must be non-null.
    View root = inflater.inflate(AppResources.LayoutIds.simpleLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
