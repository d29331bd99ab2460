/*
 * Gives typed access to the user profile layout: a ConstraintLayout root with a checked text view,
 * a round avatar image, a title bar, three text views and an arrow image. Both inflate overloads
 * end in bind, which finds the seven children by id and passes them to the constructor by
 * position. bind throws at the first child that is missing, so a returned binding has every field
 * set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import res.R2;

public final class UserProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the CheckedTextView found under profile_bottom_line.
   */
  @NonNull
  public final CheckedTextView bottomLine;

  /**
   * Holds the view under iv_avatar; bind requires it to be a CircleImageView, not just any
   * ImageView.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ImageView vArrow;

  /**
   * tvKey, tvSubTitle and tvValue are adjacent TextView parameters, so swapping them compiles but
   * mixes up the fields; keep the order used by bind.
   */
  public UserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView bottomLine, @NonNull CircleImageView ivAvatar,
      @NonNull BaseTitleBar titleBar, @NonNull TextView tvKey, @NonNull TextView tvSubTitle,
      @NonNull TextView tvValue, @NonNull ImageView vArrow) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivAvatar = ivAvatar;
    this.titleBar = titleBar;
    this.tvKey = tvKey;
    this.tvSubTitle = tvSubTitle;
    this.tvValue = tvValue;
    this.vArrow = vArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params;
    // addView does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R2.layout.user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and breaks out at the first missing one.
    int id;
    // Lookups run from profile_bottom_line to v_arrow; if iv_avatar and tv_value are both absent,
    // the exception names iv_avatar.
    missingId: {
      id = R2.id.profile_bottom_line;
      CheckedTextView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R2.id.iv_avatar;
      // findChildViewById is generic, so a plain ImageView under iv_avatar fails with
      // ClassCastException here instead of yielding null.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R2.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R2.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R2.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R2.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R2.id.v_arrow;
      ImageView vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new UserProfileBinding((ConstraintLayout) rootView, bottomLine, ivAvatar, titleBar,
          tvKey, tvSubTitle, tvValue, vArrow);
    }
    // id still holds the id that failed; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
