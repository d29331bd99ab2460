/*
 * Binds the indicator-title layout: a ConstraintLayout root holding a MagicIndicator, a
 * BaseTitleBar and a ViewPager2. inflate builds the view tree from the indicator_title layout and
 * delegates to bind. bind resolves the three children in order and either constructs the binding
 * or throws with the name of the missing id.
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

import com.garrovia.chat.common.widget.BaseTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import res.AppResources;

public final class IndicatorTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    public IndicatorTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator indicator, @NonNull BaseTitleBar titleBar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. The view joins the parent through
        // addView, and only when attachToParent is true.
        View root = inflater.inflate(AppResources.Layout.indicator_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorTitleBinding bind(@NonNull View rootView) {
        // Resolves each required child in turn; the first missing id ends the lookup.
        int id;
        missingId: {
            // The lookup order fixes which id is reported. If the indicator and the title bar are
            // both absent, only indicator appears in the exception.
            id = AppResources.IdRes.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = AppResources.IdRes.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The pager is found through titled_view_pager, not view_pager, so the field name and
            // the lookup id differ; changing one without the other breaks the lookup.
            id = AppResources.IdRes.titled_view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new IndicatorTitleBinding((ConstraintLayout) rootView, indicator, titleBar,
                    viewPager);
        }
        // id holds the value from the step that broke out, and getResourceName gives its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
