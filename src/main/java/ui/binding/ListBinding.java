/*
 * Binds the list layout: a root ConstraintLayout holding an action button, a divider, a linear
 * container, a RecyclerView and four text views. bind looks up each child by ID in a fixed order,
 * tracking the current ID so the first missing view is reported by name. It builds the binding
 * only once all nine references are available. inflate creates the view, optionally attaches it,
 * then defers to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.AppResources;

public final class ListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final Button actionButton;
    /**
     * divider is typed as a plain View, so any view class with that ID is accepted.
     */
    @NonNull public final View divider;
    @NonNull public final LinearLayout container;
    @NonNull public final RecyclerView recyclerList;
    @NonNull public final TextView textOne;
    @NonNull public final TextView textTwo;
    @NonNull public final TextView textThree;
    @NonNull public final TextView textFour;

    public ListBinding(@NonNull ConstraintLayout rootLayout,
                       @NonNull Button actionButton,
                       @NonNull View divider,
                       @NonNull LinearLayout container,
                       @NonNull RecyclerView recyclerList,
                       @NonNull TextView textOne,
                       @NonNull TextView textTwo,
                       @NonNull TextView textThree,
                       @NonNull TextView textFour) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.divider = divider;
        this.container = container;
        this.recyclerList = recyclerList;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView below is called on it.
        // Passing parent here only supplies layout params.
        View view = inflater.inflate(AppResources.LayoutIds.list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListBinding bind(@NonNull View root) {
        // Order matters for the error message. With the button, divider and container present but
        // recycler_list absent, id still holds recycler_list when the chain falls through, so that
        // name appears in the message.
        int id = AppResources.IdRes.action_button;
        Button actionButton = (Button) ViewBindings.findChildViewById(root, id);
        if (actionButton != null) {
            id = AppResources.IdRes.divider;
            // There is no cast here, so this lookup fails only when the ID is absent.
            View divider = ViewBindings.findChildViewById(root, id);
            if (divider != null) {
                id = AppResources.IdRes.container;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (container != null) {
                    id = AppResources.IdRes.recycler_list;
                    RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                    if (recyclerList != null) {
                        id = AppResources.IdRes.list_text_one;
                        TextView textOne = (TextView) ViewBindings.findChildViewById(root, id);
                        if (textOne != null) {
                            id = AppResources.IdRes.list_text_two;
                            TextView textTwo = (TextView) ViewBindings.findChildViewById(root, id);
                            if (textTwo != null) {
                                id = AppResources.IdRes.list_text_three;
                                TextView textThree = (TextView) ViewBindings.findChildViewById(root, id);
                                if (textThree != null) {
                                    // textFour is looked up under subtitle_text, the same ID name
                                    // CardBinding uses for its subtitle. It does not use a
                                    // list_text_ ID like the three lookups before it.
                                    id = AppResources.IdRes.subtitle_text;
                                    TextView textFour = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (textFour != null) {
                                        // The root is cast rather than looked up. A root of
                                        // another type throws ClassCastException here, after all
                                        // child lookups have succeeded.
                                        return new ListBinding((ConstraintLayout) root,
                                                actionButton,
                                                divider,
                                                container,
                                                recyclerList,
                                                textOne,
                                                textTwo,
                                                textThree,
                                                textFour);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. The thrown type is NullPointerException, not a
        // resource exception.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
