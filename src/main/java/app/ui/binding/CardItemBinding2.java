/*
 * Holds typed references to the views of one inflated card layout, so callers avoid repeated id
 * lookups. Both inflate overloads inflate the layout resource and pass its root to bind. bind
 * looks up five child views by id in a fixed order and fails at once on the first missing id, so
 * an instance exists only for a fully resolved tree. The root must be a BLConstraintLayout,
 * because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import resources.AppResources;

/**
 * Every field is final and set once in the constructor, so an instance never changes after bind
 * returns it.
 */
public final class CardItemBinding2 implements ViewBinding {

    @NonNull
    public final BLConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public CardItemBinding2(@NonNull BLConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = rootView;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent, and
        // bind needs that root. A non-null parent still supplies its layout params. Attaching is
        // done by hand afterwards, and attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(AppResources.Layout.cardItem2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View rootView) {

        // Leaves the block at the first missing view; id then names that view.
        int id;
        // Lookups run in field order, and that order decides which id is reported. If leftIcon and
        // titleText are both absent, the message names leftIcon.
        missingId: {
            id = AppResources.IdRes.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AppResources.IdRes.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new CardItemBinding2((BLConstraintLayout) rootView, container, leftIcon, rightIcon, titleText,
                    subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
