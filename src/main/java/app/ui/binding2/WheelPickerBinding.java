package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.AppResources;
import c4.c_2;
import com.contrarywind.view.WheelView;
import g.o0_2;
import g.q0;

/**
 * 与 dialog_wheel_picker_layout.xml 严格匹配的独立 ViewBinding 实现。
 */
public final class WheelPickerBinding implements c_2 {

    @o0_2
    public final ConstraintLayout root;

    @o0_2
    public final View separator;
    @o0_2
    public final TextView titleLeft;
    @o0_2
    public final TextView titleCenter;
    @o0_2
    public final TextView titleRight;
    @o0_2
    public final WheelView wheelLeft;
    @o0_2
    public final WheelView wheelCenter;
    @o0_2
    public final WheelView wheelRight;

    public WheelPickerBinding(@o0_2 ConstraintLayout root,
                              @o0_2 View separator,
                              @o0_2 TextView titleLeft,
                              @o0_2 TextView titleCenter,
                              @o0_2 TextView titleRight,
                              @o0_2 WheelView wheelLeft,
                              @o0_2 WheelView wheelCenter,
                              @o0_2 WheelView wheelRight) {
        this.root = root;
        this.separator = separator;
        this.titleLeft = titleLeft;
        this.titleCenter = titleCenter;
        this.titleRight = titleRight;
        this.wheelLeft = wheelLeft;
        this.wheelCenter = wheelCenter;
        this.wheelRight = wheelRight;
    }

    @o0_2
    public static WheelPickerBinding bind(@o0_2 View rootView) {
        int id;
        // separator is kept as a plain View with no cast, so any view type with this id is
        // accepted.
        View separator = c4.d_2.a(rootView,
                id = AppResources.IdRes.mine_select_pick_view);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView titleLeft = (TextView) c4.d_2.a(rootView,
                id = AppResources.IdRes.title_left_view);
        if (titleLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // titleCenter uses sms_code_left and titleRight uses sms_code_value, so the field names do
        // not follow the ids.
        TextView titleCenter = (TextView) c4.d_2.a(rootView,
                id = AppResources.IdRes.sms_code_left);
        if (titleCenter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView titleRight = (TextView) c4.d_2.a(rootView,
                id = AppResources.IdRes.sms_code_value);
        if (titleRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The three wheels map in order to wheel_view_one, two and three as left, center and
        // right.
        WheelView wheelLeft = (WheelView) c4.d_2.a(rootView,
                id = AppResources.IdRes.wheel_view_one);
        if (wheelLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        WheelView wheelCenter = (WheelView) c4.d_2.a(rootView,
                id = AppResources.IdRes.wheel_view_two);
        if (wheelCenter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        WheelView wheelRight = (WheelView) c4.d_2.a(rootView,
                id = AppResources.IdRes.wheel_view_three);
        if (wheelRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast after all children are found; a non-ConstraintLayout root throws
        // ClassCastException.
        return new WheelPickerBinding((ConstraintLayout) rootView,
                separator,
                titleLeft,
                titleCenter,
                titleRight,
                wheelLeft,
                wheelCenter,
                wheelRight);
    }

    @o0_2
    public static WheelPickerBinding inflate(@o0_2 LayoutInflater inflater,
                                             @q0 ViewGroup parent,
                                             boolean attachToParent) {
        int layoutRes = AppResources.LayoutRes.dialog_wheel_picker_layout;
        // The parent supplies layout params only; attaching follows the flag below.
        View view = inflater.inflate(layoutRes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @o0_2
    public static WheelPickerBinding inflate(@o0_2 LayoutInflater inflater) {
        // Produces a detached tree with no parent layout params.
        return inflate(inflater, null, false);
    }

    @o0_2
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
