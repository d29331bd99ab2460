/*
 * Inflates or wraps the progress layout and exposes its ConstraintLayout root with a constraint
 * Group, two images, a ProgressBar and two texts. bind resolves the six children in a fixed order,
 * from the group first to secondText last, and throws naming the first id that is missing. The
 * root is cast only once all six are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class ProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, a helper whose visibility setting is applied to the views it
     * references.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
                           @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                           @NonNull ProgressBar progressBar, @NonNull TextView firstText,
                           @NonNull TextView secondText) {
        this.rootView = rootView;
        this.group = group;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.progressBar = progressBar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The addView call below throws if attachToParent is
        // true and parent is null.
        View root = inflater.inflate(AppResources.LayoutRes.progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        // Each step writes the next id before its lookup, so when a check fails, id names the view
        // whose lookup failed.
        int id = AppResources.IdRes.progress_group;
        Group group = (Group) ViewBindings.findChildViewById(rootView, id);
        if (group != null) {
            // firstImage uses the shared first_image id, which ImageTextLayoutBinding also uses
            // for its firstImage. The other children here use progress-prefixed ids.
            id = AppResources.IdRes.first_image;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = AppResources.IdRes.progress_second_image;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = AppResources.IdRes.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = AppResources.IdRes.progress_first_text;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (firstText != null) {
                            id = AppResources.IdRes.progress_second_text;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondText != null) {
                                // The ConstraintLayout cast of the root happens only after every
                                // lookup, so a missing child is reported before a wrong root type
                                // would be.
                                return new ProgressBinding((ConstraintLayout) rootView, group, firstImage, secondImage, progressBar, firstText, secondText);
                            }
                        }
                    }
                }
            }
        }
        // For example, when the group, both images and the bar exist but progress_first_text does
        // not, the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
