/*
 * Inflates or wraps the coordinator-pager layout and exposes its CoordinatorLayout root and eleven
 * child views as public final fields. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. bind either builds the object or throws an exception naming the
 * first id it could not find. A caller therefore gets a fully populated instance or an exception,
 * never a partial one. Instances hold no state beyond the view references captured at
 * construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.garrovia.chat.common.widget.BaseTitleBar;
import com.noober.background.view.BLTextView;

import feed.detail.AppResources;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CoordinatorPagerBinding implements ViewBinding {
    /**
     * The layout root handed to bind, cast to CoordinatorLayout; getRoot returns this same
     * reference.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton btnRight;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final BLTextView tvState;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTv;

    @NonNull
    public final View vDivider;

    @NonNull
    public final ViewPager2 viewPage;

    /**
     * Stores the references as given, with no checks; bind checks every lookup for null before
     * calling it.
     */
    public CoordinatorPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
                                   @NonNull MaterialButton btnRight, @NonNull ImageView ivAvatar,
                                   @NonNull ConstraintLayout layoutTop,
                                   @NonNull MagicIndicator magicIndicator, @NonNull BaseTitleBar titleBar,
                                   @NonNull BLTextView tvState, @NonNull TextView tvTitle, @NonNull TextView tvTv,
                                   @NonNull View vDivider, @NonNull ViewPager2 viewPage) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnRight = btnRight;
        this.ivAvatar = ivAvatar;
        this.layoutTop = layoutTop;
        this.magicIndicator = magicIndicator;
        this.titleBar = titleBar;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
        this.tvTv = tvTv;
        this.vDivider = vDivider;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoordinatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed with attachToParent false so the inflater can build layout params
        // for root from it while still returning the inflated root rather than the parent; bind
        // needs that root.
        View root = inflater.inflate(AppResources.LayoutIds.coordinatorPager, parent, false);
        // Attaching is done here instead. With attachToParent true the parent must be non-null,
        // because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorPagerBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that, on a miss, it holds the id that failed and
        // the exception message can name it.
        int id = AppResources.ViewIds.appBar;
        // Each null result breaks out of this labeled block and skips construction. For example,
        // if appBar and btnRight are found but ivAvatar is not, id equals the ivAvatar id when the
        // throw below runs.
        missingId: {
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.btnRight;
            MaterialButton btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.layoutTop;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = AppResources.ViewIds.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = AppResources.ViewIds.titleBar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvState;
            BLTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTv;
            TextView tvTv = ViewBindings.findChildViewById(rootView, id);
            if (tvTv == null) {
                break missingId;
            }

            id = AppResources.ViewIds.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = AppResources.ViewIds.viewPage;
            ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
            if (viewPage == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The cast requires rootView to be a
            // CoordinatorLayout and throws ClassCastException otherwise.
            return new CoordinatorPagerBinding((CoordinatorLayout) rootView, appBar, btnRight, ivAvatar, layoutTop,
                    magicIndicator, titleBar, tvState, tvTitle, tvTv, vDivider, viewPage);
        }
        // getResourceName, called on rootView's Resources, turns the numeric id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
