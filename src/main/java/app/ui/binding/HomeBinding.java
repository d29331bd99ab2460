/*
 * Wraps the inflated home layout in one object whose public final fields give direct typed access
 * to each view: a CoordinatorLayout root and 36 views found by id beneath it. Callers get an
 * instance through inflate, which inflates the layout and can attach it, or through bind on a tree
 * that already exists. Both paths end in bind, which resolves each id in a fixed sequence and
 * builds the binding only when all 36 are found. A single missing view stops the whole bind with a
 * NullPointerException that names that view's resource, so a partly filled binding never exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.garrovia.chat.common.view.CuteNumberView;
import com.garrovia.chat.common.widget.BaseTitleBar;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import resources.AppResources;

/**
 * Every field is public and final, so the binding is a read-only set of view references taken
 * once. It does not update if views are later removed from the tree or replaced.
 */
public final class HomeBinding implements ViewBinding {

    /**
     * root is the inflated layout itself and is what getRoot returns. It is the rootView passed to
     * bind, cast to CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * bind assigns the result of the generic lookup to this Banner type, which inserts a cast. A
     * view of another class under this id therefore throws ClassCastException instead of returning
     * null.
     */
    @NonNull
    public final Banner banner;

    /**
     * CuteNumberView is looked up and cast like any other view here, with no extra setup.
     */
    @NonNull
    public final CuteNumberView numberView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView noticeText;

    @NonNull
    public final ImageView markImage;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * No adapter, page or other state is set on any view by this class, including recyclerList,
     * indicator and viewPager. It only locates them.
     */
    @NonNull
    public final MagicIndicator indicator;

    /**
     * titleBar follows the same cast rule as banner: a view of the wrong class under its id fails
     * at assignment.
     */
    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView detailText;

    /**
     * dividerView is declared as plain View, so a view of any class with this id satisfies the
     * lookup and no narrowing cast can fail.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Takes the root plus 36 views by position, in the same sequence bind uses. Many neighbouring
     * parameters share a type, such as runs of TextView and ImageView, so swapped arguments
     * compile and silently put views under the wrong fields. No null checks are made here.
     */
    public HomeBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView actionText,
            @NonNull AppBarLayout appBar, @NonNull Banner banner, @NonNull CuteNumberView numberView,
            @NonNull TextView descText, @NonNull ImageView arrowImage, @NonNull ImageView badgeImage,
            @NonNull TextView hintText, @NonNull ImageView coverImage, @NonNull TextView labelText,
            @NonNull TextView moreText, @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout frameContent, @NonNull LinearLayout actionLayout,
            @NonNull LinearLayout menuLayout, @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout panelLayout, @NonNull ImageView logoImage, @NonNull TextView noticeText,
            @NonNull ImageView markImage, @NonNull ImageView previewImage, @NonNull RecyclerView recyclerList,
            @NonNull MagicIndicator indicator, @NonNull BaseTitleBar titleBar, @NonNull TextView infoText,
            @NonNull TextView summaryText, @NonNull TextView tipText, @NonNull TextView valueText,
            @NonNull ConstraintLayout footerLayout, @NonNull TextView detailText, @NonNull View dividerView,
            @NonNull ImageView thumbImage, @NonNull LinearLayout itemLayout, @NonNull TextView extraText,
            @NonNull ViewPager2 viewPager) {
        this.root = rootView;
        this.actionText = actionText;
        this.appBar = appBar;
        this.banner = banner;
        this.numberView = numberView;
        this.descText = descText;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.hintText = hintText;
        this.coverImage = coverImage;
        this.labelText = labelText;
        this.moreText = moreText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.frameContent = frameContent;
        this.actionLayout = actionLayout;
        this.menuLayout = menuLayout;
        this.headerLayout = headerLayout;
        this.panelLayout = panelLayout;
        this.logoImage = logoImage;
        this.noticeText = noticeText;
        this.markImage = markImage;
        this.previewImage = previewImage;
        this.recyclerList = recyclerList;
        this.indicator = indicator;
        this.titleBar = titleBar;
        this.infoText = infoText;
        this.summaryText = summaryText;
        this.tipText = tipText;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
        this.detailText = detailText;
        this.dividerView = dividerView;
        this.thumbImage = thumbImage;
        this.itemLayout = itemLayout;
        this.extraText = extraText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the stored root without inflating again, so repeated calls give the same
        // instance.
        return root;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching. The root's own layout
        // attributes then get no parent-generated params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the CoordinatorLayout itself, which is
        // the object bind must cast. With true it would return parent instead.
        View root = inflater.inflate(AppResources.Layout.home, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. parent must then be non-null, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing, the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any tree that is already inflated, as long as its root is a CoordinatorLayout and
     * every required id exists below it.
     */
    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {

        // Leaves the block at the first missing view; id then names that view.
        int id;
        // id is reassigned before each lookup rather than after, so at a break its value matches
        // the failed lookup and never the previous successful one. Views found so far are local to
        // the block and are simply dropped.
        missingId: {
            // Order matters only for reporting. If actionText is present but banner and viewPager
            // are both missing, the thrown message names banner, the earlier of the two.
            id = AppResources.IdRes.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = AppResources.IdRes.appBar;
            // findChildViewById searches the descendants of rootView, not rootView itself, so the
            // root's own id is never matched here.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = AppResources.IdRes.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = AppResources.IdRes.numberView;
            CuteNumberView numberView = ViewBindings.findChildViewById(rootView, id);
            if (numberView == null) {
                break missingId;
            }

            id = AppResources.IdRes.descText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = AppResources.IdRes.arrowImage;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = AppResources.IdRes.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = AppResources.IdRes.moreText;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = AppResources.IdRes.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.contentLayout;
            // A miss at a later step, such as contentLayout here, discards the twelve views
            // already found. Nothing is cached between calls.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.frameContent;
            FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
            if (frameContent == null) {
                break missingId;
            }

            id = AppResources.IdRes.actionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.menuLayout;
            LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.panelLayout;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.noticeText;
            TextView noticeText = ViewBindings.findChildViewById(rootView, id);
            if (noticeText == null) {
                break missingId;
            }

            id = AppResources.IdRes.markImage;
            ImageView markImage = ViewBindings.findChildViewById(rootView, id);
            if (markImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.previewImage;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.recyclerList;
            // The lookup returns null both when no view has this id and when rootView is not a
            // ViewGroup. Either case breaks out the same way.
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = AppResources.IdRes.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = AppResources.IdRes.titleBar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = AppResources.IdRes.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = AppResources.IdRes.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tipText;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = AppResources.IdRes.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = AppResources.IdRes.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = AppResources.IdRes.dividerView;
            // The result is assigned to View, so unlike the other lookups there is no narrowing
            // cast, and only a missing view can stop this step.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = AppResources.IdRes.thumbImage;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.itemLayout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.extraText;
            TextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = AppResources.IdRes.viewPager;
            // viewPager is the 36th and last lookup. Only once it is found does construction go
            // ahead.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout is tried only after all lookups succeed. A wrong root
            // type with every id present therefore fails here with ClassCastException, while a
            // missing id is reported first.
            return new HomeBinding((CoordinatorLayout) rootView, actionText, appBar, banner, numberView, descText,
                    arrowImage, badgeImage, hintText, coverImage, labelText, moreText, iconImage, contentLayout,
                    frameContent, actionLayout, menuLayout, headerLayout, panelLayout, logoImage, noticeText,
                    markImage, previewImage, recyclerList, indicator, titleBar, infoText, summaryText, tipText,
                    valueText, footerLayout, detailText, dividerView, thumbImage, itemLayout, extraText, viewPager);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:type/entry string for the message, and itself throws Resources.NotFoundException
        // if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the @NonNull return contract of bind and of
        // both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
