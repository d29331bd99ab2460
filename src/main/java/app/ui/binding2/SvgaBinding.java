/*
 * Inflates or wraps the svga layout and exposes its ConstraintLayout root and one SVGAImageView.
 * bind looks that view up by the svga_image id and throws naming it when it is absent, so
 * svgaImage is never null in a returned binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;
import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SVGAImageView svgaImage;

    public SvgaBinding(@NonNull ConstraintLayout rootView,
                       @NonNull SVGAImageView svgaImage) {
        this.rootView = rootView;
        this.svgaImage = svgaImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SvgaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SvgaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The view is attached by hand below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.svga, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SvgaBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.svga_image;
        SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
        if (svgaImageView != null) {
            // The root cast runs only after the lookup, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            return new SvgaBinding((ConstraintLayout) rootView, svgaImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
