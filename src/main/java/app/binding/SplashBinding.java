package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import c4.c_2;
import com.yunzhimemg.xyca.R;
import g.o0_2;
import g.q0;

/**
 * Wraps only the root of the splash layout; there is no child view to look up, so bind cannot fail
 * on a missing ID.
 */
public final class SplashBinding implements c_2 {
  @o0_2
  public final ConstraintLayout root;

  public SplashBinding(@o0_2 ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @o0_2
  public static SplashBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static SplashBinding inflate(@o0_2 LayoutInflater inflater, @q0 ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout params;
    // a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static SplashBinding bind(@o0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw.
    return new SplashBinding((ConstraintLayout) rootView);
  }
}
