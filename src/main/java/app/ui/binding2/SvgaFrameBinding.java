package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.AppResources;
import c4.c_2;
import com.opensource.svgaplayer.SVGAImageView;
import g.o0_2;
import g.q0;

/**
 * 与 include_left_right_frame_svga_view.xml（layout 根）匹配的独立 ViewBinding。
 */
public final class SvgaFrameBinding implements c_2 {

    @o0_2
    public final ConstraintLayout root;
    @o0_2
    public final FrameLayout leftFrame;
    @o0_2
    public final FrameLayout rightFrame;
    @o0_2
    public final SVGAImageView svgaView;

    public SvgaFrameBinding(@o0_2 ConstraintLayout root, @o0_2 FrameLayout leftFrame,
                            @o0_2 FrameLayout rightFrame, @o0_2 SVGAImageView svgaView) {
        this.root = root;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.svgaView = svgaView;
    }

    @o0_2
    public static SvgaFrameBinding bind(@o0_2 android.view.View rootView) {
        // The id is assigned inside each lookup call so that, when a lookup returns null, the
        // exception message names the resource that was just searched for.
        int id = 0;
        // Lookups run in field order and the first missing view throws, so only one missing id is
        // reported per call even if several are absent.
        FrameLayout left = (FrameLayout) c4.d_2.a(rootView, id = AppResources.IdRes.left_frame);
        if (left == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        FrameLayout right = (FrameLayout) c4.d_2.a(rootView, id = AppResources.IdRes.right_frame);
        if (right == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        SVGAImageView svga = (SVGAImageView) c4.d_2.a(rootView, id = AppResources.IdRes.svga_view);
        if (svga == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root cast assumes the layout's top element is a ConstraintLayout; binding any other
        // root fails here with ClassCastException after the child checks have passed.
        return new SvgaFrameBinding((ConstraintLayout) rootView, left, right, svga);
    }

    @o0_2
    public static SvgaFrameBinding inflate(@o0_2 LayoutInflater inflater, @q0 ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still passes the parent so its layout params can be
        // used; the view is then added by hand only when requested.
        View view = inflater.inflate(AppResources.LayoutRes.include_left_right_frame_svga_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @o0_2
    public static SvgaFrameBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
