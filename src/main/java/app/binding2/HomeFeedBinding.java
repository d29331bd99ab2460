/*
 * Wraps the home-feed layout as public final fields: a ConstraintLayout root with fifteen child
 * views, including a Banner, two PortraitViews, a FeedHotView and a FeedLoveView. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every child by id in the
 * same order as the fields and returns an instance only when all are found. The first failed
 * lookup ends the search and throws a NullPointerException naming that id, so later ids are not
 * checked. Callers read the fields directly; the binding keeps no other state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.common.widget.BaseTitleBar;
import com.garrovia.chat.feed.view.FeedHotView;
import com.garrovia.chat.feed.view.FeedLoveView;
import com.youth.banner.Banner;

import feed.detail.AppResources;

public final class HomeFeedBinding implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot. bind casts it to ConstraintLayout, so a layout
     * with a different root type fails with ClassCastException after all lookups succeed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final RelativeLayout bottom;

    @NonNull
    public final TextView csssd;

    @NonNull
    public final TextView ctcsvs;

    @NonNull
    public final TextView descBottom;

    @NonNull
    public final PortraitView imgAutherLeft;

    @NonNull
    public final PortraitView imgAutherRight;

    @NonNull
    public final TextView ivColleches;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LinearLayout layoutAlias;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView totalDesc;

    @NonNull
    public final FeedHotView vHotFeed;

    @NonNull
    public final FeedLoveView vLoveFeed;

    /**
     * Assigns references without checking them; only bind verifies non-null before calling.
     */
    public HomeFeedBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull RelativeLayout bottom, @NonNull TextView csssd, @NonNull TextView ctcsvs,
            @NonNull TextView descBottom, @NonNull PortraitView imgAutherLeft,
            @NonNull PortraitView imgAutherRight, @NonNull TextView ivColleches, @NonNull ImageView ivCover,
            @NonNull LinearLayout layoutAlias, @NonNull ConstraintLayout layoutTop,
            @NonNull BaseTitleBar titleBar, @NonNull TextView totalDesc, @NonNull FeedHotView vHotFeed,
            @NonNull FeedLoveView vLoveFeed) {
        this.rootView = rootView;
        this.banner = banner;
        this.bottom = bottom;
        this.csssd = csssd;
        this.ctcsvs = ctcsvs;
        this.descBottom = descBottom;
        this.imgAutherLeft = imgAutherLeft;
        this.imgAutherRight = imgAutherRight;
        this.ivColleches = ivColleches;
        this.ivCover = ivCover;
        this.layoutAlias = layoutAlias;
        this.layoutTop = layoutTop;
        this.titleBar = titleBar;
        this.totalDesc = totalDesc;
        this.vHotFeed = vHotFeed;
        this.vLoveFeed = vLoveFeed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the root's layout params are
        // left for whoever adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from the parent while
        // returning the inflated root itself, which is what bind expects.
        View root = inflater.inflate(AppResources.LayoutIds.homeFeed, parent, false);
        // When true, parent must be non-null since addView is invoked on it. The root is attached
        // before bind runs, so if a lookup in bind fails, the root is already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFeedBinding bind(@NonNull View rootView) {
        // Starts with banner's id, and each step reassigns id before its lookup, so after a break
        // id names the missing view. For example, a tree lacking only ivCover throws with the
        // ivCover resource name after eight successful lookups.
        int id = AppResources.ViewIds.banner;
        missingId: {
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = AppResources.ViewIds.bottom;
            RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = AppResources.ViewIds.csssd;
            TextView csssd = ViewBindings.findChildViewById(rootView, id);
            if (csssd == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ctcsvs;
            TextView ctcsvs = ViewBindings.findChildViewById(rootView, id);
            if (ctcsvs == null) {
                break missingId;
            }

            id = AppResources.ViewIds.descBottom;
            TextView descBottom = ViewBindings.findChildViewById(rootView, id);
            if (descBottom == null) {
                break missingId;
            }

            id = AppResources.ViewIds.imgAutherLeft;
            PortraitView imgAutherLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgAutherLeft == null) {
                break missingId;
            }

            id = AppResources.ViewIds.imgAutherRight;
            PortraitView imgAutherRight = ViewBindings.findChildViewById(rootView, id);
            if (imgAutherRight == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivColleches;
            TextView ivColleches = ViewBindings.findChildViewById(rootView, id);
            if (ivColleches == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = AppResources.ViewIds.layoutAlias;
            LinearLayout layoutAlias = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlias == null) {
                break missingId;
            }

            // The layoutTop field is looked up under the layoutHeader id, so searching the layout
            // for a layoutTop id will not find this view.
            id = AppResources.ViewIds.layoutHeader;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = AppResources.ViewIds.titleBar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.totalDesc;
            TextView totalDesc = ViewBindings.findChildViewById(rootView, id);
            if (totalDesc == null) {
                break missingId;
            }

            id = AppResources.ViewIds.vHotFeed;
            FeedHotView vHotFeed = ViewBindings.findChildViewById(rootView, id);
            if (vHotFeed == null) {
                break missingId;
            }

            id = AppResources.ViewIds.vLoveFeed;
            FeedLoveView vLoveFeed = ViewBindings.findChildViewById(rootView, id);
            if (vLoveFeed == null) {
                break missingId;
            }

            // All fifteen lookups succeeded. The arguments follow the constructor's parameter
            // order, so reordering either side would silently swap same-typed views such as csssd
            // and ctcsvs.
            return new HomeFeedBinding((ConstraintLayout) rootView, banner, bottom, csssd, ctcsvs, descBottom,
                    imgAutherLeft, imgAutherRight, ivColleches, ivCover, layoutAlias, layoutTop, titleBar,
                    totalDesc, vHotFeed, vLoveFeed);
        }
        // getResourceName converts the int id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
