/*
 * Inflates or binds the button group layout and holds its LinearLayout root plus three
 * BLLinearLayout items found by id. Both inflate overloads end in bind, which checks first_item,
 * second_item and third_item in that order. It throws on the first one missing, so a returned
 * binding has every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.noober.background.view.BLLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.config.AppResources;

public final class ButtonGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BLLinearLayout firstItem;

    @NonNull
    public final BLLinearLayout secondItem;

    @NonNull
    public final BLLinearLayout thirdItem;

    public ButtonGroupBinding(@NonNull LinearLayout rootView, @NonNull BLLinearLayout firstItem,
        @NonNull BLLinearLayout secondItem, @NonNull BLLinearLayout thirdItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view the group itself.
        // attachToParent true then adds it manually and needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.button_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            id = AppResources.IdRes.first_item;
            // The lookup searches the root's descendants, and its generic result is assigned to
            // BLLinearLayout here. A view with this id but of another type therefore fails with
            // ClassCastException.
            BLLinearLayout firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }

            id = AppResources.IdRes.second_item;
            BLLinearLayout secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }

            id = AppResources.IdRes.third_item;
            BLLinearLayout thirdItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdItem == null) {
                break missingId;
            }

            // The root is cast only after all three lookups pass, so a missing item is reported
            // before a wrong root type.
            return new ButtonGroupBinding((LinearLayout) rootView, firstItem, secondItem, thirdItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
