/*
 * Binds a layout whose root is a SquareImageView. bind casts the root and passes it for both
 * constructor arguments, so imageView, imageViewAlias and getRoot all yield one object. inflate
 * loads the layout detached and optionally adds it to the parent before binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import com.garrovia.chat.common.view.SquareImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * 与 item_square_image_alias_view.xml（layout 根）匹配的独立 ViewBinding。
 * 由于根节点即 SquareImageView，这里用同一实例同时提供 imageView 与 imageViewAlias 字段名。
 */
public final class SquareImagePairBinding implements ViewBinding {

    @NonNull
    public final SquareImageView imageView;
    @NonNull
    public final SquareImageView imageViewAlias;

    public SquareImagePairBinding(@NonNull SquareImageView imageView, @NonNull SquareImageView imageViewAlias) {
        this.imageView = imageView;
        this.imageViewAlias = imageViewAlias;
    }

    @NonNull
    public static SquareImagePairBinding bind(@NonNull android.view.View rootView) {
        // A null root fails here with a NullPointerException naming rootView, rather than at the
        // cast.
        Objects.requireNonNull(rootView, "rootView");
        SquareImageView view = (SquareImageView) rootView;
        return new SquareImagePairBinding(view, view);
    }

    @NonNull
    public static SquareImagePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the image view itself, while parent supplies
        // layout params. attachToParent with a null parent fails at addView.
        View view = inflater.inflate(AppResources.LayoutRes.item_square_image_alias_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SquareImagePairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public SquareImageView getRoot() {
        return imageView;
    }
}
