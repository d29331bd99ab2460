/*
 * Binds the item_portrait layout: a ConstraintLayout root holding a badge image, a PortraitView,
 * an inner ConstraintLayout, three text views and an action BLTextView. inflate creates the tree
 * and passes it to bind. bind finds the seven children by id in a nested chain and returns the
 * binding, or throws naming the first id that is absent. Each field is final and public and is set
 * once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.PortraitView;
import com.noober.background.view.BLTextView;

import res.R;

public final class PortraitItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final PortraitView portraitView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final BLTextView actionButton;

    /**
     * The parameters follow the field order, with contentLayout fourth. Three adjacent TextView
     * parameters mean a swap still compiles, so callers must keep this order.
     */
    public PortraitItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeImage,
                               @NonNull PortraitView portraitView, @NonNull ConstraintLayout contentLayout,
                               @NonNull TextView nameText, @NonNull TextView timeText,
                               @NonNull TextView messageText, @NonNull BLTextView actionButton) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.portraitView = portraitView;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PortraitItemBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup. For example, if portrait_item_time is missing,
        // the first four lookups succeed, and the exception names portrait_item_time.
        int id = R.id.portrait_item_badge;
        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeImage != null) {
            id = R.id.portrait_item_portrait;
            // A view under portrait_item_portrait that is not a PortraitView throws
            // ClassCastException here instead of the missing-view exception.
            PortraitView portraitView = (PortraitView) ViewBindings.findChildViewById(rootView, id);
            if (portraitView != null) {
                id = R.id.portrait_item_content;
                // Unlike GuidelineBinding, the content layout here is a separate child found by
                // its own id, not the root.
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    // R.id.tv_name is the same id GridItemBinding reads for tertiaryText.
                    id = R.id.tv_name;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        id = R.id.portrait_item_time;
                        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (timeText != null) {
                            id = R.id.portrait_item_message;
                            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (messageText != null) {
                                id = R.id.portrait_item_action;
                                BLTextView actionButton = (BLTextView) ViewBindings.findChildViewById(rootView, id);
                                if (actionButton != null) {
                                    // The root is cast, not searched for. A root that is not a
                                    // ConstraintLayout throws ClassCastException after all seven
                                    // lookups succeed.
                                    return new PortraitItemBinding((ConstraintLayout) rootView, badgeImage, portraitView, contentLayout, nameText, timeText, messageText, actionButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing int id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PortraitItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent only shapes the layout params, and attaching happens below. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
