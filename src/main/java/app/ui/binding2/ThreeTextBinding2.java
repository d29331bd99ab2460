/*
 * Inflates or binds a layout with a RelativeLayout root and three text views for left, center and
 * right. Both inflate overloads end in bind, which finds left_text, center_text and right_text in
 * that order and throws naming the first one missing. A returned binding therefore always holds
 * all three.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.config.AppResources;

public final class ThreeTextBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final TextView rightText;

    public ThreeTextBinding2(@NonNull RelativeLayout rootView, @NonNull TextView leftText,
        @NonNull TextView centerText, @NonNull TextView rightText) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeTextBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives layout params from parent while still returning
        // the RelativeLayout root. attachToParent true adds it below and needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.three_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeTextBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            id = AppResources.IdRes.left_text;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            // Each text is searched from the root, so the three may sit at any depth. With
            // duplicate ids, the first match in child order is taken.
            id = AppResources.IdRes.center_text;
            TextView centerText = ViewBindings.findChildViewById(rootView, id);
            if (centerText == null) {
                break missingId;
            }

            id = AppResources.IdRes.right_text;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, so a root of another type throws
            // ClassCastException after all three lookups pass.
            return new ThreeTextBinding2((RelativeLayout) rootView, leftText, centerText, rightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
