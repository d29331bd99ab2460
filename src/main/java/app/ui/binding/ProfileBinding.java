/*
 * Binds a LinearLayout-rooted profile layout holding a CircleImageView and six TextViews. Both
 * inflate overloads finish in bind, which resolves the seven children in declaration order. It
 * either returns a fully populated binding or throws NullPointerException naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import resources.AppResources;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  /**
   * Fields receive the arguments in the order they are declared; all six TextView parameters share
   * a type, so a misordered call compiles but binds the wrong text views.
   */
  public ProfileBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatarImage,
      @NonNull TextView nicknameText, @NonNull TextView genderText, @NonNull TextView levelText,
      @NonNull TextView idText, @NonNull TextView followText, @NonNull TextView fansText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.genderText = genderText;
    this.levelText = levelText;
    this.idText = idText;
    this.followText = followText;
    this.fansText = fansText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the inflater build layout params for parent but
    // keeps root as the returned view; attachToParent set with a null parent fails at addView.
    View root = inflater.inflate(AppResources.Layout.Y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ca is checked first, so a layout missing both ca and Xn reports ca.
      id = AppResources.IdRes.ca;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.Hn;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = AppResources.IdRes.Rn;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = AppResources.IdRes.Tn;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = AppResources.IdRes.Xn;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      // followText and fansText reuse ids Ko and Oo, which other bindings also map, so renaming
      // those resources affects several layouts.
      id = AppResources.IdRes.Ko;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = AppResources.IdRes.Oo;
      TextView fansText = ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      return new ProfileBinding((LinearLayout) rootView, avatarImage, nicknameText, genderText,
          levelText, idText, followText, fansText);
    }
    // Only reached through a break, with id naming the failed lookup; getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
