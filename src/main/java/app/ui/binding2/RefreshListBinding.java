/*
 * Binds a refreshable list layout rooted at a ConstraintLayout: three images, two texts and a
 * RefreshEmptyRecyclerView. inflate expands R.layout.lite_refresh_list, and bind finds the six
 * children, returning a binding only when all exist. The field names do not match the resource ids
 * they hold, so the constructor is where ids map to fields; for example, the view found as
 * R.id.image_center ends up in ivTitleArrow.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView ivTitleArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RefreshEmptyRecyclerView recyclerView;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textFirst;

  /**
   * Each parameter carries its resource-id name and is stored under another field: imageSingle to
   * imageFirst, imageCenter to ivTitleArrow, imageEnd to ivRightArrow, recyclerLite to
   * recyclerView, textThree to textSecond, textTwo to textFirst.
   */
  public RefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageSingle,
      @NonNull ImageView imageCenter, @NonNull ImageView imageEnd,
      @NonNull RefreshEmptyRecyclerView recyclerLite, @NonNull TextView textThree,
      @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.imageFirst = imageSingle;
    this.ivTitleArrow = imageCenter;
    this.ivRightArrow = imageEnd;
    this.recyclerView = recyclerLite;
    this.textSecond = textThree;
    this.textFirst = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.lite_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups go in constructor-argument order; the first id not found leaves the block, and later
    // ids such as recycler_lite are then never searched.
    missingId: {
      id = R.id.image_single;
      ImageView imageSingle = ViewBindings.findChildViewById(rootView, id);
      if (imageSingle == null) {
        break missingId;
      }

      id = R.id.image_center;
      ImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.image_end;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.recycler_lite;
      RefreshEmptyRecyclerView recyclerLite = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLite == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // Because the cast comes only after all lookups, a root that is not a ConstraintLayout
      // passes every check and then throws ClassCastException.
      return new RefreshListBinding((ConstraintLayout) rootView, imageSingle, imageCenter, imageEnd,
          recyclerLite, textThree, textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
