/*
 * Binds the recycler_tab_layout layout: a ConstraintLayout root with two RecyclerViews, a
 * MagicIndicator, a plain TextView and a BLTextView. bind checks them in order: first list,
 * indicator, second list, tab text, action text. It throws on the first one it cannot find.
 * inflate creates the tree and always goes through bind, so every field of a returned binding is
 * set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;
import com.noober.background.view.BLTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class RecyclerTabLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final TextView tabText;

    @NonNull
    public final BLTextView tabActionText;

    public RecyclerTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView firstRecyclerView, @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView secondRecyclerView, @NonNull TextView tabText, @NonNull BLTextView tabActionText) {
        this.rootView = rootView;
        this.firstRecyclerView = firstRecyclerView;
        this.magicIndicator = magicIndicator;
        this.secondRecyclerView = secondRecyclerView;
        this.tabText = tabText;
        this.tabActionText = tabActionText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecyclerTabLayoutBinding bind(@NonNull View rootView) {
        int viewId = AppResources.IdRes.first_recycler_view;
        // findChildViewById is generic, so each result takes the type of the variable it is
        // assigned to. A view with the right id but a different class fails with
        // ClassCastException at that assignment.
        RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, viewId);
        if (firstRecyclerView != null) {
            viewId = AppResources.IdRes.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, viewId);
            if (magicIndicator != null) {
                viewId = AppResources.IdRes.second_recycler_view;
                RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, viewId);
                if (secondRecyclerView != null) {
                    viewId = AppResources.IdRes.tab_text;
                    TextView tabText = ViewBindings.findChildViewById(rootView, viewId);
                    if (tabText != null) {
                        viewId = AppResources.IdRes.tab_action_text;
                        // tab_action_text must be a BLTextView, not just any TextView, for this
                        // typed lookup to succeed.
                        BLTextView tabActionText = ViewBindings.findChildViewById(rootView, viewId);
                        if (tabActionText != null) {
                            // The root is cast only after all five children are found; a
                            // non-ConstraintLayout root throws ClassCastException here.
                            return new RecyclerTabLayoutBinding((ConstraintLayout) rootView, firstRecyclerView, magicIndicator, secondRecyclerView, tabText, tabActionText);
                        }
                    }
                }
            }
        }
        // Example: if magic_indicator is absent, viewId holds magic_indicator and the message
        // names it; second_recycler_view and both texts are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static RecyclerTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for the root's layout params only. The root is added below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.recycler_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
