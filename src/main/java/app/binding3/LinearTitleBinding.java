/*
 * Binds the linear_title layout, whose LinearLayout root is exposed twice: as rootView and as
 * contentLayout. bind looks up the checked text, two icons and the title bar by id, then builds
 * the binding. inflate creates the layout and passes its root to bind, and a missing id ends in an
 * exception that names it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrovia.chat.common.widget.BaseTitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R2;

public final class LinearTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  public LinearTitleBinding(@NonNull LinearLayout rootView, @NonNull CheckedTextView checkedText,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull LinearLayout contentLayout, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.checkedText = checkedText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout root itself for bind. With attachToParent
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R2.layout.linear_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error: id holds the most recent lookup. If first_icon and second_icon
    // are both absent, only first_icon is reported.
    missingId: {
      id = R2.id.checked_text;
      CheckedTextView checkedText = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = R2.id.first_icon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R2.id.second_icon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child found by id, so it needs no null check and
      // leaves id unchanged. Both fields refer to the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R2.id.title_bar;
      BaseTitleBar titleBar = (BaseTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new LinearTitleBinding((LinearLayout) rootView, checkedText, firstIcon, secondIcon,
          contentLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
