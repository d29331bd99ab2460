/*
 * Binds the view pager indicator layout: a ConstraintLayout root with two images, an included
 * text-button layout, a MagicIndicator, a title and a ViewPager2. inflate builds the tree
 * detached, attaches it on request and passes it to bind. bind looks up the children in order and
 * wraps the included child in its own TextButtonBinding. It returns the complete binding or
 * throws, naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feed.detail.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding2.TextButtonBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewPagerIndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * A nested binding built by TextButtonBinding.bind over the included_binding child, not a view
     * itself.
     */
    @NonNull
    public final TextButtonBinding includedBinding;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ViewPager2 pager;

    public ViewPagerIndicatorBinding(@NonNull ConstraintLayout root,
                                     @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                                     @NonNull TextButtonBinding includedBinding,
                                     @NonNull MagicIndicator indicator,
                                     @NonNull TextView titleView, @NonNull ViewPager2 pager) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.includedBinding = includedBinding;
        this.indicator = indicator;
        this.titleView = titleView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewPagerIndicatorBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a break reports the missing one.
        int id;
        // In this labeled block, every null lookup breaks to the shared error path with id still
        // set to the view being searched. Example: if first_image and second_image resolve but
        // included_binding does not, id is included_binding and the message names it.
        missingId:
        {
            id = AppResources.ViewIds.first_image;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.second_image;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = AppResources.ViewIds.included_binding;
            View includedBinding = ViewBindings.findChildViewById(rootView, id);
            // Only the presence of the included root is checked here. What that layout must
            // contain is left to TextButtonBinding.bind on the next line, and its exceptions are
            // not converted into the missing-id message.
            if (includedBinding == null) {
                break missingId;
            }
            TextButtonBinding binding4 = TextButtonBinding.bind(includedBinding);

            id = AppResources.ViewIds.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = AppResources.ViewIds.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root cast happens after all lookups, so a wrong root type surfaces as
            // ClassCastException only when every child exists.
            return new ViewPagerIndicatorBinding((ConstraintLayout) rootView, firstImage, secondImage,
                    binding4, indicator, titleView, pager);
        }
        // The break leaves id at the first lookup that returned null, and getResourceName turns it
        // into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only contributes layout params, since attachment is the separate addView step.
        View root = inflater.inflate(AppResources.LayoutIds.view_pager_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
