/*
 * Inflates or wraps the recent_banner layout, taking its resource ids from AppResources. bind
 * looks up the banner first and then its close icon. The constructor only stores the views it is
 * given, so bind is the single place that checks them.
 */
package app.chat.recent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import res.AppResources;

/**
 * View binding for the recent-contact banner row (recent_banner): the banner and its close icon,
 * bound by BannerAdapter2.
 */
public final class RecentBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView ivCloseBanner;

    public RecentBannerBinding(@NonNull ConstraintLayout root, @NonNull Banner banner,
            @NonNull ImageView ivCloseBanner) {
        this.root = root;
        this.banner = banner;
        this.ivCloseBanner = ivCloseBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached, then added to parent when asked, so bind receives the
        // layout's root. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(AppResources.Layout.recent_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentBannerBinding bind(@NonNull View rootView) {
        // id follows each lookup, so the exception names whichever view was missing first. When
        // the banner is absent, the close icon is never searched.
        int id = AppResources.IdRes.banner;
        Banner banner = ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = AppResources.IdRes.ivCloseBanner;
            ImageView ivCloseBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseBanner != null) {
                // The layout's root must be a ConstraintLayout for this cast.
                return new RecentBannerBinding((ConstraintLayout) rootView, banner, ivCloseBanner);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
