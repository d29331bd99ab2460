/*
 * Binds the indicator_title_bar layout: a ConstraintLayout root holding a MagicIndicator and a
 * ViewPager2. bind resolves the indicator first and the pager second, keeping the current id so
 * the first missing child is the one reported. inflate never attaches during inflation and adds
 * the root to the parent only on request.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.config.AppResources;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for the indicator_title_bar layout (the store share page): a tab indicator over
 * the pages it switches. Both children are required.
 */
public final class IndicatorTitleBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 viewPager2;

    public IndicatorTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator magicIndicator,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false, a non-null parent only supplies the root's layout params. A
        // null parent with attachToParent true would fail at addView.
        View root = inflater.inflate(AppResources.LayoutRes.indicator_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorTitleBarBinding bind(@NonNull View rootView) {
        // Both ids come from app.config.AppResources and must match the ids the inflated layout
        // declares, or bind stops at the first that does not.
        int id = AppResources.IdRes.magic_indicator;
        missingId: {
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }
            id = AppResources.IdRes.view_pager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new IndicatorTitleBarBinding((ConstraintLayout) rootView, magicIndicator, viewPager2);
        }
        // getResourceName turns the missing int id into its package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
