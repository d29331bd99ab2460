/*
 * Binds the relative_menu layout, a RelativeLayout holding a header, a CheckedTextView and three
 * text views. inflate produces the tree and passes it to bind. bind looks up header_text,
 * menu_check, primary_text, secondary_text and tertiary_text in that order and throws on the first
 * one absent, so every field of a returned binding is non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import module.R2;

public final class RelativeMenuBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Read from the id header_text.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final CheckedTextView checkedText;

    /**
     * textOne, textTwo and textThree map to primary_text, secondary_text and tertiary_text in that
     * order. The first two ids are also read by AvatarRowBinding.
     */
    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    public RelativeMenuBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull CheckedTextView checkedText,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.checkedText = checkedText;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RelativeMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params. Attaching is a separate step that needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R2.layout.relative_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeMenuBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id set to the first view that could not be found.
        missingId: {
            // Reassigning id before each search is what lets the code after the block name the
            // failing view. A lookup added without updating id first would report the previous id
            // instead.
            id = R2.id.header_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R2.id.menu_check;
            CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
            if (checkedText == null) {
                break missingId;
            }

            id = R2.id.primary_text;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R2.id.secondary_text;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R2.id.tertiary_text;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // five lookups have succeeded.
            return new RelativeMenuBinding((RelativeLayout) rootView, titleText, checkedText,
                    textOne, textTwo, textThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
