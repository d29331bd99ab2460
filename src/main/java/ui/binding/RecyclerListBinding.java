/*
 * Binds the recycler_list layout: a ConstraintLayout root with a RecyclerView, nested layouts,
 * images and several text views. inflate creates the tree and passes it to bind, which casts the
 * root first and then checks eleven children in order. If one is missing, it throws and names that
 * id; if all are found, it builds the binding with the root passed twice.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.AppResources;

public final class RecyclerListBinding implements ViewBinding {
    /**
     * getRoot returns this reference, which is the same object as containerLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    // The root view itself, exposed a second time under its own id.
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BLTextView tagView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView countText;

    public RecyclerListBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout middleLayout, @NonNull ImageView imageView, @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView, @NonNull BLTextView tagView, @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView infoText, @NonNull ImageView avatarView, @NonNull TextView countText) {
        this.root = root;
        this.containerLayout = containerLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.imageView = imageView;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.tagView = tagView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.infoText = infoText;
        this.avatarView = avatarView;
        this.countText = countText;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only sizes the root during inflation; attaching is done below so the view is
        // added once at most.
        View root = inflater.inflate(AppResources.LayoutIds.recycler_list, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // Unlike the other lookups, the root is cast first. A root that is not a ConstraintLayout
        // therefore throws ClassCastException before any child is checked, not after all of them.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;
        // viewId always holds the id being checked, so the exception names the first one missing.
        // If recycler_view is absent, viewId is recycler_view when the chain falls through.
        int viewId = AppResources.IdRes.top_layout;
        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (topLayout != null) {
            viewId = AppResources.IdRes.middle_layout;
            ConstraintLayout middleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (middleLayout != null) {
                // list_image is stored in the field imageView.
                viewId = AppResources.IdRes.list_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (imageView != null) {
                    viewId = AppResources.IdRes.list_layout;
                    LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (listLayout != null) {
                        viewId = AppResources.IdRes.recycler_view;
                        // This must be an androidx RecyclerView; any other type under
                        // recycler_view fails the cast.
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                        if (recyclerView != null) {
                            viewId = AppResources.IdRes.tag_view;
                            // The view under tag_view must be a BLTextView, not just a TextView.
                            BLTextView tagView = (BLTextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (tagView != null) {
                                // nickname_text goes to nameText and date_text goes to timeText,
                                // so the field names differ from the ids.
                                viewId = AppResources.IdRes.nickname_text;
                                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (nameText != null) {
                                    viewId = AppResources.IdRes.date_text;
                                    TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (timeText != null) {
                                        viewId = AppResources.IdRes.info_text;
                                        TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (infoText != null) {
                                            // user_avatar is stored as avatarView.
                                            viewId = AppResources.IdRes.user_avatar;
                                            ImageView avatarView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (avatarView != null) {
                                                viewId = AppResources.IdRes.count_text;
                                                TextView countText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (countText != null) {
                                                    // containerLayout is passed for both root and
                                                    // containerLayout, so both fields point to the same
                                                    // view.
                                                    return new RecyclerListBinding(containerLayout, containerLayout, topLayout, middleLayout, imageView, listLayout, recyclerView, tagView, nameText, timeText, infoText, avatarView, countText);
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
        // Any failed check lands here, with viewId still set to the id that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as containerLayout.
        return root;
    }
}
