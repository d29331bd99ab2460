/*
 * Gives typed access to the option layout: its root, a checked text view, a title bar and a title
 * text. inflate builds the view tree and hands it to bind, which finds the three children by id.
 * bind throws at the first one that is missing, so a returned binding has every field set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;

import res.R2;

public final class OptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the CheckedTextView found under option_bottom_line (constructor parameter bottomLine).
   */
  @NonNull
  public final CheckedTextView checkedOption;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Holds the TextView found under option_title (constructor parameter tvTitle).
   */
  @NonNull
  public final TextView titleText;

  public OptionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckedTextView bottomLine,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkedOption = bottomLine;
    this.titleBar = titleBar;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params;
    // addView does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R2.layout.option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and breaks out at the first missing one.
    int id;
    missingId: {
      id = R2.id.option_bottom_line;
      CheckedTextView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R2.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R2.id.option_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout subclass such as
      // ConstraintLayout.
      return new OptionBinding((ConstraintLayout) rootView, bottomLine, titleBar, tvTitle);
    }
    // id holds the id that was not found, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
