/*
 * Gives typed access to the password input layout: four code views, a title, a tip, an input view
 * and a container, all under a LinearLayout root. Both inflate overloads end in bind, which finds
 * the eight children by id and passes them to the constructor by position. bind throws at the
 * first child that is absent, so every field of a returned binding is set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.mine.ui.teenager.view.PasswordCodeView;

import res.R2;

public final class PasswordInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * code1 to code4 hold the views found under the ids of the same names, in that order.
   */
  @NonNull
  public final PasswordCodeView code1;

  @NonNull
  public final PasswordCodeView code2;

  @NonNull
  public final PasswordCodeView code3;

  @NonNull
  public final PasswordCodeView code4;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so a view of any class under the input id is accepted; callers must cast
   * it to reach anything beyond View.
   */
  @NonNull
  public final View input;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  /**
   * Parameter order (the four codes, then title, tip, input, container) follows the lookup order
   * in bind, not the order in which the fields are declared. Keep both in step when adding a
   * child.
   */
  public PasswordInputBinding(@NonNull LinearLayout rootView, @NonNull PasswordCodeView code1,
      @NonNull PasswordCodeView code2, @NonNull PasswordCodeView code3,
      @NonNull PasswordCodeView code4, @NonNull TextView title, @NonNull TextView tip,
      @NonNull View input, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.container = container;
    this.input = input;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params;
    // addView does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R2.layout.password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and breaks out at the first missing one.
    int id;
    // The code views are checked first; if code3 and password_tip are both missing, the exception
    // names code3.
    missingId: {
      id = R2.id.code1;
      PasswordCodeView code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R2.id.code2;
      PasswordCodeView code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R2.id.code3;
      PasswordCodeView code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R2.id.code4;
      PasswordCodeView code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R2.id.password_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R2.id.password_tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R2.id.input;
      View input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R2.id.container;
      // A view under container that is not a LinearLayout fails with ClassCastException here,
      // because findChildViewById is generic.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new PasswordInputBinding((LinearLayout) rootView, code1, code2, code3, code4, title,
          tip, input, container);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
