/*
 * Gives typed access to the recycler_panel layout: a LinearLayout root with a TextView, an
 * ImageView and a RecyclerView beneath it. The inflate overloads create the layout and pass its
 * root to bind. bind finds the three children by id in order and returns them as one instance, or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView panelText;

    @NonNull
    public final ImageView panelImage;

    @NonNull
    public final RecyclerView panelList;

    /**
     * The recyclerView argument becomes panelList; the three child types all differ, so arguments
     * in the wrong order do not compile.
     */
    public RecyclerPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView panelText,
            @NonNull ImageView panelImage, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.panelText = panelText;
        this.panelImage = panelImage;
        this.panelList = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go text, image, then list, and id always holds the last id tried. If panel_image
        // is absent, panel_list is never searched and the message names panel_image.
        missingId: {
            id = AppResources.IdRes.panel_text;
            TextView panelText = ViewBindings.findChildViewById(rootView, id);
            if (panelText != null) {
                id = AppResources.IdRes.panel_image;
                ImageView panelImage = ViewBindings.findChildViewById(rootView, id);
                if (panelImage != null) {
                    id = AppResources.IdRes.panel_list;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // The root is cast rather than looked up, so a recycler_panel whose top
                        // element is not a LinearLayout throws ClassCastException after all three
                        // children were found.
                        return new RecyclerPanelBinding((LinearLayout) rootView, panelText, panelImage, recyclerView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent and no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Attach is always false in the inflater call, so attaching happens separately;
        // attachToRoot true needs a non-null root, or addView throws NullPointerException.
        View view = inflater.inflate(AppResources.LayoutRes.recycler_panel, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
