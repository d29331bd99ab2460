/*
 * Keeps typed references to the phone code screen's views. Both inflate overloads build
 * activity_phone_code and pass the root to bind. bind finds the eleven children by id in
 * declaration order and throws on the first one that is absent. The root must be a LinearLayout
 * and also serves as rootLl. The six PhoneCodeView fields are separate references in numbered
 * order, so any code that treats them as one code has to walk them in that order.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garrovia.chat.login.ui.view.CountDownText;
import com.garrovia.chat.login.ui.view.PhoneCodeView;
import com.yunzhimemg.xyca.R;

/**
 * Binds the phone code layout, whose root is the rootLl LinearLayout: the title bar back button
 * and title, the sent-to tip, the six code boxes, the resend countdown and the password login
 * link.
 */
public final class PhoneCodeBinding implements ViewBinding {
  /**
   * The root that bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: the layout's root carries this id, so bind casts the root instead
   * of searching its children.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView phoneTipTv;

  /**
   * The first of six boxes; codeView2 to codeView6 follow in the same numbered order.
   */
  @NonNull
  public final PhoneCodeView codeView1;

  @NonNull
  public final PhoneCodeView codeView2;

  @NonNull
  public final PhoneCodeView codeView3;

  @NonNull
  public final PhoneCodeView codeView4;

  @NonNull
  public final PhoneCodeView codeView5;

  @NonNull
  public final PhoneCodeView codeView6;

  /**
   * CountDownText for the resend control.
   */
  @NonNull
  public final CountDownText resendCDT;

  @NonNull
  public final TextView loginPasswordTv;

  private PhoneCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLl,
      @NonNull ImageView titleLeftIv, @NonNull TextView titleTv, @NonNull TextView phoneTipTv,
      @NonNull PhoneCodeView codeView1, @NonNull PhoneCodeView codeView2,
      @NonNull PhoneCodeView codeView3, @NonNull PhoneCodeView codeView4,
      @NonNull PhoneCodeView codeView5, @NonNull PhoneCodeView codeView6,
      @NonNull CountDownText resendCDT, @NonNull TextView loginPasswordTv) {
    this.rootView = rootView;
    this.rootLl = rootLl;
    this.titleLeftIv = titleLeftIv;
    this.titleTv = titleTv;
    this.phoneTipTv = phoneTipTv;
    this.codeView1 = codeView1;
    this.codeView2 = codeView2;
    this.codeView3 = codeView3;
    this.codeView4 = codeView4;
    this.codeView5 = codeView5;
    this.codeView6 = codeView6;
    this.resendCDT = resendCDT;
    this.loginPasswordTv = loginPasswordTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML wait until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and then adds the view by hand. This way bind always gets the
    // layout root and never the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.activity_phone_code, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first. When a break leaves the block, id names the first missing
    // view; with codeView4 absent, the error reports codeView4's resource name.
    missingId: {
      id = R.id.titleLeftIv;
      ImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = R.id.phoneTipTv;
      TextView phoneTipTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTipTv == null) {
        break missingId;
      }
      id = R.id.codeView1;
      PhoneCodeView codeView1 = ViewBindings.findChildViewById(rootView, id);
      if (codeView1 == null) {
        break missingId;
      }
      id = R.id.codeView2;
      PhoneCodeView codeView2 = ViewBindings.findChildViewById(rootView, id);
      if (codeView2 == null) {
        break missingId;
      }
      id = R.id.codeView3;
      PhoneCodeView codeView3 = ViewBindings.findChildViewById(rootView, id);
      if (codeView3 == null) {
        break missingId;
      }
      id = R.id.codeView4;
      PhoneCodeView codeView4 = ViewBindings.findChildViewById(rootView, id);
      if (codeView4 == null) {
        break missingId;
      }
      id = R.id.codeView5;
      PhoneCodeView codeView5 = ViewBindings.findChildViewById(rootView, id);
      if (codeView5 == null) {
        break missingId;
      }
      id = R.id.codeView6;
      PhoneCodeView codeView6 = ViewBindings.findChildViewById(rootView, id);
      if (codeView6 == null) {
        break missingId;
      }
      id = R.id.resendCDT;
      CountDownText resendCDT = ViewBindings.findChildViewById(rootView, id);
      if (resendCDT == null) {
        break missingId;
      }
      id = R.id.loginPasswordTv;
      TextView loginPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTv == null) {
        break missingId;
      }
      // Both casts throw ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLl = (LinearLayout) rootView;
      return new PhoneCodeBinding((LinearLayout) rootView, rootLl, titleLeftIv, titleTv,
          phoneTipTv, codeView1, codeView2, codeView3, codeView4, codeView5, codeView6, resendCDT,
          loginPasswordTv);
    }
    // Only a break reaches this point; getResourceName turns the stored id into a readable name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
