/*
 * Binds the tag_edit layout, a LinearLayout holding a RecyclerView, a label, an EditText, a
 * TagFlowLayout and an EditTitleBar. inflate creates the tree and calls bind. bind resolves
 * recycler_list, tag_label_text, tag_edit, tag_layout and title_bar in that order, throwing on the
 * first absent id with its resource name. A returned binding thus has all five children and the
 * root set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.EditTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import module.R2;

public final class TagEditBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TagFlowLayout tagLayout;

    /**
     * AvatarTitleBinding and ClearEditFormBinding read the same title_bar id as a BaseTitleBar.
     * Here the found view is cast to EditTitleBar, so this layout must declare that class under
     * title_bar.
     */
    @NonNull
    public final EditTitleBar titleBar;

    public TagEditBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerList,
            @NonNull TextView labelText,
            @NonNull EditText inputEdit,
            @NonNull TagFlowLayout tagLayout,
            @NonNull EditTitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
        this.labelText = labelText;
        this.inputEdit = inputEdit;
        this.tagLayout = tagLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TagEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the parent only informs the root's layout params. addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R2.layout.tag_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagEditBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id set to the first view that could not be found.
        missingId: {
            id = R2.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R2.id.tag_label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // This tag_edit is a view id naming the EditText child. It is a separate resource from
            // the layout also named tag_edit that inflate loads.
            id = R2.id.tag_edit;
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R2.id.tag_layout;
            TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            // title_bar is checked last, so when it and an earlier view are both absent, the
            // earlier one is the one reported.
            id = R2.id.title_bar;
            EditTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new TagEditBinding((LinearLayout) rootView, recyclerList, labelText, inputEdit,
                    tagLayout, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
