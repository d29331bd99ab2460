package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import g.o0_2;
import g.q0;

import c4.c_2;

import app.AppResources;

import java.util.Objects;

/**
 * Binding for a layout whose root is the only bound view; rootFrame and frameContent are always
 * the same FrameLayout.
 */
public final class FrameBinding2 implements c_2 {
    @o0_2 public final FrameLayout rootFrame;
    @o0_2 public final FrameLayout frameContent;

    public FrameBinding2(@o0_2 FrameLayout rootFrame, @o0_2 FrameLayout frameContent) {
        this.rootFrame = rootFrame;
        this.frameContent = frameContent;
    }

    @o0_2
    public static FrameBinding2 inflate(@o0_2 LayoutInflater inflater,
                                        @q0 ViewGroup parent,
                                        boolean attachToParent) {
        View view = inflater.inflate(AppResources.LayoutIds.frame, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @o0_2
    public static FrameBinding2 bind(@o0_2 View root) {
        // Fails fast with a named message on null root; the cast then throws if root is not a
        // FrameLayout.
        Objects.requireNonNull(root, "rootView");
        FrameLayout frameLayout = (FrameLayout) root;
        return new FrameBinding2(frameLayout, frameLayout);
    }

    @o0_2
    public static FrameBinding2 inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    @Override
    public FrameLayout getRoot() {
        return rootFrame;
    }
}
