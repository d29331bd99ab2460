/*
 * Keeps typed references to the login cover layout's views, so callers skip repeated lookups. Both
 * inflate overloads build activity_login_cover and pass the root to bind. bind looks up each
 * required child by id in a fixed order and throws on the first one it cannot find. The root
 * itself must be a ConstraintLayout, and getRoot hands it back.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yunzhimemg.xyca.R;

/**
 * Binds the login cover layout: the phone and WeChat login entries with their last-login tags,
 * the protocol box and text, and the customer service link.
 */
public final class LoginBinding implements ViewBinding {
  /**
   * The root that bind received, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoneLogin;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final TextView wechatLastLoginTag;

  @NonNull
  public final TextView otherLastLoginTag;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final TextView tvKF;

  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhoneLogin,
      @NonNull ImageView ivWechatLogin, @NonNull TextView wechatLastLoginTag,
      @NonNull TextView otherLastLoginTag, @NonNull CheckBox cbProtocol,
      @NonNull TextView protocolTv, @NonNull TextView tvKF) {
    this.rootView = rootView;
    this.ivPhoneLogin = ivPhoneLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.wechatLastLoginTag = wechatLastLoginTag;
    this.otherLastLoginTag = otherLastLoginTag;
    this.cbProtocol = cbProtocol;
    this.protocolTv = protocolTv;
    this.tvKF = tvKF;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and adds the view by hand. With attach true, inflate would return
    // the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_login_cover, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first
    // missing view, and the error message below reports that name.
    missingId: {
      id = R.id.ivPhoneLogin;
      ImageView ivPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLogin == null) {
        break missingId;
      }
      id = R.id.ivWechatLogin;
      ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }
      id = R.id.wechatLastLoginTag;
      TextView wechatLastLoginTag = ViewBindings.findChildViewById(rootView, id);
      if (wechatLastLoginTag == null) {
        break missingId;
      }
      id = R.id.otherLastLoginTag;
      TextView otherLastLoginTag = ViewBindings.findChildViewById(rootView, id);
      if (otherLastLoginTag == null) {
        break missingId;
      }
      id = R.id.cbProtocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }
      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }
      id = R.id.tvKF;
      TextView tvKF = ViewBindings.findChildViewById(rootView, id);
      if (tvKF == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new LoginBinding((ConstraintLayout) rootView, ivPhoneLogin, ivWechatLogin,
          wechatLastLoginTag, otherLastLoginTag, cbProtocol, protocolTv, tvKF);
    }
    // Reached only through a break. The message carries the resource name of the missing id, for
    // example the name of cbProtocol when only the check box is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
