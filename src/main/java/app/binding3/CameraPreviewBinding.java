/*
 * Gives typed access to the children of one inflated layout with a RelativeLayout root: an image,
 * an effects view, a texture view and a title bar. Both inflate overloads end in bind, which can
 * also be called on a view inflated elsewhere. bind resolves the four children in a fixed order
 * and throws on the first one that is absent, so a binding it returns never holds a null field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.ui.FaceUnityEffectsView;
import com.garrovia.chat.common.widget.BaseTitleBar;

import app.R;

public final class CameraPreviewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FaceUnityEffectsView effectsView;

    @NonNull
    public final TextureView textureView;

    @NonNull
    public final BaseTitleBar titleBar;

    public CameraPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView, @NonNull FaceUnityEffectsView effectsView, @NonNull TextureView textureView, @NonNull BaseTitleBar titleBar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.effectsView = effectsView;
        this.textureView = textureView;
        this.titleBar = titleBar;
    }

    // Looks up every required child view; the id of the first missing one is reported.
    @NonNull
    public static CameraPreviewBinding bind(@NonNull View rootView) {
        // `id` is set just before each lookup, so when a lookup returns null it still names that
        // view; with the image found but the effects view absent, the exception reports R.id.K7.
        int id = R.id.n6;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.K7;
            FaceUnityEffectsView effectsView = (FaceUnityEffectsView)ViewBindings.findChildViewById(rootView, id);
            if (effectsView != null) {
                id = R.id.lm;
                TextureView textureView = (TextureView)ViewBindings.findChildViewById(rootView, id);
                if (textureView != null) {
                    id = R.id.sm;
                    BaseTitleBar titleBar = (BaseTitleBar)ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        // The root is cast only after every child is found, so a missing child is
                        // reported before a root of the wrong type would raise ClassCastException.
                        return new CameraPreviewBinding((RelativeLayout)rootView, imageView, effectsView, textureView, titleBar);
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }
    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, which bind needs; parent still supplies layout params, and attaching is
        // done by hand below.
        View view = inflater.inflate(R.layout.q0, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
