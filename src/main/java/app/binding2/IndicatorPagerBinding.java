/*
 * Binds the indicator-pager layout: an ImageView, a MagicIndicator and a ViewPager2 under a
 * ConstraintLayout root. inflate passes the inflated root to bind, which resolves the three
 * children in that order. bind returns an instance, or throws naming the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import feed.detail.AppResources;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    /**
     * bind fills this from the id named indicator rather than from one matching this field's name.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 pagerFragment;

    public IndicatorPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
            @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 pagerFragment) {
        this.rootView = rootView;
        this.iv = iv;
        this.magicIndicator = magicIndicator;
        this.pagerFragment = pagerFragment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here; bind needs the inflated root, which is
        // returned instead of the parent.
        View root = inflater.inflate(AppResources.LayoutIds.indicatorPager, parent, false);
        // Attaching is manual; with attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorPagerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, and a miss breaks out with that id still set. For
        // example, a missing ViewPager2 is reported under pagerFragment after iv and indicator
        // were found.
        int id = AppResources.ViewIds.iv;
        missingId: {
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = AppResources.ViewIds.indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = AppResources.ViewIds.pagerFragment;
            ViewPager2 pagerFragment = ViewBindings.findChildViewById(rootView, id);
            if (pagerFragment == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast requires a ConstraintLayout
            // root.
            return new IndicatorPagerBinding((ConstraintLayout) rootView, iv, magicIndicator, pagerFragment);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
