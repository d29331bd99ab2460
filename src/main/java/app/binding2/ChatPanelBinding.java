/*
 * Wraps an inflated chat-panel layout whose root is a PanelSwitchLayout. It exposes the input,
 * emoji, more-button, panel and send/cancel views as final fields. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing view to bind. Both routes end
 * in bind, which looks up each child once and hands the results to the constructor. If a required
 * child is absent, bind stops at the first one and throws, so a returned binding has every field
 * set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.garrovia.chat.common.view.CusContentContainer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import feed.detail.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatPanelBinding implements ViewBinding {
  @NonNull
  public final PanelSwitchLayout rootView;

  @NonNull
  public final CusContentContainer contentContainer;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final FrameLayout emojiLayout;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final PanelSwitchLayout switchLayout;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView cancelText;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each
   * argument is non-null.
   */
  public ChatPanelBinding(@NonNull PanelSwitchLayout rootView,
      @NonNull CusContentContainer contentContainer, @NonNull EditText inputEditText,
      @NonNull FrameLayout emojiLayout, @NonNull ImageView emojiButton,
      @NonNull ImageView moreButton, @NonNull PanelContainer panelContainer,
      @NonNull PanelView panelView, @NonNull PanelSwitchLayout switchLayout,
      @NonNull TextView sendText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.inputEditText = inputEditText;
    this.emojiLayout = emojiLayout;
    this.emojiButton = emojiButton;
    this.moreButton = moreButton;
    this.panelContainer = panelContainer;
    this.panelView = panelView;
    this.switchLayout = switchLayout;
    this.sendText = sendText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public PanelSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params built from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which is what bind
    // needs. A non-null parent still lets the inflater build layout params for it, and attaching
    // is then done by hand below.
    View root = inflater.inflate(AppResources.LayoutIds.chatPanel, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPanelBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and the first null leaves id holding that child's id. For
    // example, if emojiButton is absent, moreButton and the later children are never searched, and
    // the message names the emojiButton id.
    missingId: {
      id = AppResources.ViewIds.contentContainer;
      // findChildViewById is generic, so a child with this id but of another class throws
      // ClassCastException at this assignment rather than reaching the null check.
      CusContentContainer contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.inputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.emojiLayout;
      FrameLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.emojiButton;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.panelContainer;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.panelView;
      PanelView panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      // The root itself is not looked up. This cast throws ClassCastException if bind is given a
      // view that is not a PanelSwitchLayout, and it runs only after the earlier lookups have
      // succeeded.
      PanelSwitchLayout switchLayout = (PanelSwitchLayout) rootView;

      id = AppResources.ViewIds.sendText;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and switchLayout refer to one object.
      return new ChatPanelBinding((PanelSwitchLayout) rootView, contentContainer, inputEditText, emojiLayout, emojiButton, moreButton, panelContainer, panelView, switchLayout, sendText, cancelText);
    }
    // getResourceName gives the id in its "package:type/entry" form, which is what the exception
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
