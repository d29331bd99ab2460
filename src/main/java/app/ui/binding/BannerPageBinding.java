/*
 * Inflates or wraps the banner_page layout and holds typed references to its RelativeLayout root
 * and its single Banner child. Either inflate overload ends in bind, which looks the Banner up
 * under the root and throws a NullPointerException naming the resource when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import resources.AppResources;

/**
 * {@code banner_page} 布局的 ViewBinding。
 */
public final class BannerPageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Banner banner;

    public BannerPageBinding(@NonNull RelativeLayout root, @NonNull Banner banner) {
        this.root = root;
        this.banner = banner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params but returns the
        // layout root itself rather than parent, which bind needs; attaching is then done by hand,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(AppResources.Layout.banner_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerPageBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.banner;
        Banner banner = ViewBindings.findChildViewById(rootView, id);
        if (banner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new BannerPageBinding((RelativeLayout) rootView, banner);
    }
}
