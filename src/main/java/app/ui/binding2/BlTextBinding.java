package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.noober.background.view.BLTextView;

import app.config.AppResources;
import c4.c_2;
import g.o0_2;
import g.q0;

import java.util.Objects;

/**
 * 与 include_bl_text_view.xml（layout 根为 BLTextView）匹配的独立 ViewBinding。
 */
public final class BlTextBinding implements c_2 {

    @o0_2
    public final BLTextView textView;
    @o0_2
    public final BLTextView textViewAlias;

    public BlTextBinding(@o0_2 BLTextView textView, @o0_2 BLTextView textViewAlias) {
        this.textView = textView;
        this.textViewAlias = textViewAlias;
    }

    @o0_2
    public static BlTextBinding bind(@o0_2 android.view.View rootView) {
        // A null root fails with the message "rootView" instead of at the cast.
        Objects.requireNonNull(rootView, "rootView");
        // No child lookup is done; any other root type throws ClassCastException.
        BLTextView view = (BLTextView) rootView;
        return new BlTextBinding(view, view);
    }

    @o0_2
    public static BlTextBinding inflate(@o0_2 LayoutInflater inflater, @q0 ViewGroup parent, boolean attachToParent) {
        int res = AppResources.LayoutRes.include_bl_text_view;
        // The parent supplies layout params; attaching is done by hand below.
        View view = inflater.inflate(res, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @o0_2
    public static BlTextBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    @Override
    public BLTextView getRoot() {
        // Either field would give the same root instance.
        return textView;
    }
}
