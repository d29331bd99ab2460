/*
 * Binds an inflated text-list layout, a LinearLayout root, to six required text views. inflate
 * builds the tree and passes its root to bind. bind looks up the six ids in order, first_info to
 * sixth_info, and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the text list layout, a linear layout holding six texts.
 */
public final class TextListBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TextView firstText;
    @NonNull public final TextView secondText;
    @NonNull public final TextView thirdText;
    @NonNull public final TextView fourthText;
    @NonNull public final TextView fifthText;
    @NonNull public final TextView sixthText;

    /**
     * Only stores the references. bind is where each view is checked.
     */
    public TextListBinding(@NonNull LinearLayout rootView,
                           @NonNull TextView firstText,
                           @NonNull TextView secondText,
                           @NonNull TextView thirdText,
                           @NonNull TextView fourthText,
                           @NonNull TextView fifthText,
                           @NonNull TextView sixthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false and done by hand below, so bind gets the list's own root. A
        // non-null parent still provides the layout params.
        View root = inflater.inflate(AppResources.LayoutIds.text_list, parent, false);
        // When true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextListBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that after a break it names the missing view.
        int id;
        // Any missing view leaves this block and is reported below.
        missingId: {
            id = AppResources.IdRes.first_info;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = AppResources.IdRes.second_info;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = AppResources.IdRes.third_info;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = AppResources.IdRes.fourth_info;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = AppResources.IdRes.fifth_info;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = AppResources.IdRes.sixth_info;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            // Cast fails with ClassCastException if the root is not a LinearLayout, even when all
            // six texts were found.
            return new TextListBinding((LinearLayout) rootView, firstText, secondText, thirdText,
                    fourthText, fifthText, sixthText);
        }

        // Reached only through a break. For example, if fourth_info is missing, the first three
        // lookups succeeded and id holds fourth_info, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
