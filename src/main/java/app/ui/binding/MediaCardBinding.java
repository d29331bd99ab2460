/*
 * Binds the item_media_card layout: a ConstraintLayout root with an image, an inner
 * ConstraintLayout container, five text views and a divider view. inflate creates the tree and
 * delegates to bind. bind searches for the eight children by id, in a fixed order, and either
 * constructs the binding or throws for the first one absent. The fields are final and public and
 * are assigned only by the constructor.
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

import res.R;

public final class MediaCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * The parameter order is image, container, then title, subtitle, detail, count and status,
     * then divider. The five TextView parameters sit in a row, so a swapped pair compiles
     * silently; callers must follow bind's order.
     */
    public MediaCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull ConstraintLayout container, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView countText, @NonNull TextView statusText, @NonNull View divider) {
        this.rootView = rootView;
        this.image = image;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.countText = countText;
        this.statusText = statusText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaCardBinding bind(@NonNull View rootView) {
        // R.id.iv_avatar is also the id PlayerCardBinding reads for avatarImage. id is overwritten
        // before each lookup, so if, say, media_card_status is missing, the exception names
        // media_card_status.
        int id = R.id.iv_avatar;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.media_card_container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.media_card_title;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.media_card_subtitle;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.media_card_detail;
                        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (detailText != null) {
                            // countText is found under R.id.tv_info, the id PlayerCardBinding uses
                            // for its subtitleText, so both layouts depend on it.
                            id = R.id.tv_info;
                            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (countText != null) {
                                id = R.id.media_card_status;
                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (statusText != null) {
                                    // The divider has its own media_card_divider id, not the
                                    // R.id.divider that GridItemBinding and LinearRowBinding
                                    // share.
                                    id = R.id.media_card_divider;
                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                    if (divider != null) {
                                        // The root is cast, not searched for. A root that is not a
                                        // ConstraintLayout throws ClassCastException after all
                                        // eight lookups succeed.
                                        return new MediaCardBinding((ConstraintLayout) rootView, image, container, titleText, subtitleText, detailText, countText, statusText, divider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the failing id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MediaCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // When attachToParent is true, parent must be non-null. The view is added after inflation,
        // and bind always receives the inflated root.
        View root = inflater.inflate(R.layout.item_media_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
