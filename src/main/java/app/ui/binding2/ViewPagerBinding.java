/*
 * Binds a ConstraintLayout root to eleven views: two MagicIndicators, a RecyclerView, a
 * ViewPager2, title, subtitle and count TextViews, and three BLTextView buttons. inflate and
 * inflateAndAttach inflate the viewPager layout and pass its root to bind. bind looks up all ten
 * children in one nested chain and returns a binding only when every lookup succeeds. Otherwise it
 * throws naming the first id not found. Ids such as titleText, subtitleText, tabIndicator,
 * leftButton and rightButton are shared with IndicatorListBinding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.config.AppResources;

public final class ViewPagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    /**
     * There are two MagicIndicator fields: tabIndicator comes from the tabIndicator id and
     * pageIndicator from the pageIndicator id. Because both have the same type, swapped ids in the
     * layout would swap which strip each field refers to, with no error.
     */
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MagicIndicator pageIndicator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final BLTextView actionButton;
    @NonNull
    public final TextView countText;
    @NonNull
    public final BLTextView leftButton;
    @NonNull
    public final BLTextView rightButton;
    /**
     * The pager is the last view looked up, so a layout missing only the pager runs all nine
     * earlier lookups before failing.
     */
    @NonNull
    public final ViewPager2 pager;

    public ViewPagerBinding(@NonNull ConstraintLayout root, @NonNull MagicIndicator tabIndicator,
            @NonNull RecyclerView list, @NonNull MagicIndicator pageIndicator, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull BLTextView actionButton, @NonNull TextView countText,
            @NonNull BLTextView leftButton, @NonNull BLTextView rightButton, @NonNull ViewPager2 pager) {
        this.root = root;
        this.tabIndicator = tabIndicator;
        this.list = list;
        this.pageIndicator = pageIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.countText = countText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.pager = pager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewPagerBinding bind(@NonNull View rootView) {
        // Ten lookups nest in the order tabIndicator, pagerList, pageIndicator, titleText,
        // subtitleText, actionButton, countText, leftButton, rightButton, pager. id is reassigned
        // before each one, so the first null leaves id naming exactly that view.
        int id = AppResources.IdRes.tabIndicator;
        MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
        if (tabIndicator != null) {
            id = AppResources.IdRes.pagerList;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = AppResources.IdRes.pageIndicator;
                MagicIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
                if (pageIndicator != null) {
                    id = AppResources.IdRes.titleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = AppResources.IdRes.subtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = AppResources.IdRes.actionButton;
                            // The three buttons are typed BLTextView. A plain TextView at
                            // actionButton, leftButton or rightButton throws ClassCastException at
                            // the assignment instead of reaching the null check.
                            BLTextView actionButton = ViewBindings.findChildViewById(rootView, id);
                            if (actionButton != null) {
                                id = AppResources.IdRes.countText;
                                TextView countText = ViewBindings.findChildViewById(rootView, id);
                                if (countText != null) {
                                    id = AppResources.IdRes.leftButton;
                                    BLTextView leftButton = ViewBindings.findChildViewById(rootView, id);
                                    if (leftButton != null) {
                                        id = AppResources.IdRes.rightButton;
                                        BLTextView rightButton = ViewBindings.findChildViewById(rootView, id);
                                        if (rightButton != null) {
                                            id = AppResources.IdRes.pager;
                                            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                                            if (pager != null) {
                                                // The root must be a ConstraintLayout. Arguments
                                                // follow the constructor's parameter order, so
                                                // tabIndicator and pageIndicator, which share a
                                                // type, must not be swapped here.
                                                return new ViewPagerBinding((ConstraintLayout) rootView, tabIndicator, list,
                                                        pageIndicator, titleText, subtitleText, actionButton,
                                                        countText, leftButton, rightButton, pager);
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
        // This line is reached when any of the ten lookups returns null, and getResourceName
        // renders the id held at that moment.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ViewPagerBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself; addView runs only when attachToParent is true and
        // requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.viewPager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root's layout params are supplied later by
        // whichever container adds it.
        return inflateAndAttach(inflater, null, false);
    }

}
