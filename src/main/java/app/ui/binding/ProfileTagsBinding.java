/*
 * Holds typed references to fourteen views inside a layout whose root is a NestedScrollView.
 * inflate builds the tree from the profileTags layout, optionally adds it to the given parent, and
 * passes the root to bind. bind finds every required child by id and constructs the binding only
 * when all of them are present; otherwise it throws, naming the first absent id. Callers then read
 * the public final fields, which do not change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.TagGroupView;
import com.noober.background.view.BLTextView;

public final class ProfileTagsBinding implements ViewBinding {
    /**
     * The root passed to bind, after its cast. getRoot returns this same instance, and every child
     * field refers to a view found beneath it.
     */
    @NonNull
    public final NestedScrollView rootView;

    public ProfileTagsBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull TagGroupView tagGroupA,
            @NonNull TagGroupView tagGroupB, @NonNull TagGroupView tagGroupC,
            @NonNull ImageView imageView, @NonNull LinearLayout linearLayoutA,
            @NonNull LinearLayout linearLayoutB, @NonNull LinearLayout linearLayoutC,
            @NonNull LinearLayout linearLayoutD, @NonNull ImageView iconA,
            @NonNull ImageView iconB, @NonNull TextView textA,
            @NonNull BLTextView blTextView, @NonNull TextView textB) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tagGroupA = tagGroupA;
        this.tagGroupB = tagGroupB;
        this.tagGroupC = tagGroupC;
        this.imageView = imageView;
        this.linearLayoutA = linearLayoutA;
        this.linearLayoutB = linearLayoutB;
        this.linearLayoutC = linearLayoutC;
        this.linearLayoutD = linearLayoutD;
        this.iconA = iconA;
        this.iconB = iconB;
        this.textA = textA;
        this.blTextView = blTextView;
        this.textB = textB;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Final fields may be declared after the constructor that assigns them. Java only requires
     * each to be assigned exactly once there.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * tagGroupA, tagGroupB and tagGroupC share one type. If their ids were exchanged in the
     * layout, bind would still succeed and each field would point at the other view.
     */
    @NonNull
    public final TagGroupView tagGroupA;

    @NonNull
    public final TagGroupView tagGroupB;

    @NonNull
    public final TagGroupView tagGroupC;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayoutA;

    @NonNull
    public final LinearLayout linearLayoutB;

    @NonNull
    public final LinearLayout linearLayoutC;

    @NonNull
    public final LinearLayout linearLayoutD;

    @NonNull
    public final ImageView iconA;

    @NonNull
    public final ImageView iconB;

    @NonNull
    public final TextView textA;

    /**
     * Must be a BLTextView instance. A view of another class under the blTextView id makes bind
     * throw ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final BLTextView blTextView;

    @NonNull
    public final TextView textB;

    @NonNull
    public static ProfileTagsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the returned root has no parent and no
        // layout params taken from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false, so the inflater does not add the root itself, though a
        // given parent still supplies layout parameters. The explicit addView then attaches it,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(app.AppResources.Layout.profileTags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileTagsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the id of the first missing one is reported below.
        int id;
        {
            id = app.AppResources.IdRes.contentLayout;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null if nothing matches. The generic result is cast to the
            // local's type at this assignment.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                // Each id is assigned before its lookup, so when a lookup returns null, id still
                // names that child. For example, if contentLayout and tagGroupA are found but
                // tagGroupB is not, id holds tagGroupB's id, the remaining eleven lookups are
                // skipped, and the exception names tagGroupB.
                id = app.AppResources.IdRes.tagGroupA;
                TagGroupView tagGroupA = ViewBindings.findChildViewById(rootView, id);
                if (tagGroupA != null) {
                    id = app.AppResources.IdRes.tagGroupB;
                    TagGroupView tagGroupB = ViewBindings.findChildViewById(rootView, id);
                    if (tagGroupB != null) {
                        id = app.AppResources.IdRes.tagGroupC;
                        TagGroupView tagGroupC = ViewBindings.findChildViewById(rootView, id);
                        if (tagGroupC != null) {
                            id = app.AppResources.IdRes.imageView;
                            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                            if (imageView != null) {
                                id = app.AppResources.IdRes.linearLayoutA;
                                LinearLayout linearLayoutA = ViewBindings.findChildViewById(rootView, id);
                                if (linearLayoutA != null) {
                                    id = app.AppResources.IdRes.linearLayoutB;
                                    LinearLayout linearLayoutB = ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayoutB != null) {
                                        id = app.AppResources.IdRes.linearLayoutC;
                                        LinearLayout linearLayoutC = ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayoutC != null) {
                                            id = app.AppResources.IdRes.linearLayoutD;
                                            LinearLayout linearLayoutD = ViewBindings.findChildViewById(rootView, id);
                                            if (linearLayoutD != null) {
                                                id = app.AppResources.IdRes.iconA;
                                                ImageView iconA = ViewBindings.findChildViewById(rootView, id);
                                                if (iconA != null) {
                                                    id = app.AppResources.IdRes.iconB;
                                                    ImageView iconB = ViewBindings.findChildViewById(rootView, id);
                                                    if (iconB != null) {
                                                        id = app.AppResources.IdRes.textA;
                                                        TextView textA = ViewBindings.findChildViewById(rootView, id);
                                                        if (textA != null) {
                                                            id = app.AppResources.IdRes.blTextView;
                                                            BLTextView blTextView = ViewBindings.findChildViewById(rootView, id);
                                                            if (blTextView != null) {
                                                                id = app.AppResources.IdRes.textB;
                                                                TextView textB = ViewBindings.findChildViewById(rootView, id);
                                                                if (textB != null) {
                                                                    // The root is cast to NestedScrollView only after
                                                                    // all children are found. A layout with a different
                                                                    // root class therefore throws ClassCastException
                                                                    // here, not earlier.
                                                                    return new ProfileTagsBinding((NestedScrollView) rootView, contentLayout, tagGroupA, tagGroupB, tagGroupC, imageView, linearLayoutA, linearLayoutB, linearLayoutC, linearLayoutD, iconA, iconB, textA, blTextView, textB);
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
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id, and itself throws
        // Resources.NotFoundException if the id is not defined in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying that name, so a layout lacking a view fails
        // when bind runs rather than later, on field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
