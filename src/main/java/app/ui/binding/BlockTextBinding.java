/*
 * Holds typed references to the four required children of the item_block_text layout, whose root
 * is a BLConstraintLayout. Both inflate overloads build that layout and pass its root to bind.
 * bind looks up each child by id and returns a binding, or throws for the first id it cannot find.
 * The fields are final, so one binding describes one inflated tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import res.R;

public final class BlockTextBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BLTextView actionText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The parameters list subtitleText before actionText, which differs from the field order; bind
     * passes its views in exactly this order.
     */
    public BlockTextBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView iconImage,
                            @NonNull TextView titleText, @NonNull TextView subtitleText,
                            @NonNull BLTextView actionText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockTextBinding bind(@NonNull View rootView) {
        // The lookups run in a fixed order, and id is overwritten before each one, so when a
        // lookup returns null, id still holds that view's id. For example, if block_text_title is
        // absent, the exception names block_text_title, and later ids are never checked.
        int id = R.id.block_text_icon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.block_text_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // R.id.tv_content is also the id GridItemBinding reads for tvContent, so both
                // layouts rely on it.
                id = R.id.tv_content;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.block_text_action;
                    BLTextView actionText = (BLTextView) ViewBindings.findChildViewById(rootView, id);
                    if (actionText != null) {
                        // The root is cast rather than searched for. A root that is not a
                        // BLConstraintLayout throws ClassCastException here, even when all four
                        // children were found.
                        return new BlockTextBinding((BLConstraintLayout) rootView, iconImage, titleText, subtitleText, actionText);
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the int id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BlockTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout attributes on the root in the XML are not turned into
        // layout params until the view is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent is passed only so that the root gets layout params suited to it, and
        // attaching is done separately below. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_block_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
