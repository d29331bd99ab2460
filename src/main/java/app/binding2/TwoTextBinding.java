/*
 * Binds the two-text layout, a ConstraintLayout root with two TextViews. inflate hands the
 * inflated root to bind, which finds the first TextView under the tvState id and the second under
 * the tvTitle id. bind then builds the binding or throws naming whichever id was missing first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feed.detail.AppResources;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    public TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFirst,
            @NonNull TextView tvSecond) {
        this.rootView = rootView;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent informs layout params only, so the inflater returns the inflated root rather than
        // the parent. Attaching follows manually and needs a non-null parent when requested.
        View root = inflater.inflate(AppResources.LayoutIds.twoText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.tvState;
        // A null lookup breaks out with id still pointing at the searched id. For example, a tree
        // with tvState but no tvTitle throws naming tvTitle. On success the root is cast to
        // ConstraintLayout.
        missingId: {
            TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvFirst == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTitle;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }

            return new TwoTextBinding((ConstraintLayout) rootView, tvFirst, tvSecond);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
