/*
 * Binds a form layout rooted at a FrameLayout to typed fields for fifteen child views looked up by
 * id. The root itself is exposed twice, as rootView and as flContainer. inflate builds the view
 * tree and hands its root to bind, which looks the children up one at a time in the order of the
 * fields. The first child not found stops the lookup and raises an exception naming its id, so a
 * partly filled binding is never returned. The fields are final and set once by the constructor.
 */
package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrovia.chat.common.widget.edittext.ClearEditText;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.R2;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CheckedTextView formCheckFirst;

    @NonNull
    public final BLTextView formBlText;

    @NonNull
    public final CheckedTextView formCheckSecond;

    @NonNull
    public final EditText formEdit;

    @NonNull
    public final ClearEditText formClearEdit;

    /**
     * Same object as rootView: bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final Group formGroup;

    @NonNull
    public final ImageView formImage;

    @NonNull
    public final ShapeableImageView formShapeableImage;

    @NonNull
    public final BLConstraintLayout formLayout;

    @NonNull
    public final TextView formTextFirst;

    @NonNull
    public final TextView formTextSecond;

    @NonNull
    public final TextView formTextThird;

    @NonNull
    public final TextView formTextFourth;

    @NonNull
    public final TextView formTextFifth;

    @NonNull
    public final BLView formBlView;

    /**
     * Stores the views as given and checks nothing, so callers other than bind must pass views
     * that already match the layout.
     */
    public FormBinding(@NonNull FrameLayout rootView, @NonNull CheckedTextView formCheckFirst,
                       @NonNull BLTextView formBlText, @NonNull CheckedTextView formCheckSecond,
                       @NonNull EditText formEdit, @NonNull ClearEditText formClearEdit,
                       @NonNull FrameLayout flContainer, @NonNull Group formGroup,
                       @NonNull ImageView formImage, @NonNull ShapeableImageView formShapeableImage,
                       @NonNull BLConstraintLayout formLayout, @NonNull TextView formTextFirst,
                       @NonNull TextView formTextSecond, @NonNull TextView formTextThird,
                       @NonNull TextView formTextFourth, @NonNull TextView formTextFifth,
                       @NonNull BLView formBlView) {
        this.rootView = rootView;
        this.formCheckFirst = formCheckFirst;
        this.formBlText = formBlText;
        this.formCheckSecond = formCheckSecond;
        this.formEdit = formEdit;
        this.formClearEdit = formClearEdit;
        this.flContainer = flContainer;
        this.formGroup = formGroup;
        this.formImage = formImage;
        this.formShapeableImage = formShapeableImage;
        this.formLayout = formLayout;
        this.formTextFirst = formTextFirst;
        this.formTextSecond = formTextSecond;
        this.formTextThird = formTextThird;
        this.formTextFourth = formTextFourth;
        this.formTextFifth = formTextFifth;
        this.formBlView = formBlView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout parameters and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // The parent only supplies layout parameters here because attachToRoot is false. A true
        // attachToParent adds the root through addView, which needs a non-null parent.
        View root = inflater.inflate(R2.layout.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // Records the id of the current lookup. When a lookup fails and the block is left, the
        // exception turns this id into its resource name; for example, if form_group is absent,
        // the message names form_group.
        int id;

        // A missing child view leaves this block for the exception below.
        missingId: {
            id = R2.id.form_check_first;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A child with this id but of another view class throws ClassCastException
            // instead of reaching the null check.
            CheckedTextView formCheckFirst = ViewBindings.findChildViewById(rootView, id);
            if (formCheckFirst == null) {
                break missingId;
            }

            id = R2.id.form_bl_text;
            // The order of lookups decides which id the error reports when several children are
            // missing: the earliest in this sequence wins.
            BLTextView formBlText = ViewBindings.findChildViewById(rootView, id);
            if (formBlText == null) {
                break missingId;
            }

            id = R2.id.form_check_second;
            CheckedTextView formCheckSecond = ViewBindings.findChildViewById(rootView, id);
            if (formCheckSecond == null) {
                break missingId;
            }

            id = R2.id.form_edit;
            EditText formEdit = ViewBindings.findChildViewById(rootView, id);
            if (formEdit == null) {
                break missingId;
            }

            id = R2.id.form_clear_edit;
            ClearEditText formClearEdit = ViewBindings.findChildViewById(rootView, id);
            if (formClearEdit == null) {
                break missingId;
            }

            // The root doubles as flContainer. This cast needs no id and cannot yield null, so it
            // sits between lookups without a check. It throws ClassCastException if the root is
            // not a FrameLayout.
            FrameLayout flContainer = (FrameLayout) rootView;

            id = R2.id.form_group;
            Group formGroup = ViewBindings.findChildViewById(rootView, id);
            if (formGroup == null) {
                break missingId;
            }

            id = R2.id.form_image;
            ImageView formImage = ViewBindings.findChildViewById(rootView, id);
            if (formImage == null) {
                break missingId;
            }

            id = R2.id.form_shapeable_image;
            ShapeableImageView formShapeableImage = ViewBindings.findChildViewById(rootView, id);
            if (formShapeableImage == null) {
                break missingId;
            }

            id = R2.id.form_layout;
            BLConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R2.id.form_text_first;
            TextView formTextFirst = ViewBindings.findChildViewById(rootView, id);
            if (formTextFirst == null) {
                break missingId;
            }

            id = R2.id.form_text_second;
            TextView formTextSecond = ViewBindings.findChildViewById(rootView, id);
            if (formTextSecond == null) {
                break missingId;
            }

            id = R2.id.form_text_third;
            TextView formTextThird = ViewBindings.findChildViewById(rootView, id);
            if (formTextThird == null) {
                break missingId;
            }

            id = R2.id.form_text_fourth;
            TextView formTextFourth = ViewBindings.findChildViewById(rootView, id);
            if (formTextFourth == null) {
                break missingId;
            }

            id = R2.id.form_text_fifth;
            TextView formTextFifth = ViewBindings.findChildViewById(rootView, id);
            if (formTextFifth == null) {
                break missingId;
            }

            id = R2.id.form_bl_view;
            BLView formBlView = ViewBindings.findChildViewById(rootView, id);
            if (formBlView == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The root is cast again for the
            // rootView argument, so rootView and flContainer end up as the same object.
            return new FormBinding((FrameLayout) rootView, formCheckFirst, formBlText, formCheckSecond, formEdit,
                    formClearEdit, flContainer, formGroup, formImage, formShapeableImage, formLayout,
                    formTextFirst, formTextSecond, formTextThird, formTextFourth, formTextFifth, formBlView);
        }
        // Reached only through a break, so id holds the id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
