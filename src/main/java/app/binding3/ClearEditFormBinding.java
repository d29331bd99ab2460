/*
 * Binds the clear_edit_form layout, a LinearLayout holding a checked text, two ClearEditText
 * fields, a BaseTitleBar and four text views. inflate builds the tree and calls bind, which
 * resolves eight child ids in a fixed order and throws naming the first one absent. Both
 * rootLayout and containerLayout are filled from the root view itself, so they are the same object
 * and not a separate child.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;
import com.garrovia.chat.common.widget.edittext.ClearEditText;

import module.R2;

public final class ClearEditFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CheckedTextView checkedText;

    @NonNull
    public final ClearEditText inputEdit;

    @NonNull
    public final ClearEditText secondEdit;

    /**
     * Same object as rootLayout, so changes made through either field affect one view.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    public ClearEditFormBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CheckedTextView checkedText,
            @NonNull ClearEditText inputEdit,
            @NonNull ClearEditText secondEdit,
            @NonNull LinearLayout containerLayout,
            @NonNull BaseTitleBar titleBar,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText) {
        this.rootLayout = rootLayout;
        this.checkedText = checkedText;
        this.inputEdit = inputEdit;
        this.secondEdit = secondEdit;
        this.containerLayout = containerLayout;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ClearEditFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params. A
        // non-null parent is needed when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R2.layout.clear_edit_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClearEditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so nothing is attached and no container layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClearEditFormBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id set to the first view that could not be found.
        missingId: {
            id = R2.id.checked_text;
            CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
            if (checkedText == null) {
                break missingId;
            }

            id = R2.id.input_edit;
            ClearEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R2.id.second_edit;
            ClearEditText secondEdit = ViewBindings.findChildViewById(rootView, id);
            if (secondEdit == null) {
                break missingId;
            }

            // containerLayout takes the root view directly rather than a looked-up child. This
            // cast runs after the first three lookups, so a missing checked_text, input_edit or
            // second_edit is reported before a root of another type would raise
            // ClassCastException.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R2.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The text views come from first_text through fourth_text. first_text is also read by
            // ImageTextItemBinding, and third_text and fourth_text by AvatarTitleBinding, so
            // renaming one of these ids affects those bindings too.
            id = R2.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R2.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R2.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // For example, if every view but fourth_text is present, id ends as fourth_text and
            // the message names it. Ids that were found earlier are never reported.
            id = R2.id.fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            return new ClearEditFormBinding((LinearLayout) rootView, checkedText, inputEdit,
                    secondEdit, containerLayout, titleBar, firstText, secondText, thirdText,
                    fourthText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
