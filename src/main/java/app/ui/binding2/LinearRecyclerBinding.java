/*
 * Binds a LinearLayout root to two divider views, a RecyclerView and a TextView named emptyText.
 * inflate and inflateAndAttach inflate the linearRecycler layout and pass the root to bind, which
 * finds the four children in order or throws naming the first one missing. Showing or hiding
 * emptyText against the list's contents is left to callers; this binding only holds the
 * references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

/**
 * 列表加文字
 */
public final class LinearRecyclerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    /**
     * Both dividers are typed as plain View, so a view of any widget type carrying these ids
     * satisfies the lookup.
     */
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView emptyText;

    public LinearRecyclerBinding(@NonNull LinearLayout root, @NonNull View firstDivider, @NonNull View secondDivider,
            @NonNull RecyclerView list, @NonNull TextView emptyText) {
        this.root = root;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.list = list;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearRecyclerBinding bind(@NonNull View rootView) {
        // The order is firstDivider, secondDivider, dividedList, emptyText. For example, a layout
        // lacking only dividedList leaves id set to dividedList, and the exception names that
        // resource.
        int id = AppResources.IdRes.firstDivider;
        View firstDivider = ViewBindings.findChildViewById(rootView, id);
        if (firstDivider != null) {
            id = AppResources.IdRes.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider != null) {
                id = AppResources.IdRes.dividedList;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = AppResources.IdRes.emptyText;
                    TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                    if (emptyText != null) {
                        // The root cast requires a LinearLayout at the top of the layout, or it
                        // throws ClassCastException.
                        return new LinearRecyclerBinding((LinearLayout) rootView, firstDivider, secondDivider, list, emptyText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static LinearRecyclerBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment happens only through addView and only when requested; a null parent with
        // attachToParent true fails there.
        View root = inflater.inflate(AppResources.LayoutRes.linearRecycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // This is shorthand for inflateAndAttach with no parent and no attachment.
        return inflateAndAttach(inflater, null, false);
    }

}
