/*
 * Binds a picker layout rooted at a ConstraintLayout to a plain separator view, three title text
 * views and three WheelViews. inflate loads the layout detached, adds it to the parent on request,
 * then calls bind. bind resolves the seven children by id in a fixed order and throws at the first
 * missing one. The binding is built only after every lookup succeeds, so its final fields are all
 * set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.contrarywind.view.WheelView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 与 dialog_wheel_picker_layout.xml 严格匹配的独立 ViewBinding 实现。
 */
public final class WheelPickerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Held as a plain View, so no cast is applied; it comes from the mine_select_pick_view id.
     */
    @NonNull
    public final View separator;
    @NonNull
    public final TextView titleLeft;
    @NonNull
    public final TextView titleCenter;
    @NonNull
    public final TextView titleRight;
    @NonNull
    public final WheelView wheelLeft;
    @NonNull
    public final WheelView wheelCenter;
    @NonNull
    public final WheelView wheelRight;

    /**
     * Arguments are stored without checks; bind is the route that ensures each was found before
     * construction.
     */
    public WheelPickerBinding(@NonNull ConstraintLayout root,
                              @NonNull View separator,
                              @NonNull TextView titleLeft,
                              @NonNull TextView titleCenter,
                              @NonNull TextView titleRight,
                              @NonNull WheelView wheelLeft,
                              @NonNull WheelView wheelCenter,
                              @NonNull WheelView wheelRight) {
        this.root = root;
        this.separator = separator;
        this.titleLeft = titleLeft;
        this.titleCenter = titleCenter;
        this.titleRight = titleRight;
        this.wheelLeft = wheelLeft;
        this.wheelCenter = wheelCenter;
        this.wheelRight = wheelRight;
    }

    @NonNull
    public static WheelPickerBinding bind(@NonNull View rootView) {
        // Assigned inside each lookup call, so the message of a failed check resolves the id just
        // searched for.
        int id;
        View separator = ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.mine_select_pick_view);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView titleLeft = (TextView) ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.title_left_view);
        if (titleLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // titleCenter is read from the sms_code_left id and titleRight below from sms_code_value,
        // while titleLeft uses title_left_view.
        TextView titleCenter = (TextView) ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.sms_code_left);
        if (titleCenter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView titleRight = (TextView) ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.sms_code_value);
        if (titleRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The three wheels map in order to wheel_view_one, wheel_view_two and wheel_view_three.
        // Because they share a type, swapping their ids or arguments would still compile.
        WheelView wheelLeft = (WheelView) ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.wheel_view_one);
        if (wheelLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        WheelView wheelCenter = (WheelView) ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.wheel_view_two);
        if (wheelCenter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        WheelView wheelRight = (WheelView) ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.wheel_view_three);
        if (wheelRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root must be a ConstraintLayout; any other type throws ClassCastException once all
        // seven children are found.
        return new WheelPickerBinding((ConstraintLayout) rootView,
                separator,
                titleLeft,
                titleCenter,
                titleRight,
                wheelLeft,
                wheelCenter,
                wheelRight);
    }

    @NonNull
    public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        int layoutRes = AppResources.LayoutRes.dialog_wheel_picker_layout;
        // attachToRoot false returns the picker root itself, while parent still supplies layout
        // params. A true attachToParent with a null parent fails at addView.
        View view = inflater.inflate(layoutRes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached view with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
