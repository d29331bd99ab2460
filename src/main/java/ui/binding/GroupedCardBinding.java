/*
 * Holds typed references for the grouped card layout: two Group helpers, an image, two nested
 * containers, a title and a subtitle, plus the root. bind looks up seven children by id in a fixed
 * order and exits on the first missing one. The third container is not looked up but taken as the
 * root itself. The inflate overloads only create the view tree and delegate to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppResources;

public final class GroupedCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group groupA;

    @NonNull
    public final Group groupB;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout containerOne;

    /**
     * When built through bind, this is always the same object as rootView, so anything applied to
     * it acts on the whole card.
     */
    @NonNull
    public final ConstraintLayout containerThree;

    @NonNull
    public final ConstraintLayout containerTwo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The parameters list containerTwo before containerThree, unlike the field order, so
     * positional calls must follow the parameters.
     */
    public GroupedCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Group groupA,
            @NonNull Group groupB,
            @NonNull ImageView imageView,
            @NonNull ConstraintLayout containerOne,
            @NonNull ConstraintLayout containerTwo,
            @NonNull ConstraintLayout containerThree,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.groupA = groupA;
        this.groupB = groupB;
        this.imageView = imageView;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupedCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupedCardBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true, parent must be non-null for
        // addView below.
        View root = inflater.inflate(AppResources.LayoutIds.grouped_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupedCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each assignment to id comes before its lookup, so a break reports the right view. For
        // example, a missing card_image exits with id equal to card_image after both groups were
        // found.
        missingId: {
            id = AppResources.IdRes.group_a;
            Group groupA = ViewBindings.findChildViewById(rootView, id);
            if (groupA == null) {
                break missingId;
            }

            id = AppResources.IdRes.group_b;
            Group groupB = ViewBindings.findChildViewById(rootView, id);
            if (groupB == null) {
                break missingId;
            }

            id = AppResources.IdRes.card_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppResources.IdRes.container_one;
            ConstraintLayout containerOne = ViewBindings.findChildViewById(rootView, id);
            if (containerOne == null) {
                break missingId;
            }

            id = AppResources.IdRes.container_two;
            ConstraintLayout containerTwo = ViewBindings.findChildViewById(rootView, id);
            if (containerTwo == null) {
                break missingId;
            }

            // Has no lookup and no id assignment: the root serves as this container. This step can
            // never break out of the block, and a non-ConstraintLayout root throws
            // ClassCastException here, before the title and subtitle are searched.
            ConstraintLayout containerThree = (ConstraintLayout) rootView;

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

            // containerTwo comes before containerThree to match the constructor's parameter list.
            return new GroupedCardBinding((ConstraintLayout) rootView, groupA, groupB, imageView,
                    containerOne, containerTwo, containerThree, titleText, subtitleText);
        }
        // Only break statements reach here, so id always holds one of the seven looked-up ids,
        // never one for the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
