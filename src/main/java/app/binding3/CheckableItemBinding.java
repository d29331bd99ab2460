/*
 * Wraps a checkable_item layout and exposes its RelativeLayout root plus five required child views
 * as final fields. Both inflate overloads inflate the layout and hand its root to bind. bind can
 * also be called directly on an existing tree. It looks up each child by id in a fixed order and
 * builds the instance only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first id it could not find. The fields are set once in the constructor and never
 * reassigned, so a binding stays tied to the tree it was built from.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R2;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * bind finds this view under R2.id.item_check_box, whose name differs from the field name, so
     * search by that id when tracing it in the layout.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final CheckedTextView checkedText;

    @NonNull
    public final TextView timeText;

    public CheckableItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
            @NonNull TextView primaryText, @NonNull TextView secondaryText,
            @NonNull CheckedTextView checkedText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.checkedText = checkedText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a lookup fails, the code after the labeled
        // block can name exactly that id, and because lookups run in field order the first missing
        // view is the one reported.
        int id;
        missingId: {
            id = R2.id.item_check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                // Leaves the labeled block and skips the remaining lookups and the constructor
                // call, so control lands on the throw after the block with id still set to the
                // failed lookup.
                break missingId;
            }

            id = R2.id.primary_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R2.id.secondary_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R2.id.checked_text;
            CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
            if (checkedText == null) {
                break missingId;
            }

            id = R2.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other view type makes bind
            // throw ClassCastException instead.
            return new CheckableItemBinding((RelativeLayout) rootView, checkBox, primaryText,
                    secondaryText, checkedText, timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params declared on the layout's root tag have no
        // container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater never attaches the view itself. The parent is still
        // passed so the root gets layout params generated for it, and attaching happens only
        // through the addView call below.
        View root = inflater.inflate(R2.layout.checkable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
