/*
 * Binds the edit_title layout: a ConstraintLayout root holding an EditText, four ImageViews, an
 * EditTitleBar and six TextViews, all required. inflate creates the view tree and hands it to
 * bind, which looks up the eleven children one at a time in a fixed order. bind keeps the id of
 * the current lookup so that the first absent child is the one reported. The resulting object only
 * stores references; it adds no listeners and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.EditTitleBar;

import resources.AppResources;

/**
 * {@code edit_title} 布局视图绑定类。
 */
public final class EditTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The constructor parameter names are shorter than the fields. The assignments map input to
     * etText, clear to ivDeleteIcon, and so on.
     */
    @NonNull
    public final EditText etText;

    /**
     * Filled from the clear_icon id.
     */
    @NonNull
    public final ImageView ivDeleteIcon;

    /**
     * Filled from the search_icon id, not from an id matching its own name.
     */
    @NonNull
    public final ImageView ivImage;

    /**
     * Filled from the back_icon id.
     */
    @NonNull
    public final ImageView ivDeleteVoice;

    @NonNull
    public final EditTitleBar titleBar;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView tvHint;

    /**
     * Filled from the tip_text id.
     */
    @NonNull
    public final TextView tvMust;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView footerText;

    public EditTitleBinding(@NonNull ConstraintLayout root, @NonNull EditText input,
            @NonNull ImageView clear, @NonNull ImageView search, @NonNull ImageView back,
            @NonNull EditTitleBar title, @NonNull TextView rightText, @NonNull TextView leftText,
            @NonNull TextView hint, @NonNull TextView tip, @NonNull TextView action,
            @NonNull TextView footer) {
        this.root = root;
        this.etText = input;
        this.ivDeleteIcon = clear;
        this.ivImage = search;
        this.ivDeleteVoice = back;
        this.titleBar = title;
        this.rightText = rightText;
        this.leftText = leftText;
        this.tvHint = hint;
        this.tvMust = tip;
        this.actionText = action;
        this.footerText = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the edit_title root, which bind casts to
        // ConstraintLayout; with true the inflater would return parent instead. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(AppResources.Layout.edit_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout containing every id below among its descendants;
     * a root of another type throws ClassCastException at the constructor call, and only after all
     * lookups have succeeded.
     */
    @NonNull
    public static EditTitleBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.input_text;
        EditText input = ViewBindings.findChildViewById(rootView, id);
        // Each check gates the next lookup, so the nesting depth equals the number of required
        // views; once a lookup returns null, control drops to the end with id still set to that
        // view's id.
        if (input != null) {
            id = AppResources.IdRes.clear_icon;
            ImageView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear != null) {
                id = AppResources.IdRes.search_icon;
                ImageView search = ViewBindings.findChildViewById(rootView, id);
                if (search != null) {
                    id = AppResources.IdRes.back_icon;
                    ImageView back = ViewBindings.findChildViewById(rootView, id);
                    if (back != null) {
                        id = AppResources.IdRes.title_bar;
                        // The generic lookup casts to the declared type, so a view under title_bar
                        // that is not an EditTitleBar throws ClassCastException here rather than
                        // reaching the missing-view message.
                        EditTitleBar title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = AppResources.IdRes.right_text;
                            TextView rightText = ViewBindings.findChildViewById(rootView, id);
                            if (rightText != null) {
                                id = AppResources.IdRes.left_text;
                                TextView leftText = ViewBindings.findChildViewById(rootView, id);
                                if (leftText != null) {
                                    id = AppResources.IdRes.hint_text;
                                    TextView hint = ViewBindings.findChildViewById(rootView, id);
                                    if (hint != null) {
                                        id = AppResources.IdRes.tip_text;
                                        TextView tip = ViewBindings.findChildViewById(rootView, id);
                                        if (tip != null) {
                                            id = AppResources.IdRes.action_text;
                                            TextView action = ViewBindings.findChildViewById(rootView, id);
                                            if (action != null) {
                                                id = AppResources.IdRes.footer_text;
                                                TextView footer = ViewBindings.findChildViewById(rootView, id);
                                                if (footer != null) {
                                                    return new EditTitleBinding((ConstraintLayout) rootView, input, clear, search, back, title, rightText, leftText, hint, tip, action, footer
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if input_text and clear_icon resolve but search_icon does not, id still holds
        // search_icon, so the message ends with that id's fully qualified resource name from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
