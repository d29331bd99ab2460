package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c4.c_2;
import c4.d_2;
import g.o0_2;
import g.q0;
import res.R2;

/**
 * Holds the views of the relative_text layout; the constructor takes textOne before icon, unlike
 * the field order.
 */
public final class RelativeTextBinding implements c_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final ImageView icon;

  @o0_2
  public final TextView textOne;

  @o0_2
  public final TextView textTwo;

  @o0_2
  public final TextView textThree;

  @o0_2
  public final TextView textFour;

  public RelativeTextBinding(@o0_2 RelativeLayout rootView, @o0_2 TextView textOne,
      @o0_2 ImageView icon, @o0_2 TextView textTwo, @o0_2 TextView textThree,
      @o0_2 TextView textFour) {
    this.rootView = rootView;
    this.icon = icon;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static RelativeTextBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static RelativeTextBinding inflate(@o0_2 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view is added to parent at most once.
    View root = inflater.inflate(R2.layout.relative_text, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static RelativeTextBinding bind(@o0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so a miss leaves the absent view's id for the message.
    missingId: {
      id = R2.id.text_one;
      TextView textOne = (TextView) d_2.a(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R2.id.icon;
      ImageView icon = (ImageView) d_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R2.id.text_two;
      TextView textTwo = (TextView) d_2.a(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R2.id.text_three;
      TextView textThree = (TextView) d_2.a(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R2.id.text_four;
      TextView textFour = (TextView) d_2.a(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new RelativeTextBinding((RelativeLayout) rootView, textOne, icon, textTwo, textThree,
          textFour);
    }
    // Reports the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
