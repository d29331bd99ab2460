/*
 * Binds an inflated button-card layout to typed references for two image views, a Lottie animation
 * view, a button and two text views. inflate builds the tree and passes its root to bind. bind
 * finds each child by id in order and throws a NullPointerException naming the first id that is
 * missing, so a binding returned by bind has all six children.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the button card layout, with icons, an animation, an action button and two texts.
 */
public final class ButtonCardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView icon;
    @NonNull public final LottieAnimationView animationView;
    @NonNull public final ImageView secondIcon;
    @NonNull public final Button actionButton;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;

    /**
     * Only stores the references. bind is where each view is checked for presence.
     */
    public ButtonCardBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView icon,
                             @NonNull LottieAnimationView animationView,
                             @NonNull ImageView secondIcon,
                             @NonNull Button actionButton,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.animationView = animationView;
        this.secondIcon = secondIcon;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false and done by hand below, so the returned root is the inflated
        // layout itself. A non-null parent still supplies its layout params.
        View root = inflater.inflate(AppResources.LayoutIds.button_card, parent, false);
        // When true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ButtonCardBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw below can name the id that failed.
        int id;
        // Any missing view leaves this block and is reported below.
        missingId: {
            id = AppResources.IdRes.card_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.IdRes.card_animation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = AppResources.IdRes.card_second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = AppResources.IdRes.card_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.card_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
            return new ButtonCardBinding((ConstraintLayout) rootView, icon, animationView, secondIcon,
                    actionButton, titleText, subtitleText);
        }

        // Reached only by a break. For example, if card_title is missing, the icon, animation,
        // second icon and button were found and id still holds card_title, which the message
        // reports.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
