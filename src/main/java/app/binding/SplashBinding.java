/*
 * Binds a layout whose root is a ConstraintLayout, with no child views looked up. Both inflate
 * overloads inflate the layout and end in bind, which only checks the root for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.yunzhimemg.xyca.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public SplashBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here, so parent only lends layout params and the addView below handles
    // attaching, leaving the inflated root for bind.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Fails at once with an NPE naming the argument rather than building a binding around a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new SplashBinding((ConstraintLayout) rootView);
  }
}
