/*
 * Gives typed access to three required children of a layout rooted at a ConstraintLayout: a tag
 * group view, an edit-style title bar and a text view. bind finds them under the root in that
 * order and throws naming the first absent id; the inflate overloads inflate the layout detached
 * and end in bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.TagGroupView;
import com.garrovia.chat.common.widget.EditTitleBar;

import app.R;

public final class TagEditBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TagGroupView tagGroupView;

    @NonNull
    public final EditTitleBar titleBar;

    @NonNull
    public final TextView textView;

    public TagEditBinding2(@NonNull ConstraintLayout rootView, @NonNull TagGroupView tagGroupView, @NonNull EditTitleBar titleBar, @NonNull TextView textView) {
        this.rootView = rootView;
        this.tagGroupView = tagGroupView;
        this.titleBar = titleBar;
        this.textView = textView;
    }

    // Looks up every required child view; the id of the first missing one is reported.
    @NonNull
    public static TagEditBinding2 bind(@NonNull View rootView) {
        int id = R.id.pj;
        TagGroupView tagGroupView = (TagGroupView)ViewBindings.findChildViewById(rootView, id);
        if (tagGroupView != null) {
            // The title-bar id is shared with the other bindings, but here it is cast to
            // EditTitleBar, so this layout must put that class under R.id.sm.
            id = R.id.sm;
            EditTitleBar titleBar = (EditTitleBar)ViewBindings.findChildViewById(rootView, id);
            if (titleBar != null) {
                id = R.id.Rq;
                TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new TagEditBinding2((ConstraintLayout)rootView, tagGroupView, titleBar, textView);
                }
            }
        }

        // Example: with the tag group found but no view under R.id.sm, id is R.id.sm here and the
        // message names that id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NonNull
    public static TagEditBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }
    @NonNull
    public static TagEditBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, which bind needs;
        // attachment, if asked for, happens next and needs a non-null parent.
        View view = inflater.inflate(R.layout.o0, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
