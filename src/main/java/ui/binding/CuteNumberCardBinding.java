/*
 * Binds an inflated cute-number card to typed references: two barriers, two CuteNumberView
 * instances, two groups, two icons, three constraint layouts and eight text views. inflate creates
 * the tree and passes its root to bind. bind resolves each child by id in a fixed order and throws
 * a NullPointerException naming the first missing id. Several ids, such as top_group,
 * content_layout, left_icon and item_title, are the same ones other bindings in this package look
 * up, so each layout must define them under its own root.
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

import com.garrovia.chat.common.view.CuteNumberView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the cute number card layout, with two number views, two groups and two icons.
 */
public final class CuteNumberCardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * Both barriers are required, so bind fails if either is absent.
     */
    @NonNull public final Barrier startBarrier;
    @NonNull public final Barrier endBarrier;
    @NonNull public final CuteNumberView leftNumber;
    @NonNull public final CuteNumberView rightNumber;
    /**
     * primaryGroup and secondaryGroup are filled from the top_group and bottom_group ids.
     */
    @NonNull public final Group primaryGroup;
    @NonNull public final Group secondaryGroup;
    @NonNull public final ImageView primaryIcon;
    @NonNull public final ImageView secondaryIcon;
    /**
     * topLayout comes from content_layout and middleLayout comes from inner_layout.
     */
    @NonNull public final ConstraintLayout topLayout;
    @NonNull public final ConstraintLayout middleLayout;
    /**
     * Always the same object as rootView, because bind assigns the root here without a lookup.
     */
    @NonNull public final ConstraintLayout bottomLayout;
    /**
     * textOne through textEight are filled, in order, from left_number_text, right_number_text,
     * item_title, item_subtitle, item_detail, item_extra, item_caption and item_footer.
     */
    @NonNull public final TextView textOne;
    @NonNull public final TextView textTwo;
    @NonNull public final TextView textThree;
    @NonNull public final TextView textFour;
    @NonNull public final TextView textFive;
    @NonNull public final TextView textSix;
    @NonNull public final TextView textSeven;
    @NonNull public final TextView textEight;

    /**
     * Stores the twenty references as given and checks none of them. bind is the path that proves
     * each view exists.
     */
    public CuteNumberCardBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Barrier startBarrier,
                                 @NonNull Barrier endBarrier,
                                 @NonNull CuteNumberView leftNumber,
                                 @NonNull CuteNumberView rightNumber,
                                 @NonNull Group primaryGroup,
                                 @NonNull Group secondaryGroup,
                                 @NonNull ImageView primaryIcon,
                                 @NonNull ImageView secondaryIcon,
                                 @NonNull ConstraintLayout topLayout,
                                 @NonNull ConstraintLayout middleLayout,
                                 @NonNull ConstraintLayout bottomLayout,
                                 @NonNull TextView textOne,
                                 @NonNull TextView textTwo,
                                 @NonNull TextView textThree,
                                 @NonNull TextView textFour,
                                 @NonNull TextView textFive,
                                 @NonNull TextView textSix,
                                 @NonNull TextView textSeven,
                                 @NonNull TextView textEight) {
        this.rootView = rootView;
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.leftNumber = leftNumber;
        this.rightNumber = rightNumber;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CuteNumberCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CuteNumberCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and is done by hand below, so bind receives the card's own
        // root. A non-null parent still provides the layout params.
        View root = inflater.inflate(AppResources.LayoutIds.cute_number_card, parent, false);
        // When true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CuteNumberCardBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it names the view that was not found.
        int id;
        // Any missing view leaves this block and is reported below.
        missingId: {
            id = AppResources.IdRes.start_barrier;
            Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
            if (startBarrier == null) {
                break missingId;
            }

            id = AppResources.IdRes.end_barrier;
            Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
            if (endBarrier == null) {
                break missingId;
            }

            id = AppResources.IdRes.left_number;
            // A view of another class under this id fails the cast with ClassCastException rather
            // than being treated as missing.
            CuteNumberView leftNumber = (CuteNumberView) ViewBindings.findChildViewById(rootView, id);
            if (leftNumber == null) {
                break missingId;
            }

            id = AppResources.IdRes.right_number;
            CuteNumberView rightNumber = (CuteNumberView) ViewBindings.findChildViewById(rootView, id);
            if (rightNumber == null) {
                break missingId;
            }

            id = AppResources.IdRes.top_group;
            Group primaryGroup = ViewBindings.findChildViewById(rootView, id);
            if (primaryGroup == null) {
                break missingId;
            }

            id = AppResources.IdRes.bottom_group;
            Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondaryGroup == null) {
                break missingId;
            }

            id = AppResources.IdRes.left_icon;
            ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (primaryIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.right_icon;
            ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.content_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.inner_layout;
            ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            // The root is reused rather than looked up. A root that is not a ConstraintLayout
            // throws ClassCastException here, before the remaining text lookups run.
            ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

            id = AppResources.IdRes.left_number_text;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = AppResources.IdRes.right_number_text;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_title;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_subtitle;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_detail;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_extra;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_caption;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_footer;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            // Reached only when every one of the eighteen lookups returned a view.
            return new CuteNumberCardBinding((ConstraintLayout) rootView, startBarrier, endBarrier,
                    leftNumber, rightNumber, primaryGroup, secondaryGroup, primaryIcon, secondaryIcon,
                    topLayout, middleLayout, bottomLayout, textOne, textTwo, textThree, textFour,
                    textFive, textSix, textSeven, textEight);
        }

        // Reached only through a break. For example, if item_detail is absent, the ten earlier
        // lookups succeeded and id holds item_detail, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
