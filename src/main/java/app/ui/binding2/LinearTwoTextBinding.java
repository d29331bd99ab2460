/*
 * Inflates or wraps the linear_two_text layout and exposes its LinearLayout root plus two
 * TextViews. bind casts the root first, then looks up the two texts in order and throws naming the
 * first one missing. The cast root is stored as both rootView and contentLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class LinearTwoTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the one cast root for both.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public LinearTwoTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
                                @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearTwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only. When attachToParent is true it must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(AppResources.LayoutRes.linear_two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTwoTextBinding bind(@NonNull View rootView) {
        // Casting up front means a root that is not a LinearLayout fails with ClassCastException
        // before either lookup runs.
        LinearLayout contentLayout = (LinearLayout) rootView;
        int id = AppResources.IdRes.linear_first_text;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = AppResources.IdRes.linear_second_text;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                return new LinearTwoTextBinding((LinearLayout) rootView, contentLayout, firstText, secondText);
            }
        }
        // id holds linear_first_text if the first lookup failed, or linear_second_text if only the
        // second did. Its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
