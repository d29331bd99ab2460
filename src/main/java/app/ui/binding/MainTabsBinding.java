/*
 * Binds the main_tabs layout to a ConstraintLayout root and eight required children, one of them a
 * nested TextButtonBinding for the included no-network layout. inflate inflates without attaching,
 * adds the root to the parent only when asked, then hands it to bind. bind checks each child in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding2.TextButtonBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import res.AppResources;

/**
 * Holds the views of the main_tabs layout (the entertainment tab of the home page): the tab strip
 * and its pager, the fast-match and rich-list entries, the top tip bar and the no-network view.
 */
public final class MainTabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final LinearLayout layoutTopTip;

    @NonNull
    public final TextView matchTv;

    /**
     * Holds a binding of the included layout, not a View, so that layout's children are reached
     * through that binding rather than through this one.
     */
    @NonNull
    public final TextButtonBinding noNetworkLayout;

    @NonNull
    public final MagicIndicator tabEntertainmentFragment;

    @NonNull
    public final TextView tvRichList;

    @NonNull
    public final ViewPager2 vpType;

    public MainTabsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeView,
            @NonNull TextView footerView, @NonNull LinearLayout layoutTopTip,
            @NonNull TextView matchTv, @NonNull TextButtonBinding noNetworkLayout,
            @NonNull MagicIndicator tabEntertainmentFragment, @NonNull TextView tvRichList,
            @NonNull ViewPager2 vpType) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.footerView = footerView;
        this.layoutTopTip = layoutTopTip;
        this.matchTv = matchTv;
        this.noNetworkLayout = noNetworkLayout;
        this.tabEntertainmentFragment = tabEntertainmentFragment;
        this.tvRichList = tvRichList;
        this.vpType = vpType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes produce no LayoutParams until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout.main_tabs, parent, false);
        // parent is dereferenced only here, so it may be null only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainTabsBinding bind(@NonNull View rootView) {
        // Resolves each required child in turn; the first missing id ends the lookup.
        int id;
        // Example: if footer_view is absent, id holds footer_view when the break happens, and the
        // badge view already found is dropped.
        missingId: {
            id = AppResources.IdRes.badge_view;
            TextView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = AppResources.IdRes.footer_view;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_top_tip;
            LinearLayout layoutTopTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopTip == null) {
                break missingId;
            }

            id = AppResources.IdRes.match_tv;
            TextView matchTv = ViewBindings.findChildViewById(rootView, id);
            if (matchTv == null) {
                break missingId;
            }

            // The included no-network layout is found as a plain View and bound as its own layout.
            id = AppResources.IdRes.no_network_layout;
            // The included view is bound only when it is found. If it is absent, the binding stays
            // null and the lookup stops at no_network_layout.
            View noNetworkLayout = ViewBindings.findChildViewById(rootView, id);
            TextButtonBinding noNetworkBinding = noNetworkLayout == null ? null : TextButtonBinding.bind(noNetworkLayout);
            if (noNetworkBinding == null) {
                break missingId;
            }

            id = AppResources.IdRes.tab_entertainment_fragment;
            MagicIndicator tabEntertainmentFragment = ViewBindings.findChildViewById(rootView, id);
            if (tabEntertainmentFragment == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_rich_list;
            TextView tvRichList = ViewBindings.findChildViewById(rootView, id);
            if (tvRichList == null) {
                break missingId;
            }

            id = AppResources.IdRes.vp_type;
            ViewPager2 vpType = ViewBindings.findChildViewById(rootView, id);
            if (vpType == null) {
                break missingId;
            }

            // bind accepts any View, but this cast needs a ConstraintLayout root. Any other root
            // type fails here with a ClassCastException instead of the missing-view message.
            return new MainTabsBinding((ConstraintLayout) rootView, badgeView, footerView,
                    layoutTopTip, matchTv, noNetworkBinding, tabEntertainmentFragment, tvRichList,
                    vpType);
        }
        // Reached only by a break, with id still holding the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
