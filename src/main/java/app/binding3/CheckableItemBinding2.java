/*
 * Wraps the checkable_item2 layout so callers reach its six child views through typed final fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and end in bind, and
 * bind can also be called on a root inflated elsewhere. bind resolves every required id in a fixed
 * order. It builds the instance only when all ids are present, and otherwise throws naming the
 * first absent one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CheckableItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final CheckBox vCheckbox;

    @NonNull
    public final ImageView vIcon;

    @NonNull
    public final TextView vText;

    @NonNull
    public final TextView vTvSubTitle;

    @NonNull
    public final TextView vTvTitle;

    /**
     * Stores the given views as they are, with no null checks; bind is the path that guarantees
     * each one was found.
     */
    public CheckableItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
                                 @NonNull CheckBox vCheckbox, @NonNull ImageView vIcon,
                                 @NonNull TextView vText, @NonNull TextView vTvSubTitle,
                                 @NonNull TextView vTvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.vCheckbox = vCheckbox;
        this.vIcon = vIcon;
        this.vText = vText;
        this.vTvSubTitle = vTvSubTitle;
        this.vTvTitle = vTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching forced off, so parent only supplies layout params; attaching
        // happens below, and a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.checkable_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding2 bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a null result breaks out with id still
        // naming that view. For example, a tree lacking v_checkbox exits with id equal to
        // R.id.v_checkbox even though tv_content was found.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.v_checkbox;
            CheckBox vCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (vCheckbox == null) {
                break missingId;
            }

            id = R.id.v_icon;
            ImageView vIcon = ViewBindings.findChildViewById(rootView, id);
            if (vIcon == null) {
                break missingId;
            }

            id = R.id.v_text;
            TextView vText = ViewBindings.findChildViewById(rootView, id);
            if (vText == null) {
                break missingId;
            }

            id = R.id.v_tv_sub_title;
            TextView vTvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (vTvSubTitle == null) {
                break missingId;
            }

            id = R.id.v_tv_title;
            TextView vTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (vTvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new CheckableItemBinding2((ConstraintLayout) rootView, tvContent, vCheckbox, vIcon,
                    vText, vTvSubTitle, vTvTitle);
        }
        // Reached only through a break; getResourceName turns the int id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
