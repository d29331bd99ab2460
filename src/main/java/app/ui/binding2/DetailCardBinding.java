/*
 * Inflates or binds the detail card layout and exposes its ConstraintLayout root, an icon, two
 * column layouts and six value text views as public final fields. Both inflate overloads pass the
 * new view to bind, which walks nine required ids in a fixed order, keeping the current one in id.
 * It either builds the binding or throws. Constructor parameters follow the lookup order, so
 * adding a view means adding a field, a constructor parameter and a lookup step.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.config.AppResources;

public final class DetailCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout leftColumn;

    @NonNull
    public final LinearLayout rightColumn;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final TextView valueFour;

    @NonNull
    public final TextView valueFive;

    @NonNull
    public final TextView valueSix;

    public DetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
        @NonNull LinearLayout leftColumn, @NonNull LinearLayout rightColumn,
        @NonNull TextView valueOne, @NonNull TextView valueTwo, @NonNull TextView valueThree,
        @NonNull TextView valueFour, @NonNull TextView valueFive, @NonNull TextView valueSix) {
        this.rootView = rootView;
        this.icon = icon;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but no attach, so it returns the card root
        // that bind needs. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(AppResources.LayoutRes.detail_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            // Lookups run from the icon through the columns to the six values. If, say, valueTwo
            // and valueSix are both absent, the checks stop at valueTwo and the error names
            // value_two.
            id = AppResources.IdRes.detail_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.IdRes.left_column;
            LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
            if (leftColumn == null) {
                break missingId;
            }

            id = AppResources.IdRes.right_column;
            LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
            if (rightColumn == null) {
                break missingId;
            }

            // The six value views are looked up from the root, not from leftColumn or rightColumn,
            // so each one only has to be somewhere under the root.
            id = AppResources.IdRes.value_one;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = AppResources.IdRes.value_two;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = AppResources.IdRes.value_three;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = AppResources.IdRes.value_four;
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = AppResources.IdRes.value_five;
            TextView valueFive = ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }

            id = AppResources.IdRes.value_six;
            TextView valueSix = ViewBindings.findChildViewById(rootView, id);
            if (valueSix == null) {
                break missingId;
            }

            // Reached only when all nine views were found. The root cast comes last, so a wrong
            // root type surfaces only after every child lookup succeeds.
            return new DetailCardBinding((ConstraintLayout) rootView, icon, leftColumn, rightColumn,
                valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // reads as a resource name rather than a raw integer. It can itself throw
        // Resources.NotFoundException for an id unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
