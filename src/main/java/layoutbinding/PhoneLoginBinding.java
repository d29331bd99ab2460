/*
 * Keeps typed references to the phone login screen's views. Both inflate overloads build
 * activity_phone_login and pass the root to bind. bind finds the nine children by id in
 * declaration order and throws on the first one it cannot find. The root must be a
 * ConstraintLayout, which getRoot returns. titleBar is typed as a plain View, so whatever view
 * carries that id binds without a cast.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrovia.chat.login.ui.view.CountDownText;
import com.yunzhimemg.xyca.R;

/**
 * Binds the phone login layout: the title bar, the phone and code inputs with the countdown
 * button that sends the code, the login button, the protocol box and text, and the two test
 * account entries.
 */
public final class PhoneLoginBinding implements ViewBinding {
  /**
   * The root that bind received, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so bind accepts any widget with this id.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText codeEdit;

  /**
   * CountDownText that is tapped to send the code.
   */
  @NonNull
  public final CountDownText verificationCodeButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final CheckBox permissionCheckBox;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvBoy;

  private PhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View titleBar,
      @NonNull EditText phoneEdit, @NonNull EditText codeEdit,
      @NonNull CountDownText verificationCodeButton, @NonNull Button loginButton,
      @NonNull CheckBox permissionCheckBox, @NonNull TextView protocolTv, @NonNull TextView tvGirl,
      @NonNull TextView tvBoy) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.verificationCodeButton = verificationCodeButton;
    this.loginButton = loginButton;
    this.permissionCheckBox = permissionCheckBox;
    this.protocolTv = protocolTv;
    this.tvGirl = tvGirl;
    this.tvBoy = tvBoy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so bind always gets the layout root
    // and never the parent.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    // parent must be non-null here; a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup. A break therefore leaves id pointing at the first
    // missing child, and the exception below reports it.
    missingId: {
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }
      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }
      id = R.id.verificationCodeButton;
      CountDownText verificationCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeButton == null) {
        break missingId;
      }
      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.permissionCheckBox;
      CheckBox permissionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (permissionCheckBox == null) {
        break missingId;
      }
      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }
      id = R.id.tvGirl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }
      id = R.id.tvBoy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }
      // Throws ClassCastException when rootView is not a ConstraintLayout, even when every child
      // was found.
      return new PhoneLoginBinding((ConstraintLayout) rootView, titleBar, phoneEdit, codeEdit,
          verificationCodeButton, loginButton, permissionCheckBox, protocolTv, tvGirl, tvBoy);
    }
    // Reached only through a break. The message names the missing id's resource; with tvBoy
    // missing, for example, it names tvBoy.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
