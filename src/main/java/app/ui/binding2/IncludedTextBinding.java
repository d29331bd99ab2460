/*
 * Binds the included_text layout, which is inflated straight into a parent the caller supplies
 * rather than into a new root. The parent itself therefore serves as the binding's root, and the
 * BLTextView is found beneath it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;
import com.noober.background.view.BLTextView;

import java.util.Objects;

public final class IncludedTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final BLTextView textView;

    public IncludedTextBinding(@NonNull View rootView, @NonNull BLTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludedTextBinding bind(@NonNull View rootView) {
        int viewId = AppResources.IdRes.included_text_view;
        // The view with this id must be a BLTextView; the typed lookup fails with
        // ClassCastException for another class.
        BLTextView textView = ViewBindings.findChildViewById(rootView, viewId);
        if (textView != null) {
            return new IncludedTextBinding(rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static IncludedTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Unlike the other bindings here, there is no detached form: parent is required and
        // checked for null first.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, so bind is given parent,
        // not a separate root.
        inflater.inflate(AppResources.LayoutRes.included_text, parent);
        return bind(parent);
    }
}
