/*
 * Binds the collapsing_header layout: a CoordinatorLayout root plus twenty-two required
 * descendants, one of which is wrapped in a TextButtonBinding instead of being kept as a view. The
 * inflate overloads create the tree and defer to bind. bind resolves every child by id in the same
 * order as the constructor's parameters and returns only when all are found; otherwise it throws,
 * naming the first missing id. Callers read the public final fields directly, and getRoot supplies
 * the root typed as CoordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding2.TextButtonBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.AppResources;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CollapsingHeaderBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to CoordinatorLayout. The other views are searched
     * for among its descendants, and findChildViewById looks through the root's children rather
     * than matching the root itself.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TextView titleText;

    /**
     * Filled from the view with id app_bar, the second lookup bind makes.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backIcon;

    /**
     * A plain RelativeLayout under header_bar, unlike topBar and actionBar, which must be
     * BLRelativeLayout. A layout element of an incompatible class fails with ClassCastException
     * where bind assigns the lookup result.
     */
    @NonNull
    public final RelativeLayout headerBar;

    /**
     * Filled from content_layout, and typed as the androidx ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView moreIcon;

    /**
     * Must be a BLRelativeLayout under top_bar; a plain RelativeLayout there fails the assignment
     * in bind.
     */
    @NonNull
    public final BLRelativeLayout topBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Filled from action_bar and, like topBar, must be a BLRelativeLayout.
     */
    @NonNull
    public final BLRelativeLayout actionBar;

    /**
     * Filled from the view with id magic_indicator, not an id named after the field.
     * IndicatorPagerBinding2.indicator uses the same id in its own layout.
     */
    @NonNull
    public final MagicIndicator tabIndicator;

    /**
     * Holds the result of TextButtonBinding.bind on the view with id sub_layout, not that view
     * itself. It is the only field that is not a View.
     */
    @NonNull
    public final TextButtonBinding subLayout;

    /**
     * Filled from the view with id header_list, not an id named after the field.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView floatIcon;

    @NonNull
    public final ImageView cornerIcon;

    /**
     * A plain RelativeLayout under info_bar, looked up after cornerIcon and before
     * collapsingToolbar.
     */
    @NonNull
    public final RelativeLayout infoBar;

    /**
     * Filled from collapsing_toolbar; bind does not check that it sits inside appBar, only that it
     * exists somewhere under the root.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView countText;

    /**
     * Both buttons must be BLTextView, under primary_button and secondary_button; they are the
     * last lookups before view_pager.
     */
    @NonNull
    public final BLTextView primaryButton;

    @NonNull
    public final BLTextView secondaryButton;

    /**
     * Filled from view_pager, the final lookup. A layout missing only this view still runs every
     * earlier lookup and the nested TextButtonBinding.bind before throwing.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the views in lookup order and checks nothing. Only bind guarantees they are non-null
     * and belong to one tree, so direct callers must supply that themselves.
     */
    public CollapsingHeaderBinding(@NonNull CoordinatorLayout root, @NonNull TextView titleText,
                                    @NonNull AppBarLayout appBar, @NonNull ImageView backIcon,
                                    @NonNull RelativeLayout headerBar,
                                    @NonNull ConstraintLayout contentLayout,
                                    @NonNull ImageView shareIcon, @NonNull ImageView moreIcon,
                                    @NonNull BLRelativeLayout topBar,
                                    @NonNull TextView subtitleText, @NonNull ImageView closeIcon,
                                    @NonNull BLRelativeLayout actionBar,
                                    @NonNull MagicIndicator tabIndicator,
                                    @NonNull TextButtonBinding subLayout,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull ImageView floatIcon, @NonNull ImageView cornerIcon,
                                    @NonNull RelativeLayout infoBar,
                                    @NonNull CollapsingToolbarLayout collapsingToolbar,
                                    @NonNull TextView countText, @NonNull BLTextView primaryButton,
                                    @NonNull BLTextView secondaryButton,
                                    @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.titleText = titleText;
        this.appBar = appBar;
        this.backIcon = backIcon;
        this.headerBar = headerBar;
        this.contentLayout = contentLayout;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.topBar = topBar;
        this.subtitleText = subtitleText;
        this.closeIcon = closeIcon;
        this.actionBar = actionBar;
        this.tabIndicator = tabIndicator;
        this.subLayout = subLayout;
        this.recyclerView = recyclerView;
        this.floatIcon = floatIcon;
        this.cornerIcon = cornerIcon;
        this.infoBar = infoBar;
        this.collapsingToolbar = collapsingToolbar;
        this.countText = countText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.viewPager = viewPager;
    }

    /**
     * Covariant override of ViewBinding.getRoot, so callers get the CoordinatorLayout type without
     * casting.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params from it, and
        // attaching is left to addView. attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(AppResources.Layout.collapsing_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static CollapsingHeaderBinding bind(@NonNull View rootView) {

        int id;
        // The labelled block lets every failed check in the nesting leave by one break and share
        // the error path below it, with id holding the last id tried.
        missingId:
        {
            id = AppResources.IdRes.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = AppResources.IdRes.app_bar;
                AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
                if (appBar != null) {
                    id = AppResources.IdRes.back_icon;
                    ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
                    if (backIcon != null) {
                        id = AppResources.IdRes.header_bar;
                        RelativeLayout headerBar = ViewBindings.findChildViewById(rootView, id);
                        if (headerBar != null) {
                            id = AppResources.IdRes.content_layout;
                            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                            if (contentLayout != null) {
                                id = AppResources.IdRes.share_icon;
                                ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
                                if (shareIcon != null) {
                                    id = AppResources.IdRes.more_icon;
                                    ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (moreIcon != null) {
                                        id = AppResources.IdRes.top_bar;
                                        BLRelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
                                        if (topBar != null) {
                                            id = AppResources.IdRes.subtitle_text;
                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = AppResources.IdRes.close_icon;
                                                ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (closeIcon != null) {
                                                    id = AppResources.IdRes.action_bar;
                                                    BLRelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
                                                    if (actionBar != null) {
                                                        id = AppResources.IdRes.magic_indicator;
                                                        MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
                                                        if (tabIndicator != null) {
                                                            id = AppResources.IdRes.sub_layout;
                                                            // Fetched as a plain View because it is handed to
                                                            // TextButtonBinding.bind, not stored. That call does
                                                            // not change id, and any exception it throws leaves
                                                            // this method before header_list is searched.
                                                            View subLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (subLayout != null) {
                                                                TextButtonBinding viewBinding = TextButtonBinding.bind(subLayout);

                                                                id = AppResources.IdRes.header_list;
                                                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                if (recyclerView != null) {
                                                                    id = AppResources.IdRes.float_icon;
                                                                    ImageView floatIcon = ViewBindings.findChildViewById(rootView, id);
                                                                    if (floatIcon != null) {
                                                                        id = AppResources.IdRes.corner_icon;
                                                                        ImageView cornerIcon = ViewBindings.findChildViewById(rootView, id);
                                                                        if (cornerIcon != null) {
                                                                            id = AppResources.IdRes.info_bar;
                                                                            RelativeLayout infoBar = ViewBindings.findChildViewById(rootView, id);
                                                                            if (infoBar != null) {
                                                                                id = AppResources.IdRes.collapsing_toolbar;
                                                                                CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                if (collapsingToolbar != null) {
                                                                                    id = AppResources.IdRes.count_text;
                                                                                    TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (countText != null) {
                                                                                        id = AppResources.IdRes.primary_button;
                                                                                        BLTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (primaryButton != null) {
                                                                                            id = AppResources.IdRes.secondary_button;
                                                                                            BLTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (secondaryButton != null) {
                                                                                                id = AppResources.IdRes.view_pager;
                                                                                                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewPager != null) {
                                                                                                    // Reached only when all twenty-two lookups succeed.
                                                                                                    // The root cast happens here, so a collapsing_header
                                                                                                    // root that is not a CoordinatorLayout throws
                                                                                                    // ClassCastException only after every child was
                                                                                                    // found.
                                                                                                    return new CollapsingHeaderBinding((CoordinatorLayout) rootView, titleText,
                                                                                                            appBar, backIcon, headerBar, contentLayout,
                                                                                                            shareIcon, moreIcon, topBar, subtitleText,
                                                                                                            closeIcon, actionBar, tabIndicator, viewBinding,
                                                                                                            recyclerView, floatIcon, cornerIcon, infoBar,
                                                                                                            collapsingToolbar, countText, primaryButton,
                                                                                                            secondaryButton, viewPager);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Control reaches here from whichever null check failed first, because none of the ifs
            // has an else.
            break missingId;
        }
        // getResourceName turns the id last assigned into its full package:type/entry name. For
        // example, if every view through collapsing_toolbar exists but count_text does not, id
        // holds count_text, primary_button is never searched, and the message names count_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
