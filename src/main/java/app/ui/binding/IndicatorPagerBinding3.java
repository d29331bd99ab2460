/*
 * Binds the indicator-pager layout, exposing its ConstraintLayout root plus an image, a
 * MagicIndicator, a text view, an overlay view and a ViewPager2 as final fields. Callers either
 * inflate the layout, optionally attaching it to a parent, or hand an already inflated root to
 * bind. Both paths end in the same ordered id lookup, which returns a complete binding or throws.
 * Each field is set once in the constructor, so a binding built by bind never holds a partial set
 * of views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import res.AppResources;

public final class IndicatorPagerBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the given views as they are; no lookup or check happens here, so bind is where
     * missing views are caught.
     */
    public IndicatorPagerBinding3(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull MagicIndicator indicator,
            @NonNull TextView textView, @NonNull View overlayView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.indicator = indicator;
        this.textView = textView;
        this.overlayView = overlayView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorPagerBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. The view is attached by the addView
        // below, and only when attachToParent is true.
        View root = inflater.inflate(AppResources.Layout.indicator_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorPagerBinding3 bind(@NonNull View rootView) {
        // Resolves each required child in turn; the first missing id ends the lookup.
        int id;
        missingId: {
            id = AppResources.IdRes.pager_image;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
            // It yields null when nothing matches, and that null is what triggers the break.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = AppResources.IdRes.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = AppResources.IdRes.indicator_pager_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = AppResources.IdRes.overlay_view;
            // overlayView is typed as a plain View, so any widget carrying overlay_view satisfies
            // this lookup.
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new IndicatorPagerBinding3((ConstraintLayout) rootView, imageView, indicator,
                    textView, overlayView, viewPager);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        // For example, a missing view_pager after four successful lookups reports view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
