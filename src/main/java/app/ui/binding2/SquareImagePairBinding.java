package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.config.AppResources;
import c4.c_2;
import com.garrovia.chat.common.view.SquareImageView;
import g.o0_2;
import g.q0;

import java.util.Objects;

/**
 * 与 item_square_image_alias_view.xml（layout 根）匹配的独立 ViewBinding。
 * 由于根节点即 SquareImageView，这里用同一实例同时提供 imageView 与 imageViewAlias 字段名。
 */
public final class SquareImagePairBinding implements c_2 {

    @o0_2
    public final SquareImageView imageView;
    @o0_2
    public final SquareImageView imageViewAlias;

    public SquareImagePairBinding(@o0_2 SquareImageView imageView, @o0_2 SquareImageView imageViewAlias) {
        this.imageView = imageView;
        this.imageViewAlias = imageViewAlias;
    }

    @o0_2
    public static SquareImagePairBinding bind(@o0_2 android.view.View rootView) {
        // A null root fails here with the message "rootView" instead of at the cast.
        Objects.requireNonNull(rootView, "rootView");
        // There are no children to look up; a root of any other type throws ClassCastException.
        SquareImageView view = (SquareImageView) rootView;
        return new SquareImagePairBinding(view, view);
    }

    @o0_2
    public static SquareImagePairBinding inflate(@o0_2 LayoutInflater inflater, @q0 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; adding it to the parent happens below, only
        // when asked.
        View view = inflater.inflate(AppResources.LayoutRes.item_square_image_alias_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @o0_2
    public static SquareImagePairBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    @Override
    public SquareImageView getRoot() {
        // imageView and imageViewAlias are the same object, so returning either gives the root.
        return imageView;
    }
}
