/*
 * Binds the single_view layout, whose root is the only view exposed. bind accepts any View type,
 * with no cast or child lookup. inflate builds the view detached before optionally adding it to
 * the parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import feed.detail.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SingleViewBinding implements ViewBinding {
    @NonNull
    public final View root;

    public SingleViewBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SingleViewBinding bind(@NonNull View rootView) {
        // This is the only failure case: a null root throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SingleViewBinding(rootView);
    }

    @NonNull
    public static SingleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing parent with false keeps its layout params while leaving attachment to the
        // addView below.
        View root = inflater.inflate(AppResources.LayoutIds.single_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
