package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrovia.chat.common.view.SquareImageView;
import com.garrovia.chat.common.widget.BaseTitleBar;

import c4.c_2;
import c4.d_2;
import g.o0_2;
import g.q0;
import res.R2;

/**
 * Holds the views of the square_image layout.
 */
public final class SquareImageBinding implements c_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final SquareImageView squareImage;

  @o0_2
  public final BaseTitleBar titleBar;

  @o0_2
  public final TextView titleText;

  @o0_2
  public final TextView footerText;

  public SquareImageBinding(@o0_2 ConstraintLayout rootView, @o0_2 TextView titleText,
      @o0_2 SquareImageView squareImage, @o0_2 BaseTitleBar titleBar,
      @o0_2 TextView footerText) {
    this.rootView = rootView;
    this.squareImage = squareImage;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static SquareImageBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static SquareImageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is added to parent at most once.
    View root = inflater.inflate(R2.layout.square_image, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static SquareImageBinding bind(@o0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so a miss reports the right view.
    missingId: {
      // The field titleText is bound to the image_title_text id.
      id = R2.id.image_title_text;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.id.square_image;
      SquareImageView squareImage = (SquareImageView) d_2.a(rootView, id);
      if (squareImage == null) {
        break missingId;
      }

      id = R2.id.title_bar;
      BaseTitleBar titleBar = (BaseTitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R2.id.footer_text;
      TextView footerText = (TextView) d_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SquareImageBinding((ConstraintLayout) rootView, titleText, squareImage, titleBar,
          footerText);
    }
    // Reports the first missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
