/*
 * Holds typed references to the chat item layout: fifteen child views plus one nested
 * ImageItemBinding under a ConstraintLayout root, so callers need no repeated id lookups. The
 * inflate overloads build the view tree and hand its root to bind. bind finds each required child
 * by id in a fixed order and stops at the first one that is absent. All fields are final, so a
 * binding always points at the views it was built with.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppResources;

import app.ui.binding2.ImageItemBinding;

public final class ChatItemBinding implements ViewBinding {
    /**
     * The same object passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final ImageView iconImage;

    /**
     * Wraps the view found under included_item. Its own children are resolved by
     * ImageItemBinding.bind, not by the checks in this class.
     */
    @NonNull
    public final ImageItemBinding includedItem;

    @NonNull
    public final CheckedTextView checkOne;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final CheckedTextView checkTwo;

    @NonNull
    public final CheckedTextView checkThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final CheckedTextView checkFour;

    @NonNull
    public final CheckedTextView checkFive;

    @NonNull
    public final TextView labelFour;

    /**
     * Looked up under the chat_timer id, not timer, so renaming that id in the layout also means
     * changing bind.
     */
    @NonNull
    public final Chronometer timer;

    /**
     * Stores the given views without checking them. Only bind makes sure each one was found, so
     * calling this directly skips that check.
     */
    public ChatItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout bodyLayout,
            @NonNull ImageView avatarImage,
            @NonNull ShapeableImageView coverImage,
            @NonNull ImageView iconImage,
            @NonNull ImageItemBinding includedItem,
            @NonNull CheckedTextView checkOne,
            @NonNull TextView labelOne,
            @NonNull CheckedTextView checkTwo,
            @NonNull CheckedTextView checkThree,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull CheckedTextView checkFour,
            @NonNull CheckedTextView checkFive,
            @NonNull TextView labelFour,
            @NonNull Chronometer timer) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.includedItem = includedItem;
        this.checkOne = checkOne;
        this.labelOne = labelOne;
        this.checkTwo = checkTwo;
        this.checkThree = checkThree;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.checkFour = checkFour;
        this.checkFive = checkFive;
        this.labelFour = labelFour;
        this.timer = timer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns ConstraintLayout rather than the View required by ViewBinding, so callers get
        // layout methods without a cast.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root takes no layout parameters from a container and is not
     * attached; the caller must add it somewhere.
     */
    @NonNull
    public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing parent while telling the inflater not to attach lets parent supply layout
        // parameters for the root, while attaching is left to addView below.
        View root = inflater.inflate(AppResources.LayoutIds.chat_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a failed lookup throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Resolves each required child of rootView by id and builds the binding. rootView must be a
     * ConstraintLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static ChatItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Every lookup first stores its id in id, so any break leaves id naming the view that was
        // not found. For example, if header_layout resolves but body_layout does not, the second
        // break exits with id equal to body_layout and nothing after it is searched.
        missingId: {
            id = AppResources.IdRes.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.body_layout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.cover_image;
            ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.included_item;
            // Found as a plain View because only its presence is checked here; the typed children
            // come from ImageItemBinding.bind.
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so this nested bind happens even when a view
            // later in this layout turns out to be missing.
            ImageItemBinding includedItem = ImageItemBinding.bind(includedView);

            id = AppResources.IdRes.check_one;
            CheckedTextView checkOne = ViewBindings.findChildViewById(rootView, id);
            if (checkOne == null) {
                break missingId;
            }

            id = AppResources.IdRes.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = AppResources.IdRes.check_two;
            CheckedTextView checkTwo = ViewBindings.findChildViewById(rootView, id);
            if (checkTwo == null) {
                break missingId;
            }

            id = AppResources.IdRes.check_three;
            CheckedTextView checkThree = ViewBindings.findChildViewById(rootView, id);
            if (checkThree == null) {
                break missingId;
            }

            id = AppResources.IdRes.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = AppResources.IdRes.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = AppResources.IdRes.check_four;
            CheckedTextView checkFour = ViewBindings.findChildViewById(rootView, id);
            if (checkFour == null) {
                break missingId;
            }

            id = AppResources.IdRes.check_five;
            CheckedTextView checkFive = ViewBindings.findChildViewById(rootView, id);
            if (checkFive == null) {
                break missingId;
            }

            id = AppResources.IdRes.label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = AppResources.IdRes.chat_timer;
            Chronometer timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            // The cast only succeeds when the layout root is a ConstraintLayout. Argument order
            // must match the constructor, because neighbouring parameters such as checkTwo and
            // checkThree share a type and a swap would still compile.
            return new ChatItemBinding((ConstraintLayout) rootView, headerLayout, bodyLayout,
                    avatarImage, coverImage, iconImage, includedItem, checkOne, labelOne, checkTwo,
                    checkThree, labelTwo, labelThree, checkFour, checkFive, labelFour, timer);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if the
        // id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means bind and inflate either return a
        // non-null binding or throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
