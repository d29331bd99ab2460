/*
 * Gives typed access to the search_bar layout: a ConstraintLayout root holding a ClearEditText
 * input, a Button, an ImageView, two SwitchCompats and a TextView. The inflate overloads create
 * the layout and call bind on its root. bind resolves the six children by id in a fixed order and
 * returns them together, or throws a NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.edittext.ClearEditText;

import app.config.AppResources;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ClearEditText searchInput;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final ImageView iconImage;

    /**
     * primarySwitch and secondarySwitch share a type, so the ids primary_switch and
     * secondary_switch in bind are all that keep them apart.
     */
    @NonNull
    public final SwitchCompat primarySwitch;

    @NonNull
    public final SwitchCompat secondarySwitch;

    @NonNull
    public final TextView actionText;

    /**
     * Arguments are positional and stored as given; both SwitchCompat arguments would compile if
     * swapped, so the call in bind keeps primary before secondary.
     */
    public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ClearEditText searchInput,
            @NonNull Button searchButton, @NonNull ImageView iconImage, @NonNull SwitchCompat primarySwitch,
            @NonNull SwitchCompat secondarySwitch, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.iconImage = iconImage;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups nest in the order input, button, icon, primary switch, secondary switch,
        // action text. The first null ends the search, so with both icon_image and action_text
        // absent the message names icon_image. A view found under an id but of another class
        // throws ClassCastException at its assignment instead.
        missingId: {
            id = AppResources.IdRes.search_input;
            ClearEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput != null) {
                id = AppResources.IdRes.search_button;
                Button searchButton = ViewBindings.findChildViewById(rootView, id);
                if (searchButton != null) {
                    id = AppResources.IdRes.icon_image;
                    ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                    if (iconImage != null) {
                        id = AppResources.IdRes.primary_switch;
                        SwitchCompat primarySwitch = ViewBindings.findChildViewById(rootView, id);
                        if (primarySwitch != null) {
                            id = AppResources.IdRes.secondary_switch;
                            SwitchCompat secondarySwitch = ViewBindings.findChildViewById(rootView, id);
                            if (secondarySwitch != null) {
                                id = AppResources.IdRes.action_text;
                                TextView actionText = ViewBindings.findChildViewById(rootView, id);
                                if (actionText != null) {
                                    // Every child was found; the cast requires search_bar's top
                                    // element to be a ConstraintLayout, or this throws
                                    // ClassCastException.
                                    return new SearchBarBinding((ConstraintLayout) rootView, searchInput, searchButton, iconImage, primarySwitch, secondarySwitch, actionText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only a failed lookup gets here, and id still holds the id that returned null;
        // getResourceName gives it in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no generated layout params, and the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The parent is given to the inflater for layout params only, with attach false.
        View view = inflater.inflate(AppResources.LayoutRes.search_bar, root, false);
        // Attaching here instead of in the inflater means attachToRoot true with a null root
        // throws NullPointerException at addView.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
