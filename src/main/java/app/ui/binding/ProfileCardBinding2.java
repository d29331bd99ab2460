/*
 * Binds the view_profile_card layout: a ConstraintLayout root holding a button, a Lottie animation
 * view, two CircleImageView widgets and a text view. inflate builds the tree, and bind resolves
 * the five children in a fixed order, throwing with the resource name of the first missing one.
 * The finished binding stores the children in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

public final class ProfileCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Resolved from the profileAction ID, not from one named action.
     */
    @NonNull
    public final Button action;

    /**
     * bind only finds and stores this Lottie view; nothing here starts or configures an animation.
     */
    @NonNull
    public final LottieAnimationView bg;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final CircleImageView badge;

    @NonNull
    public final TextView nameTextView;

    public ProfileCardBinding2(@NonNull ConstraintLayout rootView, @NonNull Button action,
            @NonNull LottieAnimationView bg, @NonNull CircleImageView avatar,
            @NonNull CircleImageView badge, @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.action = action;
        this.bg = bg;
        this.avatar = avatar;
        this.badge = badge;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; attaching happens below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding2 bind(@NonNull View rootView) {
        // id holds the ID under lookup, and the labeled block is left at the first null; if avatar
        // and badge were both missing, the message would name only avatar, because badge is never
        // searched.
        int id;
        missingId: {
            id = R.id.profileAction;
            Button action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.bg;
            LottieAnimationView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.avatar;
            // avatar and badge share the CircleImageView type and are told apart only by ID, so
            // swapping them in the constructor call would still compile.
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.badge;
            CircleImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout with no type check, after all five children
            // were found.
            return new ProfileCardBinding2((ConstraintLayout) rootView, action, bg, avatar, badge,
                    nameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
