/*
 * Binds six required children of its layout, in the order checked text view, image, title bar and
 * three text views, and exposes them as final fields. bind looks each one up below the given root
 * and throws on the first that is missing; both inflate overloads inflate the layout and finish in
 * bind. Any binding from bind or inflate therefore has every field set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;

import app.R;

/**
 * Binding for R.layout.activity_teenager_mode: a checked text view, an image, a title bar and three text views under a
 * ConstraintLayout root.
 */
public final class ProfileEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckedTextView checkedTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public ProfileEditBinding(@NonNull ConstraintLayout rootView, @NonNull CheckedTextView checkedTextView, @NonNull ImageView imageView, @NonNull BaseTitleBar titleBar, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.checkedTextView = checkedTextView;
        this.imageView = imageView;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    // Looks up every required child view; the id of the first missing one is reported.
    @NonNull
    public static ProfileEditBinding bind(@NonNull View rootView) {
        // The lookup order is fixed; with the checked text view present but the image under
        // R.id.mb missing, id is R.id.mb when control falls through to the throw, and that is the
        // id reported.
        int id = R.id.i5;
        CheckedTextView checkedTextView = (CheckedTextView)ViewBindings.findChildViewById(rootView, id);
        if (checkedTextView != null) {
            id = R.id.mb;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.sm;
                BaseTitleBar titleBar = (BaseTitleBar)ViewBindings.findChildViewById(rootView, id);
                if (titleBar != null) {
                    id = R.id.In;
                    TextView firstText = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        id = R.id.Jn;
                        TextView secondText = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                            id = R.id.so;
                            TextView thirdText = (TextView)ViewBindings.findChildViewById(rootView, id);
                            if (thirdText != null) {
                                // Root is cast to ConstraintLayout here; a root of another type
                                // raises ClassCastException even though all children were found.
                                return new ProfileEditBinding((ConstraintLayout)rootView, checkedTextView, imageView, titleBar, firstText, secondText, thirdText);
                            }
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }
    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root; bind requires exactly
        // that root.
        View view = inflater.inflate(R.layout.activity_teenager_mode, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, in which case parent must be non-null.
            parent.addView(view);
        }

        return bind(view);
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Return type is narrowed from View to ConstraintLayout, letting callers use
        // layout-specific methods without a cast.
        return this.rootView;
    }
}
