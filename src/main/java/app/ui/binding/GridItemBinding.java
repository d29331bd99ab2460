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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * Holds the views of R.layout.item_grid: three images, a divider, a LinearLayout and four text
 * views, all required.
 */
public final class GridItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView centerImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final TextView quaternaryText;

    @NonNull
    public final View divider;

    /**
     * Constructor order puts divider before contentLayout, unlike the field order; callers must
     * follow this signature.
     */
    public GridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage,
            @NonNull ImageView centerImage, @NonNull ImageView rightImage, @NonNull View divider,
            @NonNull LinearLayout contentLayout, @NonNull TextView primaryText,
            @NonNull TextView secondaryText, @NonNull TextView tertiaryText, @NonNull TextView quaternaryText) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItemBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, on failure, the message names the first
        // missing view.
        int id = R.id.grid_item_left_image;
        ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (leftImage != null) {
            id = R.id.grid_item_center_image;
            ImageView centerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (centerImage != null) {
                id = R.id.iv_icon;
                // The field rightImage is found under R.id.iv_icon, so the layout must keep that
                // id on this ImageView.
                ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (rightImage != null) {
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.grid_item_content;
                        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = R.id.grid_item_primary;
                            TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (primaryText != null) {
                                id = R.id.tv_name;
                                // secondaryText and tertiaryText are found under R.id.tv_name and
                                // R.id.tv_content; the layout must keep those ids on TextViews.
                                TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (secondaryText != null) {
                                    id = R.id.tv_content;
                                    TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tertiaryText != null) {
                                        id = R.id.grid_item_quaternary;
                                        TextView quaternaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (quaternaryText != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's top element must stay that type.
                                            return new GridItemBinding((ConstraintLayout) rootView, leftImage, centerImage, rightImage, divider, contentLayout, primaryText, secondaryText, tertiaryText, quaternaryText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported; lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_grid, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

}
