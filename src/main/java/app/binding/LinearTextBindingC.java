package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import c4.c_2;
import c4.d_2;
import com.yunzhimemg.xyca.R;
import g.o0_2;
import g.q0;

/**
 * Holds the root and the one required text view of this layout; both fields are set once and are
 * never null after bind returns.
 */
public final class LinearTextBindingC implements c_2 {
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final TextView text;

  public LinearTextBindingC(@o0_2 LinearLayout root, @o0_2 TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static LinearTextBindingC inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LinearTextBindingC inflate(@o0_2 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout params
    // while bind still gets the inflated root itself.
    View root = inflater.inflate(R.layout.xaingyuchuai_com_yunzhimemg_xyca_dkmicbd79_activity_srpuwr17, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LinearTextBindingC bind(@o0_2 View rootView) {
    int id;
    // Leaving this block early means the required view is missing.
    missingId: {
      id = R.id.tv_text_tgfjqe;
      TextView text = (TextView) d_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LinearTextBindingC((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
