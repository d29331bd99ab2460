/*
 * Binds the list_item layout: a LinearLayout root with a BLView background, three ImageViews and
 * three TextViews. bind resolves all seven children in a fixed sequence and constructs the binding
 * only when every one is present. A missing id ends the chain and is reported in a
 * NullPointerException. inflate and inflateAttached both produce the root view and then defer to
 * bind, so every instance they return has passed the same checks.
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

import com.noober.background.view.BLView;

import app.config.AppResources.IdRes;
import app.config.AppResources.LayoutRes;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final BLView backgroundView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final ImageView extraImage;

    @NonNull
    public final ImageView markImage;

    @NonNull
    public final TextView contentText;

    /**
     * Arguments are the root, the background view, the three images in main, extra, mark order,
     * then content, subtitle and action text; the text order differs from the field order.
     */
    public ListItemBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull BLView bLView,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3) {
        this.root = linearLayout;
        this.backgroundView = bLView;
        this.mainImage = imageView;
        this.extraImage = imageView2;
        this.markImage = imageView3;
        this.contentText = textView;
        this.subtitleText = textView2;
        this.actionText = textView3;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View view) {
        // Seven lookups follow, each reassigning i first; for example, a missing markImage leaves
        // i equal to IdRes.markImage when the throw runs.
        int i = IdRes.backgroundView;
        BLView bLView = (BLView) ViewBindings.findChildViewById(view, i);
        if (bLView != null) {
            i = IdRes.mainImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = IdRes.extraImage;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = IdRes.markImage;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView3 != null) {
                        i = IdRes.contentText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = IdRes.subtitleText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = IdRes.actionText;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    // Only the root is cast here; a root of any type other than
                                    // LinearLayout throws ClassCastException.
                                    return new ListItemBinding((LinearLayout) view, bLView, imageView, imageView2, imageView3, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException instead if i is not a known resource
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false means the returned view is the new list item root rather than the
        // parent, so bind searches the right tree.
        View inflate = layoutInflater.inflate(LayoutRes.list_item, viewGroup, false);
        // When z is true the parent must be non-null, or addView fails.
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
