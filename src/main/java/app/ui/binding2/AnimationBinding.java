/*
 * Inflates or binds the animation item layout and keeps typed references to its LinearLayout root
 * and the one Lottie view under it. Both inflate overloads end in bind, so a returned binding
 * always has both fields filled.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.config.AppResources;

public final class AnimationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    public AnimationBinding(@NonNull LinearLayout rootView,
        @NonNull LottieAnimationView animation) {
        this.rootView = rootView;
        this.animation = animation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses parent to build layout params, but returns the
        // new root rather than parent. The addView below then attaches that root, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.animation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimationBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.image;
        LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
        if (animation == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new AnimationBinding((LinearLayout) rootView, animation);
    }
}
