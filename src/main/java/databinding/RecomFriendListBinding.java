/*
 * Binds the recom_friend_list layout: inflate creates it and passes it to bind, which finds the
 * SmartRefreshLayout and then the RecyclerView under the root and builds the holder. The first
 * missing view ends the lookups with a NullPointerException naming its resource. The root is cast
 * to LinearLayout only once both views are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.R;

/**
 * View binding for recom_friend_list: the empty view of the fans list, recommended users in a
 * pull-to-refresh list (written from RelationFragment, its only user).
 */
public final class RecomFriendListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerList;

    public RecomFriendListBinding(@NonNull LinearLayout root, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerList) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * attachToParent true requires a non-null parent. The view is added before bind, so a failed
     * lookup throws after the add.
     */
    @NonNull
    public static RecomFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.recom_friend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecomFriendListBinding bind(@NonNull View rootView) {
        int id;
        // refresh_layout is searched first. If it is missing, recycler_list is never looked up and
        // the message names refresh_layout.
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            return new RecomFriendListBinding((LinearLayout) rootView, refreshLayout, recyclerList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
