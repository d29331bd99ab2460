/*
 * Gives typed, non-null access to the root and four child views of the card_item layout. Both
 * inflate overloads build the view tree and pass it to bind, which can also be called on a tree
 * inflated elsewhere. bind looks up each child by id in a fixed order and either returns a new
 * instance or throws, so a built binding never holds a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.AppResources;

public final class CardItemBinding implements ViewBinding {
    /**
     * The view given to bind, cast to BLConstraintLayout; a card_item root of any other type makes
     * bind throw ClassCastException.
     */
    @NonNull
    public final BLConstraintLayout root;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public CardItemBinding(@NonNull BLConstraintLayout root, @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can make layout params from it, while
        // attaching is left to addView; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(AppResources.Layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so the first null result falls through to
        // the break with id still naming that view. For example, with icon_left present and
        // icon_right absent, id stays at icon_right and the message ends with icon_right's full
        // resource name.
        missingId: {
            id = AppResources.IdRes.icon_left;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft != null) {
                id = AppResources.IdRes.icon_right;
                ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
                if (iconRight != null) {
                    id = AppResources.IdRes.card_title_text;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = AppResources.IdRes.card_subtitle_text;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            return new CardItemBinding((BLConstraintLayout) rootView, iconLeft, iconRight, titleText, subtitleText);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
