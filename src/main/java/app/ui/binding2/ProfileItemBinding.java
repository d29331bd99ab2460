/*
 * Binds the profile_item layout, a ConstraintLayout root holding two ImageViews, a PortraitView
 * and three TextViews. bind finds the six children in order: cover image, tag image, portrait,
 * nickname, description, time. It returns a binding only when all exist, otherwise throwing a
 * NullPointerException with the missing id's resource name. The inflate methods create the view
 * tree and pass its root to bind.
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

import com.garrovia.chat.common.view.PortraitView;

import app.config.AppResources.IdRes;
import app.config.AppResources.LayoutRes;

public final class ProfileItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView tagImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final PortraitView portraitView;

    /**
     * The PortraitView sits third in the argument list, between the two images and the three text
     * views.
     */
    public ProfileItemBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull PortraitView portraitView,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3) {
        this.root = constraintLayout;
        this.coverImage = imageView;
        this.tagImage = imageView2;
        this.portraitView = portraitView;
        this.nicknameText = textView;
        this.descText = textView2;
        this.timeText = textView3;
    }

    @NonNull
    public static ProfileItemBinding bind(@NonNull View view) {
        // i is reassigned before every lookup; if nicknameText is missing, the three earlier
        // lookups succeeded, i holds IdRes.nicknameText, and that name ends up in the message.
        int i = IdRes.coverImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = IdRes.tagImage;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = IdRes.portraitView;
                // The cast throws ClassCastException if the view with this id is not a
                // PortraitView.
                PortraitView portraitView = (PortraitView) ViewBindings.findChildViewById(view, i);
                if (portraitView != null) {
                    i = IdRes.nicknameText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = IdRes.descText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = IdRes.timeText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                // Reached only when all six lookups succeeded; the view passed in
                                // must be a ConstraintLayout.
                                return new ProfileItemBinding((ConstraintLayout) view, imageView, imageView2, portraitView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This is the no-parent form: no parent layout params are applied and nothing is attached.
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static ProfileItemBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the returned view the new root for bind; when z is true the
        // parent must be non-null for the addView below.
        View inflate = layoutInflater.inflate(LayoutRes.profile_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
