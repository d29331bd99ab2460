/*
 * Binds the item_guideline layout, whose ConstraintLayout root holds a Guideline, an image and two
 * text views. inflate builds the tree and hands it to bind. bind finds the children by id, in
 * order, and throws naming the first one that is missing. rootView and contentLayout end up
 * pointing at the same root object, so changes made through either field act on one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class GuidelineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public GuidelineBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
                            @NonNull ImageView image, @NonNull ConstraintLayout contentLayout,
                            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.image = image;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidelineBinding bind(@NonNull View rootView) {
        // A Guideline is a ConstraintLayout helper, but here it is found by id like any other
        // child, so the layout must give it R.id.guideline.
        int id = R.id.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            // R.id.iv_icon is shared with the ivIcon lookup in GridItemBinding.
            id = R.id.iv_icon;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            // Once the image is found, the root is cast to ConstraintLayout. A root of any other
            // type throws ClassCastException at that point, before the subtitle and title are
            // looked up.
            if (image != null) {
                // The root view itself doubles as the content layout.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = R.id.guideline_subtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.guideline_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The single cast root is passed as both the first and the fourth
                        // argument.
                        return new GuidelineBinding(contentLayout, guideline, image, contentLayout, subtitleText, titleText);
                    }
                }
            }
        }
        // id holds whichever lookup last returned null. For example, if guideline_title is absent,
        // the message names guideline_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GuidelineBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // When attachToParent is true, parent must be non-null. The view is added only after
        // inflation, and the binding is built from the same root either way.
        View root = inflater.inflate(R.layout.item_guideline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
