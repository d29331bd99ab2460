package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrovia.chat.common.widget.BaseTitleBar;

import c4.c_2;
import c4.d_2;
import g.o0_2;
import g.q0;
import res.R2;

/**
 * Holds the views of the linear_title layout.
 */
public final class LinearTitleBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final CheckedTextView checkedText;

  @o0_2
  public final ImageView firstIcon;

  @o0_2
  public final ImageView secondIcon;

  @o0_2
  public final LinearLayout contentLayout;

  @o0_2
  public final BaseTitleBar titleBar;

  public LinearTitleBinding(@o0_2 LinearLayout rootView, @o0_2 CheckedTextView checkedText,
      @o0_2 ImageView firstIcon, @o0_2 ImageView secondIcon,
      @o0_2 LinearLayout contentLayout, @o0_2 BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.checkedText = checkedText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LinearTitleBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LinearTitleBinding inflate(@o0_2 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but attaches at most once, below, only when
    // asked.
    View root = inflater.inflate(R2.layout.linear_title, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LinearTitleBinding bind(@o0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a miss reports the absent view's id.
    missingId: {
      id = R2.id.checked_text;
      CheckedTextView checkedText = (CheckedTextView) d_2.a(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = R2.id.first_icon;
      ImageView firstIcon = (ImageView) d_2.a(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R2.id.second_icon;
      ImageView secondIcon = (ImageView) d_2.a(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // contentLayout is the root view itself, not a looked-up child, so it can never be missing
      // and needs no id.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R2.id.title_bar;
      BaseTitleBar titleBar = (BaseTitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Both rootView and contentLayout refer to the same LinearLayout.
      return new LinearTitleBinding((LinearLayout) rootView, checkedText, firstIcon, secondIcon,
          contentLayout, titleBar);
    }
    // The resource name of the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
