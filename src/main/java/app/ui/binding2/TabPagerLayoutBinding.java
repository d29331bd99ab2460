/*
 * Binds the tab_pager_layout layout: a ConstraintLayout root holding two MagicIndicators, a
 * LinearLayout, two TextViews, a BLTextView and a ViewPager2. bind searches them in a fixed order,
 * indicator first and pager last, each lookup nested in the previous success. It builds the
 * binding only when all seven are present. inflate constructs the tree, optionally attaches it and
 * ends in bind, so the fields are never null.
 */
package app.ui.binding2;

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

import app.config.AppResources;
import com.noober.background.view.BLTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPagerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final MagicIndicator secondIndicator;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final BLTextView actionText;

    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout linearLayout, @NonNull MagicIndicator secondIndicator, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull BLTextView actionText, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.linearLayout = linearLayout;
        this.secondIndicator = secondIndicator;
        this.firstText = firstText;
        this.secondText = secondText;
        this.actionText = actionText;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TabPagerLayoutBinding bind(@NonNull View rootView) {
        // viewId is updated before every lookup, so the exception names the id that failed. For
        // example, with everything present but view_pager, the message reports view_pager.
        int viewId = AppResources.IdRes.magic_indicator;
        MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, viewId);
        if (magicIndicator != null) {
            viewId = AppResources.IdRes.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (linearLayout != null) {
                viewId = AppResources.IdRes.second_indicator;
                // magic_indicator and second_indicator are distinct ids, both resolved as
                // MagicIndicator; each must exist on its own.
                MagicIndicator secondIndicator = ViewBindings.findChildViewById(rootView, viewId);
                if (secondIndicator != null) {
                    viewId = AppResources.IdRes.first_text;
                    TextView firstText = ViewBindings.findChildViewById(rootView, viewId);
                    if (firstText != null) {
                        viewId = AppResources.IdRes.second_text;
                        TextView secondText = ViewBindings.findChildViewById(rootView, viewId);
                        if (secondText != null) {
                            viewId = AppResources.IdRes.action_text;
                            // action_text must resolve to a BLTextView; a view of another class
                            // under that id throws ClassCastException at this assignment.
                            BLTextView actionText = ViewBindings.findChildViewById(rootView, viewId);
                            if (actionText != null) {
                                viewId = AppResources.IdRes.view_pager;
                                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, viewId);
                                if (viewPager != null) {
                                    // The root cast happens only after all seven lookups succeed;
                                    // a non-ConstraintLayout root throws ClassCastException here.
                                    return new TabPagerLayoutBinding((ConstraintLayout) rootView, magicIndicator, linearLayout, secondIndicator, firstText, secondText, actionText, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the integer id to its resource name through the root's
        // Resources, giving a readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static TabPagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the root its layout params without attaching it. The addView below runs
        // only when requested and then needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.tab_pager_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
