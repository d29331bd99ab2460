/*
 * Binds the image_text_row layout, a LinearLayout root with one image and one label, checking
 * row_image and then label_text and throwing on the first one missing. The constructor's parameter
 * names differ from its fields: rowImage is stored in iconImage and labelText in label.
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

import app.config.AppResources;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView label;

    public ImageTextRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView rowImage, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = rowImage;
        this.label = labelText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        int viewId = AppResources.IdRes.row_image;
        // The lookup searches below rootView; a null result means the layout has no row_image, so
        // control skips to the throw.
        ImageView rowImage = ViewBindings.findChildViewById(rootView, viewId);
        if (rowImage != null) {
            viewId = AppResources.IdRes.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, viewId);
            if (labelText != null) {
                // The root is cast to LinearLayout only here; any other root type throws
                // ClassCastException.
                return new ImageTextRowBinding((LinearLayout) rootView, rowImage, labelText);
            }
        }
        // Example: with row_image present and label_text absent, viewId already holds label_text,
        // so the message reports that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from it;
        // attachToParent true then needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.image_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
