/*
 * Binds the square_image layout under a ConstraintLayout root. bind finds a title text, a square
 * image view, a title bar and a footer text by id. inflate creates the layout and hands its root
 * to bind. A missing id ends binding with an exception that names it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrovia.chat.common.view.SquareImageView;
import com.garrovia.chat.common.widget.BaseTitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R2;

public final class SquareImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView squareImage;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  /**
   * titleText comes first to match bind's lookup order, though the fields list squareImage first;
   * the assignments match by name.
   */
  public SquareImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull SquareImageView squareImage, @NonNull BaseTitleBar titleBar,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.squareImage = squareImage;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached gives bind the layout root. A true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R2.layout.square_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run image_title_text, square_image, title_bar, then footer_text. If the first two
    // exist but title_bar does not, the message ends with id/title_bar.
    missingId: {
      id = R2.id.image_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.id.square_image;
      SquareImageView squareImage = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (squareImage == null) {
        break missingId;
      }

      id = R2.id.title_bar;
      BaseTitleBar titleBar = (BaseTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R2.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout.
      return new SquareImageBinding((ConstraintLayout) rootView, titleText, squareImage, titleBar,
          footerText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
