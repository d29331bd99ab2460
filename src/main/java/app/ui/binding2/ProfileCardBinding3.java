/*
 * Binds the profile_card layout, a ConstraintLayout root holding a nested ConstraintLayout, two
 * images and six text views. bind resolves inner_layout first, then casts the root, then checks
 * each image and text in turn, stopping at the first absent id. Only a complete set produces a
 * binding. The root view is stored twice, in rootView and in rootLayout, so both fields refer to
 * the same object. inflate builds the tree and always finishes through bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class ProfileCardBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout innerLayout;

    /**
     * bind sets this from the same object as rootView, not from a separate child lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView firstCardImage;

    @NonNull
    public final TextView firstCardText;

    @NonNull
    public final TextView secondCardText;

    @NonNull
    public final TextView thirdCardText;

    @NonNull
    public final TextView fourthCardText;

    @NonNull
    public final TextView fifthCardText;

    @NonNull
    public final TextView sixthCardText;

    @NonNull
    public final ImageView secondCardImage;

    public ProfileCardBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout innerLayout, @NonNull ConstraintLayout rootLayout, @NonNull ImageView firstCardImage, @NonNull TextView firstCardText, @NonNull TextView secondCardText, @NonNull TextView thirdCardText, @NonNull TextView fourthCardText, @NonNull TextView fifthCardText, @NonNull TextView sixthCardText, @NonNull ImageView secondCardImage) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.rootLayout = rootLayout;
        this.firstCardImage = firstCardImage;
        this.firstCardText = firstCardText;
        this.secondCardText = secondCardText;
        this.thirdCardText = thirdCardText;
        this.fourthCardText = fourthCardText;
        this.fifthCardText = fifthCardText;
        this.sixthCardText = sixthCardText;
        this.secondCardImage = secondCardImage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProfileCardBinding3 bind(@NonNull View rootView) {
        int viewId = AppResources.IdRes.inner_layout;
        ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (innerLayout != null) {
            // The cast runs once inner_layout is found and before the remaining lookups. A root
            // that is not a ConstraintLayout therefore throws ClassCastException here, before the
            // images and texts are searched.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // Each step overwrites viewId before its search. If, say, fifth_card_text is missing,
            // viewId already holds fifth_card_text when control falls to the throw, and
            // sixth_card_text and second_card_image are skipped.
            viewId = AppResources.IdRes.first_card_image;
            ImageView firstCardImage = ViewBindings.findChildViewById(rootView, viewId);
            if (firstCardImage != null) {
                viewId = AppResources.IdRes.first_card_text;
                TextView firstCardText = ViewBindings.findChildViewById(rootView, viewId);
                if (firstCardText != null) {
                    viewId = AppResources.IdRes.second_card_text;
                    TextView secondCardText = ViewBindings.findChildViewById(rootView, viewId);
                    if (secondCardText != null) {
                        viewId = AppResources.IdRes.third_card_text;
                        TextView thirdCardText = ViewBindings.findChildViewById(rootView, viewId);
                        if (thirdCardText != null) {
                            viewId = AppResources.IdRes.fourth_card_text;
                            TextView fourthCardText = ViewBindings.findChildViewById(rootView, viewId);
                            if (fourthCardText != null) {
                                viewId = AppResources.IdRes.fifth_card_text;
                                TextView fifthCardText = ViewBindings.findChildViewById(rootView, viewId);
                                if (fifthCardText != null) {
                                    viewId = AppResources.IdRes.sixth_card_text;
                                    TextView sixthCardText = ViewBindings.findChildViewById(rootView, viewId);
                                    if (sixthCardText != null) {
                                        viewId = AppResources.IdRes.second_card_image;
                                        ImageView secondCardImage = ViewBindings.findChildViewById(rootView, viewId);
                                        if (secondCardImage != null) {
                                            // rootLayout is passed twice, once as the root and
                                            // once for the rootLayout field.
                                            return new ProfileCardBinding3(rootLayout, innerLayout, rootLayout, firstCardImage, firstCardText, secondCardText, thirdCardText, fourthCardText, fifthCardText, sixthCardText, secondCardImage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here; getResourceName turns the stored id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ProfileCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params from it.
        // Attaching happens below only when asked, and then parent must not be null.
        View root = inflater.inflate(AppResources.LayoutRes.profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
