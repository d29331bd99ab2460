/*
 * Binds the grouped_info layout, a ConstraintLayout holding a constraint Group, one ImageView and
 * six TextViews. bind resolves the ids group, iconImageView and itemtext through itemtext6 in that
 * order. It passes them by position to the constructor, which stores them under fields whose names
 * do not follow the ids. If any id is absent, bind throws a NullPointerException naming the first
 * one missed, so no partial binding is made.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class GroupedInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The Group found under R.id.group; a ConstraintLayout Group draws nothing itself and sets
     * visibility for the views it references as one.
     */
    @NonNull
    public final Group groupCash;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tvRecordStatus;

    /**
     * Arguments map by position: itemtext to timeText, itemtext2 to statusText, itemtext3 to
     * titleText, itemtext4 to valueText, itemtext5 to subtitleText and itemtext6 to
     * tvRecordStatus. Swapping two TextView arguments compiles but binds the wrong views.
     */
    public GroupedInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
                              @NonNull ImageView iconImageView, @NonNull TextView itemtext,
                              @NonNull TextView itemtext2, @NonNull TextView itemtext3,
                              @NonNull TextView itemtext4, @NonNull TextView itemtext5,
                              @NonNull TextView itemtext6) {
        this.rootView = rootView;
        this.groupCash = group;
        this.iconImageView = iconImageView;
        this.timeText = itemtext;
        this.statusText = itemtext2;
        this.titleText = itemtext3;
        this.valueText = itemtext4;
        this.subtitleText = itemtext5;
        this.tvRecordStatus = itemtext6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupedInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupedInfoBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using parent only for layout params, then attaches only when asked.
        View root = inflater.inflate(R.layout.grouped_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupedInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each of the eight lookups sets id first, so a break leaves id at the failing view. With
        // itemtext3 missing, the first four lookups succeed and the error names itemtext3.
        missingId: {
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.itemtext;
            TextView itemtext = ViewBindings.findChildViewById(rootView, id);
            if (itemtext == null) {
                break missingId;
            }

            id = R.id.itemtext2;
            TextView itemtext2 = ViewBindings.findChildViewById(rootView, id);
            if (itemtext2 == null) {
                break missingId;
            }

            id = R.id.itemtext3;
            TextView itemtext3 = ViewBindings.findChildViewById(rootView, id);
            if (itemtext3 == null) {
                break missingId;
            }

            id = R.id.itemtext4;
            TextView itemtext4 = ViewBindings.findChildViewById(rootView, id);
            if (itemtext4 == null) {
                break missingId;
            }

            id = R.id.itemtext5;
            TextView itemtext5 = ViewBindings.findChildViewById(rootView, id);
            if (itemtext5 == null) {
                break missingId;
            }

            id = R.id.itemtext6;
            TextView itemtext6 = ViewBindings.findChildViewById(rootView, id);
            if (itemtext6 == null) {
                break missingId;
            }

            // The order here must match the constructor's parameter list, since six arguments
            // share the TextView type.
            return new GroupedInfoBinding((ConstraintLayout) rootView, group, iconImageView, itemtext,
                    itemtext2, itemtext3, itemtext4, itemtext5, itemtext6);
        }
        // getResourceName gives the package-qualified name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
