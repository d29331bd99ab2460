/*
 * Inflates or binds the recycler panel layout and holds its LinearLayout root, an empty-state
 * text, a RecyclerView and a title text. Both inflate overloads end in bind, which checks
 * empty_text, item_list and panel_title in that order. It throws on the first one missing, so a
 * returned binding has all four fields set. Adapter, layout manager and visibility are not set by
 * this class.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.config.AppResources;

public final class RecyclerPanelBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView titleText;

    public RecyclerPanelBinding2(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
        @NonNull RecyclerView list, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.list = list;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPanelBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the panel root for bind. attachToParent true
        // adds it below and needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.recycler_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            id = AppResources.IdRes.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = AppResources.IdRes.item_list;
            // The field is named list, but the id searched is item_list. A view with that id that
            // is not a RecyclerView fails with ClassCastException on this assignment.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = AppResources.IdRes.panel_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast here throws if the inflated root is not a LinearLayout.
            return new RecyclerPanelBinding2((LinearLayout) rootView, emptyText, list, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
