/*
 * Binds the item_linear_row layout: a LinearLayout root holding a ConstraintLayout container, an
 * image, a divider view and four text views. inflate creates the tree and passes it to bind. bind
 * looks up the seven children in a nested chain and either constructs the binding or throws for
 * the first id it cannot find. All references are final public fields, set once in the
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class LinearRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * The parameter order puts divider before the texts and countText last, which differs from the
     * field order. The four TextView parameters are adjacent, so a swapped pair still compiles;
     * callers must match the order bind uses.
     */
    public LinearRowBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageView image,
                            @NonNull View divider, @NonNull TextView titleText, @NonNull TextView subtitleText,
                            @NonNull TextView detailText, @NonNull TextView countText) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearRowBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so a failure reports exactly the view that was not
        // found. For example, if linear_row_detail is missing, id was last set to it, and the
        // exception names linear_row_detail.
        int id = R.id.linear_row_container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.linear_row_image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                // R.id.divider is the same id GridItemBinding reads for its line view. It is kept
                // as a plain View here, so any widget may carry it.
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.linear_row_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.linear_row_subtitle;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.linear_row_detail;
                            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (detailText != null) {
                                // This is the seventh and last child lookup; success here means
                                // every required view exists below the root.
                                id = R.id.linear_row_count;
                                TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (countText != null) {
                                    // The root itself is cast to LinearLayout, not found by id. A
                                    // different root type throws ClassCastException only after all
                                    // seven lookups have succeeded.
                                    return new LinearRowBinding((LinearLayout) rootView, container, image, divider, titleText, subtitleText, detailText, countText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName converts the int id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LinearRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent gives the root no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The parent supplies layout params only, and attaching is a separate step. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_linear_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
