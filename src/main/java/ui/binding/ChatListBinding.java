/*
 * Binds the chat_list layout. inflate builds it from AppResources.LayoutIds.chat_list, and bind
 * finds a ConstraintLayout, an AutoHidePanelRecyclerView and a TextView below the root, throwing a
 * NullPointerException with the first missing ID if any is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrovia.chat.im.widget.AutoHidePanelRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.AppResources;

public final class ChatListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout layoutContent;

    /**
     * Filled from the view with ID recycler_panel, not an ID named after this field, so a missing
     * list is reported as recycler_panel in the exception message.
     */
    @NonNull
    public final AutoHidePanelRecyclerView recyclerList;

    @NonNull
    public final TextView textTitle;

    public ChatListBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout layoutContent,
            @NonNull AutoHidePanelRecyclerView recyclerList,
            @NonNull TextView textTitle) {
        this.root = root;
        this.layoutContent = layoutContent;
        this.recyclerList = recyclerList;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so LayoutInflater returns the layout root that bind needs, and
     * the parent only supplies layout params. When attachToParent is true, parent must be
     * non-null.
     */
    @NonNull
    public static ChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(AppResources.LayoutIds.chat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatListBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a null result the labelled block exits with
        // id naming the missing view.
        int id;
        missingId:
        {
            id = AppResources.IdRes.layout_content;
            ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent != null) {
                id = AppResources.IdRes.recycler_panel;
                AutoHidePanelRecyclerView recyclerList = (AutoHidePanelRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerList != null) {
                    id = AppResources.IdRes.text_title;
                    TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textTitle != null) {
                        // rootView is cast to ConstraintLayout only after all three lookups
                        // succeed, so a root of another class fails with ClassCastException at
                        // this point.
                        return new ChatListBinding((ConstraintLayout) rootView, layoutContent, recyclerList, textTitle);
                    }
                }
            }
            break missingId;
        }
        // Resolves the numeric ID to its resource name for the message. For example, when only the
        // title is absent, the name ends in id/text_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
