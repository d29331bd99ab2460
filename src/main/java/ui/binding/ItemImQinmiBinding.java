/*
 * Holds direct references to the six views of one item_im_qinmi row, so a list adapter can fill
 * them without repeated lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind finds each child by id and stops at the first missing one; if all are found, it
 * builds the immutable binding. A root that is not a ConstraintLayout fails with
 * ClassCastException at that last step.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ImResources;

/** One intimacy level in the QinmiView list: its icon, level, title, subtitle and the "now" mark. */
public final class ItemImQinmiBinding implements ViewBinding {
    /**
     * This is the inflated root itself, which getRoot returns; clItem is a separate
     * ConstraintLayout found inside it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvNow;

    private ItemImQinmiBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem, @NonNull ImageView ivIcon, @NonNull TextView tvLevel, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvNow) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ivIcon = ivIcon;
        this.tvLevel = tvLevel;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvNow = tvNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout params on the XML root are dropped, so the container that later
     * holds the row decides its size.
     */
    @NonNull
    public static ItemImQinmiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImQinmiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so parent only supplies
        // layout params. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(ImResources.LayoutRes.item_im_qinmi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImQinmiBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that was not
        // found, so a single error path can name the exact missing view.
        missingId: {
            id = ImResources.IdRes.cl_item;
            ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
            if (clItem == null) {
                break missingId;
            }
            id = ImResources.IdRes.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = ImResources.IdRes.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }
            id = ImResources.IdRes.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = ImResources.IdRes.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }
            id = ImResources.IdRes.tv_now;
            TextView tvNow = ViewBindings.findChildViewById(rootView, id);
            if (tvNow == null) {
                break missingId;
            }
            return new ItemImQinmiBinding((ConstraintLayout) rootView, clItem, ivIcon, tvLevel, tvTitle, tvSubTitle, tvNow);
        }
        // getResourceName turns the int id into its package:type/name text. It throws
        // Resources.NotFoundException if the id is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
