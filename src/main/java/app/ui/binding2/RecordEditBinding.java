/*
 * Binds the record_edit layout, a LinearLayout root holding ten required children: four text
 * views, two images, an inner LinearLayout, a RecordButton, a TagFlowLayout and a Lottie animation
 * view. bind walks those ten lookups in a fixed nested sequence and constructs the binding only at
 * the innermost level, where all are non-null. Any missing child drops out of the chain to a
 * single throw that reports the id last assigned to i. inflate and inflateAttached build the tree
 * and finish through bind, so both enforce the same ten-view requirement.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrovia.chat.mine.ui.edit.detail.view.RecordButton;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.config.AppResources.IdRes;
import app.config.AppResources.LayoutRes;

public final class RecordEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView startImage;

    @NonNull
    public final ImageView endImage;

    @NonNull
    public final LinearLayout recordContainer;

    @NonNull
    public final RecordButton recordButton;

    @NonNull
    public final TagFlowLayout tagFlowLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LottieAnimationView recordAnimation;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView statusText;

    /**
     * Eleven arguments: the root, then the ten children in the exact order bind finds them, which
     * here matches the field declaration order.
     */
    public RecordEditBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull TextView textView,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull LinearLayout linearLayout2,
            @NonNull RecordButton recordButton,
            @NonNull TagFlowLayout tagFlowLayout,
            @NonNull TextView textView2,
            @NonNull LottieAnimationView lottieAnimationView,
            @NonNull TextView textView3,
            @NonNull TextView textView4) {
        this.root = linearLayout;
        this.titleText = textView;
        this.startImage = imageView;
        this.endImage = imageView2;
        this.recordContainer = linearLayout2;
        this.recordButton = recordButton;
        this.tagFlowLayout = tagFlowLayout;
        this.hintText = textView2;
        this.recordAnimation = lottieAnimationView;
        this.durationText = textView3;
        this.statusText = textView4;
    }

    @NonNull
    public static RecordEditBinding bind(@NonNull View view) {
        // i is reassigned before each of the ten lookups; if, for instance, tagFlowLayout is
        // missing, the first five lookups have succeeded, i holds IdRes.tagFlowLayout, and that
        // name appears in the exception.
        int i = IdRes.titleText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = IdRes.startImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = IdRes.endImage;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = IdRes.recordContainer;
                    // This inner LinearLayout is found by id among the root's descendants and is
                    // stored separately from the root.
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = IdRes.recordButton;
                        // This cast, and the later ones to TagFlowLayout and LottieAnimationView,
                        // require the layout to declare those exact types at these ids, otherwise
                        // a ClassCastException occurs.
                        RecordButton recordButton = (RecordButton) ViewBindings.findChildViewById(view, i);
                        if (recordButton != null) {
                            i = IdRes.tagFlowLayout;
                            TagFlowLayout tagFlowLayout = (TagFlowLayout) ViewBindings.findChildViewById(view, i);
                            if (tagFlowLayout != null) {
                                i = IdRes.hintText;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = IdRes.recordAnimation;
                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                    if (lottieAnimationView != null) {
                                        i = IdRes.durationText;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = IdRes.statusText;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                // Reached only when all ten lookups returned views;
                                                // the root is cast to LinearLayout and passed first.
                                                return new RecordEditBinding((LinearLayout) view, textView, imageView, imageView2, linearLayout, recordButton, tagFlowLayout, textView2, lottieAnimationView, textView3, textView4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // One throw serves every failed lookup, because i always holds the id of the lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RecordEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static RecordEditBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes inflate return the new root rather than the parent, which is
        // the view bind must search.
        View inflate = layoutInflater.inflate(LayoutRes.record_edit, viewGroup, false);
        // A true z needs a non-null parent, since the view is added to it here.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
