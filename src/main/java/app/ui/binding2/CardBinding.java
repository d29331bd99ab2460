/*
 * Gives typed access to the card layout, whose root is a BLLinearLayout from the noober background
 * library holding a BLView, two ImageViews, a BLTextView and two TextViews. inflate delegates to
 * inflateAttached with no parent, and inflateAttached inflates, optionally adds the view to the
 * parent, then calls bind. bind resolves the six children in a fixed order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException whose message carries the
 * resource name of the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

import app.config.AppResources.IdRes;
import app.config.AppResources.LayoutRes;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final BLLinearLayout root;

    @NonNull
    public final BLTextView labelText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final BLView backgroundView;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final ImageView extraImage;

    /**
     * The constructor order is root, background view, both images, then the three text views,
     * which differs from the field declaration order; callers passing views positionally must
     * follow this signature.
     */
    public CardBinding(
            @NonNull BLLinearLayout bLLinearLayout,
            @NonNull BLView bLView,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull BLTextView bLTextView,
            @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.root = bLLinearLayout;
        this.backgroundView = bLView;
        this.mainImage = imageView;
        this.extraImage = imageView2;
        this.labelText = bLTextView;
        this.infoText = textView;
        this.actionText = textView2;
    }

    @NonNull
    public static CardBinding bind(@NonNull View view) {
        // Each lookup reassigns i first; if, say, mainImage is absent, i still holds
        // IdRes.mainImage when control falls through to the throw, so the message names that id.
        int i = IdRes.backgroundView;
        BLView bLView = (BLView) ViewBindings.findChildViewById(view, i);
        if (bLView != null) {
            i = IdRes.mainImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = IdRes.extraImage;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = IdRes.labelText;
                    BLTextView bLTextView = (BLTextView) ViewBindings.findChildViewById(view, i);
                    if (bLTextView != null) {
                        i = IdRes.infoText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = IdRes.actionText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // Casting the root to BLLinearLayout fails with ClassCastException
                                // if the layout root is another type.
                                return new CardBinding((BLLinearLayout) view, bLView, imageView, imageView2, bLTextView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout attributes are not turned into layout params, and
        // nothing is attached.
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static CardBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the call returns the new card root itself, which is what bind
        // needs; attaching is done separately below and requires a non-null parent when z is true.
        View inflate = layoutInflater.inflate(LayoutRes.card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return this.root;
    }
}
