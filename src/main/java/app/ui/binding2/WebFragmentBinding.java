/*
 * Gives typed access to the web_fragment layout: a RelativeLayout root with a nested content
 * button layout, a ProgressBar, a BaseTitleBar and a WebView. bind finds the content button view
 * and binds it through ContentButtonBinding.bind, then looks up the other three children. The
 * inflate overloads inflate the layout and delegate to bind, and a missing id ends the lookups
 * with a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.widget.BaseTitleBar;
import com.tencent.smtt.sdk.WebView;

import app.config.AppResources;

public final class WebFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * A nested binding, not a view, built by ContentButtonBinding.bind from the child with id
   * content_button.
   */
  @NonNull
  public final ContentButtonBinding contentButton;

  @NonNull
  public final WebView webView;

  public WebFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentButtonBinding contentButton, @NonNull ProgressBar progressBar,
      @NonNull BaseTitleBar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentButton = contentButton;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = AppResources.id.content_button;
      // Looked up as a plain View because it is only handed on to the nested binding's bind.
      View contentButton = ViewBindings.findChildViewById(rootView, id);
      if (contentButton == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // before progress_bar, title_bar or web_view are checked.
      ContentButtonBinding binding_contentButton = ContentButtonBinding.bind(contentButton);

      id = AppResources.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AppResources.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The nested binding goes in the second parameter slot, after the RelativeLayout root,
      // matching the constructor's order.
      return new WebFragmentBinding((RelativeLayout) rootView, binding_contentButton, progressBar,
          titleBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
