/*
 * Binds the views of one inflated dialog layout. inflate builds the view tree and hands its root
 * to bind, which looks up the five required TextViews by id and wraps them with the root in one
 * immutable holder. The constructor is private, so every instance comes from bind, and a holder
 * never exists with a view missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.R;

/**
 * Holds the views of dialog_love_connect_limit: the title, the content and the three actions
 * (go chat, set common words, edit profile).
 */
public final class ChatMessageHolder implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root view to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvGoChat;

    @NonNull
    public final TextView tvSetWord;

    private ChatMessageHolder(@NonNull LinearLayout rootView, @NonNull TextView content,
                              @NonNull TextView title, @NonNull TextView tvEdit, @NonNull TextView tvGoChat,
                              @NonNull TextView tvSetWord) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
        this.tvEdit = tvEdit;
        this.tvGoChat = tvGoChat;
        this.tvSetWord = tvSetWord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMessageHolder inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMessageHolder inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root from it.
        // Attaching is done by hand below, and a true attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.dialog_love_connect_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMessageHolder bind(@NonNull View rootView) {
        // Each step stores the id before its lookup, so breaking out of the labeled block leaves
        // id naming the first missing view. If content and title are both absent, only content is
        // reported.
        int id;
        missingId:
        {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_go_chat;
            TextView tvGoChat = ViewBindings.findChildViewById(rootView, id);
            if (tvGoChat == null) {
                break missingId;
            }

            id = R.id.tv_set_word;
            TextView tvSetWord = ViewBindings.findChildViewById(rootView, id);
            if (tvSetWord == null) {
                break missingId;
            }

            return new ChatMessageHolder((LinearLayout) rootView, content, title, tvEdit, tvGoChat, tvSetWord);
        }
        // getResourceName turns the int id into its package:type/name form, so the error names the
        // view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
