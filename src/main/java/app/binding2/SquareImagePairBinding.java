/*
 * Binds R.layout.item_square_image_pair, whose root is itself a SquareImageView. Both fields end
 * up pointing at that single object. bind does no child lookup, so the only failures are a null
 * view or a root of another type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrovia.chat.common.view.SquareImageView;

import androidx.viewbinding.ViewBinding;

import feed.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SquareImagePairBinding implements ViewBinding {
  @NonNull
  public final SquareImageView rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final SquareImageView firstImage;

  /**
   * Stores the two references without comparing them. bind always passes the same view for both.
   */
  public SquareImagePairBinding(@NonNull SquareImageView rootView,
      @NonNull SquareImageView firstImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareImagePairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareImagePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only when asked, so a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_square_image_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareImagePairBinding bind(@NonNull View rootView) {
    // There is no id lookup here to report a missing view, so a null argument is rejected up front
    // with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // 根视图本身就是这张图片
    SquareImageView firstImage = (SquareImageView) rootView;

    // Throws ClassCastException if the layout's root is not a SquareImageView.
    return new SquareImagePairBinding((SquareImageView) rootView, firstImage);
  }
}
