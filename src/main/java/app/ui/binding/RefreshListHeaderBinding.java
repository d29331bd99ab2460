/*
 * Binds the refresh-list-header layout: a ConstraintLayout root holding a BLFrameLayout, a
 * LinearLayout header container, an included avatar-item layout, a SmartRefreshLayout, two
 * RecyclerViews and two text views. inflate creates the tree from refresh_list_header and hands it
 * to bind. bind resolves the eight children in a fixed order; the include is found as a plain View
 * and then wrapped by AvatarItemBinding2.bind. The first failed lookup throws with that id's
 * resource name; otherwise every field is filled through the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.AppResources;

import app.ui.binding2.AvatarItemBinding2;

public final class RefreshListHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BLFrameLayout frameLayout;

    @NonNull
    public final LinearLayout container;

    /**
     * Stores the nested AvatarItemBinding2 rather than the included root View, so callers reach
     * the avatar item's views through that binding.
     */
    @NonNull
    public final AvatarItemBinding2 includedLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Has the same type as recyclerView, so only the id used in bind tells the two apart.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView countText;

    public RefreshListHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLFrameLayout frameLayout, @NonNull LinearLayout container,
            @NonNull AvatarItemBinding2 includedLayout, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView,
            @NonNull TextView emptyText, @NonNull TextView countText) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.container = container;
        this.includedLayout = includedLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets the parent provide layout parameters without attaching the
        // view. The addView below attaches it only when attachToParent is true.
        View root = inflater.inflate(AppResources.Layout.refresh_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListHeaderBinding bind(@NonNull View rootView) {
        // Resolves each required child in turn; the first missing id ends the lookup.
        int id;
        missingId: {
            id = AppResources.IdRes.frame_layout;
            BLFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.header_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AppResources.IdRes.avatar_item_include;
            // The include is looked up under avatar_item_include as a plain View. Only after it is
            // found is the nested binding created from it.
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // The nested binding is built before refresh_layout and the later ids are checked, so
            // this happens in the middle of the lookup sequence.
            AvatarItemBinding2 binding_includedLayout = AvatarItemBinding2.bind(includedLayout);

            id = AppResources.IdRes.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.main_recycler_view;
            // Both RecyclerView fields share a type, so only main_recycler_view and
            // second_recycler_view keep them apart. Swapping these ids would swap the fields
            // silently rather than fail.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.IdRes.second_recycler_view;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = AppResources.IdRes.empty_text;
            // emptyText and countText are both TextViews, matched purely by the empty_text and
            // count_text ids.
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = AppResources.IdRes.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException even with all children present.
            return new RefreshListHeaderBinding((ConstraintLayout) rootView, frameLayout, container,
                    binding_includedLayout, refreshLayout, recyclerView, secondRecyclerView,
                    emptyText, countText);
        }
        // Only a break reaches here. For example, if every view through empty_text is found but
        // count_text is not, the message names count_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
