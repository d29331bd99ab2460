/*
 * Wraps the banner layout, whose root view is itself a Banner, in a ViewBinding. inflate builds
 * the view detached, adds it to the parent if asked, and hands it to bind, which casts the root
 * once and stores it in both fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

import feed.detail.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BannerBinding implements ViewBinding {
    @NonNull
    public final Banner root;

    @NonNull
    public final Banner bannerView;

    public BannerBinding(@NonNull Banner root, @NonNull Banner bannerView) {
        this.root = root;
        this.bannerView = bannerView;
    }

    @Override
    @NonNull
    public Banner getRoot() {
        return root;
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here because the root is the banner itself. A root of any other
        // type throws ClassCastException at this cast.
        Banner bannerView = (Banner) rootView;
        return new BannerBinding((Banner) rootView, bannerView);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Passing parent with false lets the parent shape the layout params without attaching the
        // view. Calling with attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(AppResources.LayoutIds.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
