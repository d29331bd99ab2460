/*
 * Inflates or binds the progress card layout and exposes its LinearLayout root and eleven child
 * views: an icon, six text views, an action row, a content and a footer layout, and a ProgressBar.
 * Both inflate overloads end in bind, which searches eleven ids one after another from the root.
 * It either returns a binding with every field set or throws naming the first id it could not
 * find. The fields are final and set once, so the binding keeps the same views for its whole life.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.config.AppResources;

public final class ProgressCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout actionRow;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView message;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView footerText;

    public ProgressCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
        @NonNull TextView title, @NonNull RelativeLayout actionRow, @NonNull TextView subtitle,
        @NonNull LinearLayout content, @NonNull TextView status, @NonNull TextView message,
        @NonNull ProgressBar progress, @NonNull TextView countText,
        @NonNull LinearLayout footer, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.actionRow = actionRow;
        this.subtitle = subtitle;
        this.content = content;
        this.status = status;
        this.message = message;
        this.progress = progress;
        this.countText = countText;
        this.footer = footer;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params only, so the returned view is the card root.
        // attachToParent true then adds it here and needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.progress_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            // The steps follow the constructor's parameter order, and when several views are
            // missing the first in this order is reported. For example, with progress_status and
            // footer_text both gone, the message names progress_status.
            id = AppResources.IdRes.progress_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = AppResources.IdRes.action_row;
            RelativeLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The content and everything after it are searched from the root, not from the layouts
            // found just before, so nesting in the layout can change without touching this code.
            // With duplicate ids, the first match in child order is taken.
            id = AppResources.IdRes.progress_content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_bar;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = AppResources.IdRes.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = AppResources.IdRes.progress_footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = AppResources.IdRes.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a root that is not a LinearLayout fails
            // with ClassCastException only once every child exists.
            return new ProgressCardBinding((LinearLayout) rootView, icon, title, actionRow, subtitle,
                content, status, message, progress, countText, footer, footerText);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the
        // NullPointerException message shows a readable resource name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
