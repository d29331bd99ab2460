/*
 * Binds a ConstraintLayout root to an image, a NestedScrollView, a RecyclerView and two TextViews
 * found inside it. inflate and inflateAndAttach build the constraintScroll layout and pass its
 * root to bind. bind looks up the five children in a fixed order and either constructs the binding
 * or throws, naming the first id it could not find. Callers then set content directly on the views
 * exposed as final public fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.AppResources;

public final class ConstraintScrollBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public ConstraintScrollBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
            @NonNull NestedScrollView scrollView, @NonNull RecyclerView list, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.root = root;
        this.image = image;
        this.scrollView = scrollView;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintScrollBinding bind(@NonNull View rootView) {
        // Lookups run scrollImage, scrollView, scrollList, scrollTitleText, scrollSubtitleText,
        // each nested inside the previous success. For example, if scrollView is found but
        // scrollList is not, id still holds scrollList when control reaches the throw, so the
        // message names scrollList.
        int id = AppResources.IdRes.scrollImage;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = AppResources.IdRes.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView != null) {
                id = AppResources.IdRes.scrollList;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = AppResources.IdRes.scrollTitleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = AppResources.IdRes.scrollSubtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            // The root cast requires the layout's top-level view to be a
                            // ConstraintLayout; anything else fails with ClassCastException after
                            // all five lookups succeed.
                            return new ConstraintScrollBinding((ConstraintLayout) rootView, image, scrollView, list,
                                    titleText, subtitleText);
                        }
                    }
                }
            }
        }
        // This line is reached only after some lookup returned null. getResourceName turns the
        // numeric id into its resource name so the message is readable.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ConstraintScrollBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the root is added to parent only through the
        // explicit addView. Passing a null parent with attachToParent true makes that call fail.
        View root = inflater.inflate(AppResources.LayoutRes.constraintScroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // inflate passes a null parent, so no layout params are generated from the root's own
        // layout attributes at inflation time, and the view is not attached anywhere.
        return inflateAndAttach(inflater, null, false);
    }

}
