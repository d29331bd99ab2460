/*
 * Binds an inflated animated-group layout to typed references: two groups, three constraint
 * layouts, two linear lists, two Lottie animation views and six text views. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id in a fixed order and builds the binding only when every lookup succeeds. The first absent id
 * stops bind with a NullPointerException naming that id's resource, so bind never returns a partly
 * filled binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the animated group layout, with two groups, two lists and two animations.
 */
public final class AnimatedGroupBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Group topGroup;
    @NonNull public final Group bottomGroup;
    @NonNull public final ConstraintLayout contentLayout;
    /**
     * Filled from the inner_layout id in bind, not from an id of its own name.
     */
    @NonNull public final ConstraintLayout headerLayout;
    /**
     * Always the same object as rootView, because bind assigns the root here instead of looking up
     * a child.
     */
    @NonNull public final ConstraintLayout footerLayout;
    @NonNull public final LinearLayout leftList;
    @NonNull public final LinearLayout rightList;
    @NonNull public final LottieAnimationView animationView;
    @NonNull public final LottieAnimationView secondAnimationView;
    /**
     * The six text fields are filled from first_title, second_title, first_label, second_label,
     * first_caption and second_caption, in that order.
     */
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView labelText;
    @NonNull public final TextView valueText;
    @NonNull public final TextView captionText;
    @NonNull public final TextView footerText;

    /**
     * Only stores the references. The checks that each view exists happen in bind, so calling this
     * directly skips them.
     */
    public AnimatedGroupBinding(@NonNull ConstraintLayout rootView,
                                @NonNull Group topGroup,
                                @NonNull Group bottomGroup,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull ConstraintLayout headerLayout,
                                @NonNull ConstraintLayout footerLayout,
                                @NonNull LinearLayout leftList,
                                @NonNull LinearLayout rightList,
                                @NonNull LottieAnimationView animationView,
                                @NonNull LottieAnimationView secondAnimationView,
                                @NonNull TextView titleText,
                                @NonNull TextView subtitleText,
                                @NonNull TextView labelText,
                                @NonNull TextView valueText,
                                @NonNull TextView captionText,
                                @NonNull TextView footerText) {
        this.rootView = rootView;
        this.topGroup = topGroup;
        this.bottomGroup = bottomGroup;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.leftList = leftList;
        this.rightList = rightList;
        this.animationView = animationView;
        this.secondAnimationView = secondAnimationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimatedGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the new root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimatedGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false and done by hand below, so the inflater returns the
        // layout's own root rather than the parent, and bind receives that root. A non-null parent
        // still supplies the layout params.
        View root = inflater.inflate(AppResources.LayoutIds.animated_group, parent, false);
        // A true attachToParent needs a non-null parent. The root is then added as the parent's
        // last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimatedGroupBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id whose view was missing.
        // The message at the end depends on this order of assignment and lookup.
        int id;
        // Any missing view leaves this block and is reported below.
        missingId: {
            id = AppResources.IdRes.top_group;
            Group topGroup = ViewBindings.findChildViewById(rootView, id);
            if (topGroup == null) {
                break missingId;
            }

            id = AppResources.IdRes.bottom_group;
            Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
            if (bottomGroup == null) {
                break missingId;
            }

            id = AppResources.IdRes.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.inner_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // There is no lookup here: the root is cast and reused, so a root that is not a
            // ConstraintLayout fails with ClassCastException.
            ConstraintLayout footerLayout = (ConstraintLayout) rootView;

            id = AppResources.IdRes.left_list;
            LinearLayout leftList = ViewBindings.findChildViewById(rootView, id);
            if (leftList == null) {
                break missingId;
            }

            id = AppResources.IdRes.right_list;
            LinearLayout rightList = ViewBindings.findChildViewById(rootView, id);
            if (rightList == null) {
                break missingId;
            }

            id = AppResources.IdRes.first_animation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = AppResources.IdRes.second_animation;
            LottieAnimationView secondAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (secondAnimationView == null) {
                break missingId;
            }

            id = AppResources.IdRes.first_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.second_title;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.first_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = AppResources.IdRes.second_label;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = AppResources.IdRes.first_caption;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = AppResources.IdRes.second_caption;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups above found a view.
            return new AnimatedGroupBinding((ConstraintLayout) rootView, topGroup, bottomGroup,
                    contentLayout, headerLayout, footerLayout, leftList, rightList, animationView,
                    secondAnimationView, titleText, subtitleText, labelText, valueText, captionText,
                    footerText);
        }

        // Reached only through a break. getResourceName turns the saved id into its resource name
        // for the message. For example, if left_list is absent, the four earlier lookups succeeded
        // and id was last set to left_list, so that is the name reported.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
