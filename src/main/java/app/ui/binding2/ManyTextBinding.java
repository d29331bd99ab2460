/*
 * Inflates or wraps the many_text layout and exposes its ConstraintLayout root, three nested
 * ConstraintLayouts, one ImageView and ten TextViews. bind looks up the fourteen children strictly
 * in order: the layouts, then the image, then text1 through text10. Each lookup runs only if every
 * earlier one succeeded. The first missing view ends the search and its id is reported in a
 * NullPointerException. Otherwise the root is cast and all fifteen views go to the constructor, so
 * every field of a returned binding is non-null.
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

public final class ManyTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by id among the root's descendants rather than taken from the root itself; the same
     * holds for secondLayout and thirdLayout.
     */
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;
    /**
     * Resolved with the shared image id, the same resource id that ImageTextBinding uses for its
     * firstImage.
     */
    @NonNull
    public final ImageView image;
    /**
     * text1 through text10 match the ids text1 through text10 one for one. Renaming or reordering
     * these fields must keep the id used in each lookup step in line with them.
     */
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;
    @NonNull
    public final TextView text7;
    @NonNull
    public final TextView text8;
    @NonNull
    public final TextView text9;
    @NonNull
    public final TextView text10;

    /**
     * Argument order matters: of the fifteen parameters, ten are TextView. Swapping two text
     * arguments still compiles but stores each view in the other's field.
     */
    public ManyTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstLayout,
                           @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
                           @NonNull ImageView image, @NonNull TextView text1,
                           @NonNull TextView text2, @NonNull TextView text3,
                           @NonNull TextView text4, @NonNull TextView text5,
                           @NonNull TextView text6, @NonNull TextView text7,
                           @NonNull TextView text8, @NonNull TextView text9,
                           @NonNull TextView text10) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManyTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attaching is done by hand afterwards and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.many_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManyTextBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and never after a failure, so at the throw it names
        // the view that was not found.
        int id = AppResources.IdRes.first_layout;
        ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstLayout != null) {
            id = AppResources.IdRes.second_layout;
            ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLayout != null) {
                id = AppResources.IdRes.third_layout;
                ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (thirdLayout != null) {
                    // The image lookup runs only after all three layouts were found, so a missing
                    // firstLayout is the one reported even if the image is also missing.
                    id = AppResources.IdRes.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        // Text views are checked in numeric order. With text4 and text7 both
                        // absent, the search stops at text4 and only text4 is reported.
                        id = AppResources.IdRes.text1;
                        TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (text1 != null) {
                            id = AppResources.IdRes.text2;
                            TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (text2 != null) {
                                id = AppResources.IdRes.text3;
                                TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (text3 != null) {
                                    id = AppResources.IdRes.text4;
                                    TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (text4 != null) {
                                        id = AppResources.IdRes.text5;
                                        TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (text5 != null) {
                                            id = AppResources.IdRes.text6;
                                            TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (text6 != null) {
                                                id = AppResources.IdRes.text7;
                                                TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (text7 != null) {
                                                    id = AppResources.IdRes.text8;
                                                    TextView text8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (text8 != null) {
                                                        id = AppResources.IdRes.text9;
                                                        TextView text9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (text9 != null) {
                                                            id = AppResources.IdRes.text10;
                                                            TextView text10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (text10 != null) {
                                                                // The root is cast only here, after all fourteen
                                                                // lookups have succeeded. A root that is not a
                                                                // ConstraintLayout and also lacks a child therefore
                                                                // reports the missing view, not a
                                                                // ClassCastException.
                                                                return new ManyTextBinding((ConstraintLayout) rootView, firstLayout, secondLayout, thirdLayout, image, text1, text2, text3, text4, text5, text6, text7, text8, text9, text10);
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
                    }
                }
            }
        }
        // Reached by falling through any failed check. The message is the fixed prefix plus the
        // resource name of the current id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
