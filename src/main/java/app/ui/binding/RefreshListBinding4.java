/*
 * Binds the refresh-list layout: a ConstraintLayout root with a button, a LinearLayout container,
 * an included text-button layout, a RecyclerView, a SmartRefreshLayout, a BaseTitleBar and a text
 * view. One child is wrapped in its own TextButtonBinding, so bind both resolves ids on this root
 * and delegates to that nested binding's bind. inflate and bind share one flow: look up each id in
 * a fixed order, stop at the first missing one and throw with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.AppResources;

import app.ui.binding2.TextButtonBinding;

public final class RefreshListBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout container;

    /**
     * Holds a nested binding for the included layout, not the raw View found under
     * text_button_include.
     */
    @NonNull
    public final TextButtonBinding includedLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView textView;

    public RefreshListBinding4(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull LinearLayout container, @NonNull TextButtonBinding includedLayout,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull BaseTitleBar titleBar, @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters at inflation. Attaching is left to addView
        // so that bind gets the layout root itself.
        View root = inflater.inflate(AppResources.Layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding4 bind(@NonNull View rootView) {
        // Resolves each required child in turn; the first missing id ends the lookup.
        int id;
        missingId: {
            id = AppResources.IdRes.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = AppResources.IdRes.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = AppResources.IdRes.text_button_include;
            // The included layout is first looked up as a plain View under text_button_include. It
            // is only then handed to TextButtonBinding.bind.
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // The nested binding is built right after the include is found, before recycler_view
            // and the later ids are checked. Its result, not the View, is what the includedLayout
            // field stores.
            TextButtonBinding binding_includedLayout = TextButtonBinding.bind(includedLayout);

            id = AppResources.IdRes.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.IdRes.refresh_layout;
            // The fixed order decides which id the error names. With recycler_view and
            // refresh_layout both absent, only recycler_view is reported.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = AppResources.IdRes.refresh_list_text;
            // The text view is the last lookup, so reaching the constructor means all seven
            // children were found.
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Casting to ConstraintLayout makes a root of any other type fail with
            // ClassCastException after the lookups succeed.
            return new RefreshListBinding4((ConstraintLayout) rootView, button, container,
                    binding_includedLayout, recyclerView, refreshLayout, titleBar, textView);
        }
        // id still holds the value set by the step that broke out, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
