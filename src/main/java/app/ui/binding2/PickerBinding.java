/*
 * Inflates or binds the picker layout and exposes its ConstraintLayout root, a header view, four
 * text views and three WheelView wheels for year, month and day. Both inflate overloads end in
 * bind, which checks eight ids in a fixed order. It either returns a binding with every field set
 * or throws naming the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.contrarywind.view.WheelView;
import app.config.AppResources;

public final class PickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View header;

    @NonNull
    public final TextView yearText;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WheelView yearWheel;

    @NonNull
    public final WheelView monthWheel;

    @NonNull
    public final WheelView dayWheel;

    public PickerBinding(@NonNull ConstraintLayout rootView, @NonNull View header,
        @NonNull TextView yearText, @NonNull TextView monthText, @NonNull TextView dayText,
        @NonNull TextView titleText, @NonNull WheelView yearWheel, @NonNull WheelView monthWheel,
        @NonNull WheelView dayWheel) {
        this.rootView = rootView;
        this.header = header;
        this.yearText = yearText;
        this.monthText = monthText;
        this.dayText = dayText;
        this.titleText = titleText;
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with parent but no attach returns the picker root itself, which bind needs.
        // With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(AppResources.LayoutRes.picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            // The header is typed as plain View, so any kind of view with this id passes. The
            // later lookups assign to TextView or WheelView and fail with ClassCastException on a
            // view of another type.
            id = AppResources.IdRes.picker_header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = AppResources.IdRes.year_text;
            TextView yearText = ViewBindings.findChildViewById(rootView, id);
            if (yearText == null) {
                break missingId;
            }

            id = AppResources.IdRes.month_text;
            TextView monthText = ViewBindings.findChildViewById(rootView, id);
            if (monthText == null) {
                break missingId;
            }

            id = AppResources.IdRes.day_text;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            // The title is checked after the three labels. Reordering these steps changes which id
            // the exception names when several are missing, but not whether bind succeeds.
            id = AppResources.IdRes.picker_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The three wheels are looked up from the root like the text views, so they need not
            // share a parent.
            id = AppResources.IdRes.year_wheel;
            WheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
            if (yearWheel == null) {
                break missingId;
            }

            id = AppResources.IdRes.month_wheel;
            WheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
            if (monthWheel == null) {
                break missingId;
            }

            id = AppResources.IdRes.day_wheel;
            WheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
            if (dayWheel == null) {
                break missingId;
            }

            // The constructor takes the views in the same order as the lookups. The root cast here
            // throws ClassCastException if the layout root is not a ConstraintLayout.
            return new PickerBinding((ConstraintLayout) rootView, header, yearText, monthText,
                dayText, titleText, yearWheel, monthWheel, dayWheel);
        }
        // On any break, id still holds the id just searched. For example, a missing month_wheel
        // after year_wheel was found gives a message ending in month_wheel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
