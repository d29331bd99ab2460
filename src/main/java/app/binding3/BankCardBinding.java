/*
 * Gives typed access to the bank card form: its root, a checkbox, a nested ConstraintLayout, four
 * text inputs, a button and ten text views. Both inflate overloads end in bind, which looks up
 * seventeen required children by id and passes them to the constructor by position. The
 * constructor then stores them in fields whose names often differ from the ids and parameters they
 * come from. Look up the id behind a field before you change wiring that depends on it. bind
 * returns a binding only when all seventeen children are present with their declared types, and
 * throws otherwise.
 */
package app.binding3;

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

import com.garrovia.chat.wallet.ui.teller.BankCardEditText;

import res.R2;

public final class BankCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the CheckBox found under checkbox_agree.
   */
  @NonNull
  public final CheckBox agreeCheck;

  /**
   * Holds the EditText found under edt_id_number (constructor parameter edtIdNumber), not the view
   * under et_card_number.
   */
  @NonNull
  public final EditText etCardNumber;

  /**
   * Holds the EditText found under edt_phone.
   */
  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Holds the view found under et_card_number, which bind requires to be a BankCardEditText.
   */
  @NonNull
  public final BankCardEditText etBankCardNumber;

  @NonNull
  public final EditText etName;

  /**
   * Holds the ConstraintLayout found under gl_add_card.
   */
  @NonNull
  public final ConstraintLayout clCard;

  /**
   * Holds the Button found under btn_create_wallet.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Holds the TextView found under tv_card_issuer.
   */
  @NonNull
  public final TextView tvBankTip;

  @NonNull
  public final TextView tvIdNumberLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvRealNameLabel;

  /**
   * Holds the TextView found under tv_real_name_tip.
   */
  @NonNull
  public final TextView tvCardTip;

  /**
   * Holds the TextView found under tv_real_name_tip2.
   */
  @NonNull
  public final TextView tvNameTip;

  /**
   * Holds the TextView found under tv_real_name_tip3.
   */
  @NonNull
  public final TextView tvHelp;

  /**
   * Holds the TextView found under tv_wallet_tip.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Parameters are named after ids and follow the lookup order in bind, while the fields they fill
   * are named differently. Ten TextView parameters sit in a row, so reordering arguments compiles
   * but silently moves views into the wrong fields.
   */
  public BankCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button mBtnCreateWallet,
      @NonNull CheckBox checkboxAgree, @NonNull ConstraintLayout glAddCard,
      @NonNull BankCardEditText etCardNumber, @NonNull EditText etName,
      @NonNull EditText edtIdNumber, @NonNull EditText edtPhone,
      @NonNull TextView tvRealNameTip, @NonNull TextView tvRealNameTip2,
      @NonNull TextView tvIdNumberLabel, @NonNull TextView tvNameLabel,
      @NonNull TextView tvRealNameLabel, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvCardIssuer, @NonNull TextView tvWalletTip,
      @NonNull TextView tvPhoneTip, @NonNull TextView tvRealNameTip3) {
    this.rootView = rootView;
    this.agreeCheck = checkboxAgree;
    this.etCardNumber = edtIdNumber;
    this.etPhoneNumber = edtPhone;
    this.etBankCardNumber = etCardNumber;
    this.etName = etName;
    this.clCard = glAddCard;
    this.submitButton = mBtnCreateWallet;
    this.tvBankTip = tvCardIssuer;
    this.tvIdNumberLabel = tvIdNumberLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvPhoneTip = tvPhoneTip;
    this.tvRealNameLabel = tvRealNameLabel;
    this.tvCardTip = tvRealNameTip;
    this.tvNameTip = tvRealNameTip2;
    this.tvHelp = tvRealNameTip3;
    this.tvContent = tvWalletTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params;
    // addView does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R2.layout.bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and breaks out at the first missing one.
    int id;
    // When several children are missing, only the first in this order is reported; if
    // checkbox_agree and et_name are both absent, the message names checkbox_agree.
    missingId: {
      id = R2.id.btn_create_wallet;
      Button mBtnCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (mBtnCreateWallet == null) {
        break missingId;
      }

      id = R2.id.checkbox_agree;
      CheckBox checkboxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgree == null) {
        break missingId;
      }

      id = R2.id.gl_add_card;
      ConstraintLayout glAddCard = ViewBindings.findChildViewById(rootView, id);
      if (glAddCard == null) {
        break missingId;
      }

      id = R2.id.et_card_number;
      // findChildViewById is generic, so a view under this id that is not a BankCardEditText fails
      // with ClassCastException at this assignment instead of yielding null.
      BankCardEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R2.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R2.id.edt_id_number;
      EditText edtIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtIdNumber == null) {
        break missingId;
      }

      id = R2.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R2.id.tv_real_name_tip;
      TextView tvRealNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTip == null) {
        break missingId;
      }

      id = R2.id.tv_real_name_tip2;
      TextView tvRealNameTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTip2 == null) {
        break missingId;
      }

      id = R2.id.tv_id_number_label;
      TextView tvIdNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumberLabel == null) {
        break missingId;
      }

      id = R2.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R2.id.tv_real_name_label;
      TextView tvRealNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameLabel == null) {
        break missingId;
      }

      id = R2.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R2.id.tv_card_issuer;
      TextView tvCardIssuer = ViewBindings.findChildViewById(rootView, id);
      if (tvCardIssuer == null) {
        break missingId;
      }

      id = R2.id.tv_wallet_tip;
      TextView tvWalletTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTip == null) {
        break missingId;
      }

      id = R2.id.tv_phone_tip;
      TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R2.id.tv_real_name_tip3;
      TextView tvRealNameTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTip3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new BankCardBinding((ConstraintLayout) rootView, mBtnCreateWallet, checkboxAgree,
          glAddCard, etCardNumber, etName, edtIdNumber, edtPhone, tvRealNameTip, tvRealNameTip2,
          tvIdNumberLabel, tvNameLabel, tvRealNameLabel, tvPhoneLabel, tvCardIssuer, tvWalletTip,
          tvPhoneTip, tvRealNameTip3);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
