/*
 * Binds a layout rooted at a ConstraintLayout that holds one text view. inflate loads it detached,
 * optionally adds it to the parent, and returns bind's result, which fails if the text_view id is
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 与 include_text_only_view.xml（layout 根）匹配的独立 ViewBinding。
 */
public final class TextOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textView;

    public TextOnlyBinding(@NonNull ConstraintLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    public static TextOnlyBinding bind(@NonNull android.view.View rootView) {
        // 解析字段并校验存在性
        int id; // 用于错误提示中的资源名称解析
        TextView text = (TextView) ViewBindings.findChildViewById(rootView,
                id = AppResources.IdRes.text_view);
        if (text == null) {
            // The exception names the missing resource, resolved from the id assigned in the
            // lookup above.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
        return new TextOnlyBinding((ConstraintLayout) rootView, text);
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root, not the parent, is returned, since attachToRoot is false. addView
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(AppResources.LayoutRes.include_text_only_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
