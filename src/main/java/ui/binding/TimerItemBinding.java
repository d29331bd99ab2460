/*
 * Holds typed references for a timer item: an icon, a title TextView and a Chronometer under a
 * ConstraintLayout root. inflate creates the layout, and bind resolves the three children by id,
 * icon first. It throws with the resource name of the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.AppResources;

public final class TimerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Chronometer timer;

    public TimerItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull Chronometer timer) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.timer = timer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and takes no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimerItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters; attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutIds.timer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimerItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Because id is set before each lookup, a missing title_text exits with id equal to
        // title_text, and the Chronometer is never searched.
        missingId: {
            id = AppResources.IdRes.timer_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // VideoItemBinding uses the same title_text id, but each search runs only inside the
            // tree under this rootView.
            id = AppResources.IdRes.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.timer;
            Chronometer timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new TimerItemBinding((ConstraintLayout) rootView, iconImage, titleText, timer);
        }
        // Converts the id left by the break into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
