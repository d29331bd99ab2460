/*
 * Gives typed access to the item detail layout: its root ConstraintLayout plus a barrier, two
 * groups, two images, two nested constraint layouts and four text views. inflate builds the view
 * tree, optionally attaches it, and hands it to bind. bind finds each child in a fixed order and
 * builds the binding only if every lookup succeeds. A missing child becomes a NullPointerException
 * naming its resource, so a layout edit that drops or renames an ID fails at bind time rather than
 * later.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.AppResources;

public final class ItemDetailBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * All fields are fixed at construction. constraintThree ends up referencing the root view, the
     * same object as rootLayout.
     */
    @NonNull public final Barrier barrier;
    @NonNull public final Group firstGroup;
    @NonNull public final Group secondGroup;
    @NonNull public final ImageView firstImage;
    @NonNull public final ImageView secondImage;
    @NonNull public final ConstraintLayout constraintOne;
    @NonNull public final ConstraintLayout constraintTwo;
    @NonNull public final ConstraintLayout constraintThree;
    @NonNull public final TextView textOne;
    @NonNull public final TextView textTwo;
    @NonNull public final TextView textThree;
    @NonNull public final TextView textFour;

    /**
     * Stores the references as given, without checks; bind is the path that ensures none of them
     * is null.
     */
    public ItemDetailBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull Barrier barrier,
                             @NonNull Group firstGroup,
                             @NonNull Group secondGroup,
                             @NonNull ImageView firstImage,
                             @NonNull ImageView secondImage,
                             @NonNull ConstraintLayout constraintOne,
                             @NonNull ConstraintLayout constraintTwo,
                             @NonNull ConstraintLayout constraintThree,
                             @NonNull TextView textOne,
                             @NonNull TextView textTwo,
                             @NonNull TextView textThree,
                             @NonNull TextView textFour) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.constraintOne = constraintOne;
        this.constraintTwo = constraintTwo;
        this.constraintThree = constraintThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // A non-null parent here only supplies layout params for the root. The view is added to it
        // only when attachToParent is true, which then requires parent to be non-null.
        View view = inflater.inflate(AppResources.LayoutIds.item_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View root) {
        // id is reassigned before each lookup, so on failure it still holds the ID of the first
        // view that was not found. With the barrier and both groups present but first_image
        // absent, the message names first_image.
        int id = AppResources.IdRes.barrier;
        // findChildViewById searches the root's descendants. The cast throws ClassCastException if
        // the view with that ID is of a different type.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(root, id);
        if (barrier != null) {
            id = AppResources.IdRes.first_group;
            Group firstGroup = (Group) ViewBindings.findChildViewById(root, id);
            if (firstGroup != null) {
                id = AppResources.IdRes.second_group;
                Group secondGroup = (Group) ViewBindings.findChildViewById(root, id);
                if (secondGroup != null) {
                    id = AppResources.IdRes.first_image;
                    ImageView firstImage = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (firstImage != null) {
                        id = AppResources.IdRes.second_image;
                        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(root, id);
                        if (secondImage != null) {
                            id = AppResources.IdRes.constraint_one;
                            ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                            if (firstLayout != null) {
                                id = AppResources.IdRes.constraint_two;
                                ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                if (secondLayout != null) {
                                    // The third layout is not looked up by ID. The root itself is
                                    // cast, so this throws ClassCastException if the root is not a
                                    // ConstraintLayout, before any text view lookup runs.
                                    ConstraintLayout thirdLayout = (ConstraintLayout) root;
                                    id = AppResources.IdRes.text_one;
                                    TextView textOne = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (textOne != null) {
                                        id = AppResources.IdRes.text_two;
                                        TextView textTwo = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (textTwo != null) {
                                            id = AppResources.IdRes.text_three;
                                            TextView textThree = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (textThree != null) {
                                                id = AppResources.IdRes.text_four;
                                                TextView textFour = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (textFour != null) {
                                                    // thirdLayout is passed twice, as the root and as
                                                    // constraintThree.
                                                    return new ItemDetailBinding(thirdLayout,
                                                            barrier,
                                                            firstGroup,
                                                            secondGroup,
                                                            firstImage,
                                                            secondImage,
                                                            firstLayout,
                                                            secondLayout,
                                                            thirdLayout,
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
                }
            }
        }
        // Only reached through a failed lookup, because the full chain of successes returns above.
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object as constraintThree.
        return rootLayout;
    }
}
