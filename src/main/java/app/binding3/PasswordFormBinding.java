/*
 * Binds the password_form layout, a LinearLayout root containing a CheckedTextView, two
 * PasswordEditText fields and a TextView. Callers get an instance from inflate, which builds the
 * tree and then calls bind, or from bind on an existing tree. bind checks the four ids in a fixed
 * order and throws on the first absent one. Every field of a returned binding therefore refers to
 * a found view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.edittext.PasswordEditText;

import app.R;

public final class PasswordFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckedTextView checkedTextView;

    /**
     * etConfirmPassword and etNewPassword share a type, so only the ids used in bind tell them
     * apart.
     */
    @NonNull
    public final PasswordEditText etConfirmPassword;

    @NonNull
    public final PasswordEditText etNewPassword;

    @NonNull
    public final TextView tvUserAge;

    /**
     * The parameter order puts the confirm field before the new one; callers passing views
     * directly must follow it.
     */
    public PasswordFormBinding(@NonNull LinearLayout rootView,
                               @NonNull CheckedTextView checkedTextView,
                               @NonNull PasswordEditText etConfirmPassword,
                               @NonNull PasswordEditText etNewPassword, @NonNull TextView tvUserAge) {
        this.rootView = rootView;
        this.checkedTextView = checkedTextView;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.tvUserAge = tvUserAge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordFormBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; when attachToParent is true the root is added to
        // parent right after, so parent must not be null then.
        View root = inflater.inflate(R.layout.password_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordFormBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a single error path serve every lookup. For example, if
        // et_confirm_password is absent, the block exits after checked_text_view succeeds and id
        // names et_confirm_password.
        missingId: {
            id = R.id.checked_text_view;
            CheckedTextView checkedTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkedTextView == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            PasswordEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            PasswordEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.tv_user_age;
            TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAge == null) {
                break missingId;
            }

            return new PasswordFormBinding((LinearLayout) rootView, checkedTextView,
                    etConfirmPassword, etNewPassword, tvUserAge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
