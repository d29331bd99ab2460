/*
 * Binds the indicator_pager_2 layout: a ConstraintLayout root holding an icon, a MagicIndicator,
 * two divider views and a ViewPager2. inflate builds the tree and calls bind. bind finds the five
 * children by id in field order and either returns a filled instance or throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.AppResources;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorPagerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView iconView;

    /**
     * Filled from the view with id magic_indicator, the same id CollapsingHeaderBinding uses for
     * its tabIndicator.
     */
    @NonNull
    public final MagicIndicator indicator;

    /**
     * Both dividers are typed as plain View, so any view class under first_divider and
     * second_divider satisfies bind.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    /**
     * Filled from the view with id indicator_pager, the last of the five lookups.
     */
    @NonNull
    public final ViewPager2 pager;

    public IndicatorPagerBinding2(@NonNull ConstraintLayout root, @NonNull ImageView iconView, @NonNull MagicIndicator indicator, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull ViewPager2 pager) {
        this.root = root;
        this.iconView = iconView;
        this.indicator = indicator;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IndicatorPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorPagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater, and addView does the attach.
        // attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(AppResources.Layout.indicator_pager_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorPagerBinding2 bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its search, so the break leaves id on the first view not found.
        // If icon_view, magic_indicator and first_divider resolve but second_divider does not, the
        // message names second_divider and indicator_pager is never searched.
        missingId: {
            id = AppResources.IdRes.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = AppResources.IdRes.magic_indicator;
                MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
                if (indicator != null) {
                    id = AppResources.IdRes.first_divider;
                    View firstDivider = ViewBindings.findChildViewById(rootView, id);
                    if (firstDivider != null) {
                        id = AppResources.IdRes.second_divider;
                        View secondDivider = ViewBindings.findChildViewById(rootView, id);
                        if (secondDivider != null) {
                            id = AppResources.IdRes.indicator_pager;
                            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                            if (pager != null) {
                                // The root cast runs only after all five lookups succeed; a root
                                // that is not a ConstraintLayout throws ClassCastException here.
                                return new IndicatorPagerBinding2((ConstraintLayout) rootView, iconView, indicator, firstDivider, secondDivider, pager);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
