/*
 * Wraps a LinearLayout-rooted layout and its one required TextView. Both inflate overloads lead to
 * bind, which looks up the TextView by id and either returns a binding with root and text or
 * throws, naming the id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yunzhimemg.xyca.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LinearTextBindingD implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public LinearTextBindingD(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearTextBindingD inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBindingD inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the inflated root as the value handed to
    // bind, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.xaingyuchuai_com_yunzhimemg_xyca_pzefdjc61_activity_ueberd3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBindingD bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the required view is missing.
    missingId: {
      id = R.id.tv_text_wpmbko;
      // Lookup covers the views under rootView; a null result breaks out of the block to the error
      // path.
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LinearTextBindingD((LinearLayout) rootView, text);
    }
    // getResourceName yields the full package:type/entry name of the id so the exception
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
