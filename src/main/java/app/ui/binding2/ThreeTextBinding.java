/*
 * Gives typed access to the three_text layout: a LinearLayout root with label, content_text and
 * extra_text TextViews beneath it. The inflate overloads create the layout and pass its root to
 * bind. bind resolves the three texts by id and returns an instance, or throws a
 * NullPointerException naming the first missing id. Both rootView and container refer to the same
 * root LinearLayout.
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

public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView contentText;

    /**
     * Not looked up by id: bind fills it with the root view itself, so container and rootView are
     * the same object.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView extraText;

    /**
     * rootView and linearLayout both receive the root from bind; passing two different layouts
     * here would be accepted with no check.
     */
    public ThreeTextBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
            @NonNull TextView contentText, @NonNull LinearLayout linearLayout, @NonNull TextView extraText) {
        this.rootView = rootView;
        this.label = label;
        this.contentText = contentText;
        this.container = linearLayout;
        this.extraText = extraText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.IdRes.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = AppResources.IdRes.content_text;
                TextView contentText = ViewBindings.findChildViewById(rootView, id);
                if (contentText != null) {
                    // The cast happens between two lookups. If the root is not a LinearLayout,
                    // ClassCastException is thrown before extra_text is searched, so an absent
                    // extra_text would not be reported in that case.
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    id = AppResources.IdRes.extra_text;
                    TextView extraText = ViewBindings.findChildViewById(rootView, id);
                    if (extraText != null) {
                        // The root is passed twice, once as rootView and once as container.
                        return new ThreeTextBinding(linearLayout, label, contentText, linearLayout, extraText);
                    }
                }
            }
            break missingId;
        }
        // id names the view that came back null; label, content_text and extra_text are checked in
        // that order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives a detached tree with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attach is false in the inflater call; attaching happens next, so attachToRoot true needs
        // a non-null root.
        View view = inflater.inflate(AppResources.LayoutRes.three_text, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
