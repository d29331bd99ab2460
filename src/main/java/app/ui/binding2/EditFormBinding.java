/*
 * Binds a form layout rooted at a FrameLayout, giving typed access to four text views, an EditText
 * and an ImageView. inflate loads the layout without attaching it, optionally adds it to the
 * parent, and returns bind's result; bind can also wrap an existing tree. bind checks the six
 * children in sequence and throws on the first absent id, so a returned binding always has every
 * field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 与 include_edit_layout.xml 严格匹配的独立 ViewBinding 实现。
 */
public final class EditFormBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root; // 根为 FrameLayout

    /**
     * Filled from the bl_text_view id. titleTwo comes from title_view, titleThree from
     * sms_code_title and titleFour from sms_code_value, so the field numbers do not follow the
     * ids.
     */
    @NonNull
    public final TextView titleOne;
    @NonNull
    public final TextView titleTwo;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleThree;
    @NonNull
    public final TextView titleFour;

    public EditFormBinding(@NonNull FrameLayout root,
                           @NonNull TextView titleOne,
                           @NonNull TextView titleTwo,
                           @NonNull EditText inputEdit,
                           @NonNull ImageView iconView,
                           @NonNull TextView titleThree,
                           @NonNull TextView titleFour) {
        this.root = root;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.inputEdit = inputEdit;
        this.iconView = iconView;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
    }

    /** 绑定现有视图树 */
    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // Left unassigned here. Each lookup writes it before the null check that reads it, which
        // satisfies Java's definite-assignment rule.
        int id;
        TextView titleOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.bl_text_view);
        if (titleOne == null) {
            // The message carries the full resource name of the missing id. getResourceName would
            // itself throw Resources.NotFoundException if the id were unknown to these Resources.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView titleTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.title_view);
        if (titleTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        EditText inputEdit = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.chat_im_account_input_edit);
        if (inputEdit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.chat_im_account_right_icon);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView titleThree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.sms_code_title);
        if (titleThree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        TextView titleFour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.sms_code_value);
        if (titleFour == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast requires a FrameLayout. Any other root type throws ClassCastException
        // after all six children were found.
        return new EditFormBinding((FrameLayout) rootView,
                titleOne,
                titleTwo,
                inputEdit,
                iconView,
                titleThree,
                titleFour);
    }

    /** 填充布局，可选附加到父布局 */
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        int layoutRes = AppResources.LayoutRes.include_edit_layout;
        // attachToRoot is false, so the inflated view itself comes back, while parent, if given,
        // still shapes its layout params. With attachToParent true, a null parent fails at
        // addView.
        View view = inflater.inflate(layoutRes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** 简化 inflate */
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
