/*
 * Binds the item_tag_list layout: a RelativeLayout root with a TagFlowLayout and a title TextView.
 * inflate creates the tree and hands it to bind. bind finds both children by id and returns the
 * binding, or throws naming the one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhy.view.flowlayout.TagFlowLayout;

import res.R;

public final class TagListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TagFlowLayout tagLayout;

    @NonNull
    public final TextView titleText;

    public TagListBinding(@NonNull RelativeLayout rootView, @NonNull TagFlowLayout tagLayout,
                          @NonNull TextView titleText) {
        this.rootView = rootView;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagListBinding bind(@NonNull View rootView) {
        // The tag layout is looked up first, so when both children are absent, the exception names
        // tag_list_tags.
        int id = R.id.tag_list_tags;
        TagFlowLayout tagLayout = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
        if (tagLayout != null) {
            id = R.id.tag_list_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // The root is cast to RelativeLayout; any other root type throws
                // ClassCastException after both lookups succeed.
                return new TagListBinding((RelativeLayout) rootView, tagLayout, titleText);
            }
        }
        // The message carries the full resource name of the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TagListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // When attachToParent is true, parent must be non-null. The view is added only after
        // inflation.
        View root = inflater.inflate(R.layout.item_tag_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
