/*
 * Binds the web_page layout: a ConstraintLayout root with an ImageView, an included layout wrapped
 * by ContentButtonBinding, a ProgressBar and a WebView from the com.tencent.smtt.sdk package. bind
 * looks up each in turn, binds the included layout through its own binding class, and throws a
 * NullPointerException naming the first id it cannot find. The inflate methods create the tree and
 * return through bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;

import app.config.AppResources.IdRes;
import app.config.AppResources.LayoutRes;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ContentButtonBinding contentButton;

    @NonNull
    public final WebView webView;

    /**
     * Order is root, image, included binding, progress bar, web view, which differs from the field
     * declaration order.
     */
    public WebPageBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView,
            @NonNull ContentButtonBinding contentButtonBinding,
            @NonNull ProgressBar progressBar,
            @NonNull WebView webView) {
        this.root = constraintLayout;
        this.mainImage = imageView;
        this.contentButton = contentButtonBinding;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View view) {
        // i is reassigned before each lookup; if progressBar is absent, i holds IdRes.progressBar
        // at the throw and its name is reported.
        int i = IdRes.mainImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = IdRes.contentButton;
            View includeView = ViewBindings.findChildViewById(view, i);
            if (includeView != null) {
                // included layout gets its own binding
                ContentButtonBinding contentButton = ContentButtonBinding.bind(includeView);
                i = IdRes.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                if (progressBar != null) {
                    i = IdRes.webView;
                    // This lookup runs only after the included binding succeeded, so a failure
                    // inside ContentButtonBinding.bind surfaces before the web view is checked.
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
                    if (webView != null) {
                        // The view passed in must be a ConstraintLayout, otherwise this cast
                        // throws ClassCastException.
                        return new WebPageBinding((ConstraintLayout) view, imageView, contentButton, progressBar, webView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static WebPageBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false returns the new page root for bind, while a non-null parent still
        // supplies layout params.
        View inflate = layoutInflater.inflate(LayoutRes.web_page, viewGroup, false);
        // When z is true the parent must be non-null for addView to succeed.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
