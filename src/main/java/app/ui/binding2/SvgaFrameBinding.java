/*
 * Binds a layout rooted at a ConstraintLayout that holds two FrameLayouts and an SVGAImageView.
 * inflate loads it detached, adds it to the parent on request, and calls bind. bind finds the left
 * frame, the right frame and the animation view by id, in that order, and throws at the first
 * missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.opensource.svgaplayer.SVGAImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 与 include_left_right_frame_svga_view.xml（layout 根）匹配的独立 ViewBinding。
 */
public final class SvgaFrameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final SVGAImageView svgaView;

    public SvgaFrameBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout leftFrame,
                            @NonNull FrameLayout rightFrame, @NonNull SVGAImageView svgaView) {
        this.root = root;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.svgaView = svgaView;
    }

    @NonNull
    public static SvgaFrameBinding bind(@NonNull android.view.View rootView) {
        // Starts at 0, but every lookup overwrites it before any check reads it, so messages never
        // resolve that initial value.
        int id = 0;
        FrameLayout left = (FrameLayout) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.left_frame);
        if (left == null) {
            // The message gives the full resource name of the missing id, read through the root's
            // Resources.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        FrameLayout right = (FrameLayout) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.right_frame);
        if (right == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        SVGAImageView svga = (SVGAImageView) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.svga_view);
        if (svga == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Casting the root requires a ConstraintLayout; otherwise ClassCastException is thrown
        // after all three children were found.
        return new SvgaFrameBinding((ConstraintLayout) rootView, left, right, svga);
    }

    @NonNull
    public static SvgaFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root rather than the parent.
        // attachToParent then needs a non-null parent for addView.
        View view = inflater.inflate(AppResources.LayoutRes.include_left_right_frame_svga_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SvgaFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
