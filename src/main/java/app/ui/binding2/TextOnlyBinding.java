package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.AppResources;
import c4.c_2;
import g.o0_2;
import g.q0;

/**
 * 与 include_text_only_view.xml（layout 根）匹配的独立 ViewBinding。
 */
public final class TextOnlyBinding implements c_2 {

    @o0_2
    public final ConstraintLayout root;
    @o0_2
    public final TextView textView;

    public TextOnlyBinding(@o0_2 ConstraintLayout root, @o0_2 TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @o0_2
    public static TextOnlyBinding bind(@o0_2 android.view.View rootView) {
        // 解析字段并校验存在性
        int id; // 用于错误提示中的资源名称解析
        TextView text = (TextView) c4.d_2.a(rootView,
                id = AppResources.IdRes.text_view);
        if (text == null) {
            // getResourceName turns the id into its resource name so the message says which view
            // is absent.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root cast runs last, so a missing text view is reported before a wrong root type.
        return new TextOnlyBinding((ConstraintLayout) rootView, text);
    }

    @o0_2
    public static TextOnlyBinding inflate(@o0_2 LayoutInflater inflater, @q0 ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added on request, so the parent only supplies layout params.
        View view = inflater.inflate(AppResources.LayoutRes.include_text_only_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @o0_2
    public static TextOnlyBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
