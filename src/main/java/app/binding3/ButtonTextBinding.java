package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import c4.c_2;
import c4.d_2;
import g.o0_2;
import g.q0;
import res.R2;

/**
 * Holds the views of the button_text layout.
 */
public final class ButtonTextBinding implements c_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final MaterialButton button;

  @o0_2
  public final ImageView icon;

  @o0_2
  public final TextView firstText;

  @o0_2
  public final TextView secondText;

  public ButtonTextBinding(@o0_2 ConstraintLayout rootView, @o0_2 MaterialButton button,
      @o0_2 ImageView icon, @o0_2 TextView firstText, @o0_2 TextView secondText) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ButtonTextBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ButtonTextBinding inflate(@o0_2 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params without attaching, so addView below runs at most
    // once.
    View root = inflater.inflate(R2.layout.button_text, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ButtonTextBinding bind(@o0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup so the first missing view is the one reported.
    missingId: {
      id = R2.id.button;
      MaterialButton button = (MaterialButton) d_2.a(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R2.id.button_icon;
      ImageView icon = (ImageView) d_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // firstText is bound to footer_text, the same id SquareImageBinding binds as footerText.
      id = R2.id.footer_text;
      TextView firstText = (TextView) d_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R2.id.detail_text;
      TextView secondText = (TextView) d_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or the cast throws.
      return new ButtonTextBinding((ConstraintLayout) rootView, button, icon, firstText,
          secondText);
    }
    // The message names the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
