/*
 * Binds the linear_item layout, whose LinearLayout root holds two text views, an image and two
 * more text views. bind checks five children by id. The container field is not looked up but set
 * to the root view itself, so root and container always refer to the same object. A child that
 * cannot be found raises a NullPointerException naming its id, and the inflate methods go through
 * inflateAttached into bind.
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

import app.config.AppResources.IdRes;
import app.config.AppResources.LayoutRes;

public final class LinearItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    /**
     * Both the first and fifth arguments are LinearLayouts; bind passes the same root view for
     * each.
     */
    public LinearItemBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout2,
            @NonNull TextView textView3,
            @NonNull TextView textView4) {
        this.root = linearLayout;
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.mainImage = imageView;
        this.container = linearLayout2;
        this.valueText = textView3;
        this.unitText = textView4;
    }

    @NonNull
    public static LinearItemBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so the throw below can report the one that was missing.
        int i = IdRes.primaryText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = IdRes.secondaryText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = IdRes.mainImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    // the root view is also the container
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = IdRes.valueText;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = IdRes.unitText;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            return new LinearItemBinding(linearLayout, textView, textView2, imageView, linearLayout, textView3, textView4);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id in i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static LinearItemBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the item root that bind expects; adding it
        // to the parent, when z is true, happens next and needs a non-null parent.
        View inflate = layoutInflater.inflate(LayoutRes.linear_item, viewGroup, false);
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
