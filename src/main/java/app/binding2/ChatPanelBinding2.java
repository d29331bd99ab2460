/*
 * Holds typed references to the chat screen layout R.layout.activity_chat: its ConstraintLayout
 * root and thirteen child views, so callers don't repeat id lookups. Either inflate method builds
 * the layout and passes its root to bind. A caller can also call bind directly on a view inflated
 * elsewhere. bind finds each required child by id and only then calls the constructor, so a
 * missing view fails at bind time with a NullPointerException, not later at first use. The fields
 * are final and never change after construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.garrovia.chat.common.view.CusContentContainer;
import com.garrovia.chat.common.view.RefreshEmptyRecyclerView;
import com.garrovia.chat.common.widget.BaseTitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feed.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ViewBinding, so getRoot gives the one view a caller hands to the window or container
 * that shows this screen.
 */
public final class ChatPanelBinding2 implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a layout with another root type fails there
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CusContentContainer contentContainer;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final FrameLayout panelFrame;

  @NonNull
  public final ImageView voiceButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ConstraintLayout inputBar;

  @NonNull
  public final RefreshEmptyRecyclerView messageList;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView emojiPanel;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * titleText comes from R.id.title_ext and subtitleText from R.id.subtitle_ext, so the field
   * names and ids differ.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores the views bind has already located and does no lookups or checks of its own, so a
   * direct caller must pass views from the same inflated tree.
   */
  public ChatPanelBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CusContentContainer contentContainer, @NonNull EditText inputEditText,
      @NonNull FrameLayout panelFrame, @NonNull ImageView voiceButton,
      @NonNull ImageView moreButton, @NonNull ConstraintLayout inputBar,
      @NonNull RefreshEmptyRecyclerView messageList, @NonNull PanelContainer panelContainer,
      @NonNull PanelView emojiPanel, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull BaseTitleBar titleBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.inputEditText = inputEditText;
    this.panelFrame = panelFrame;
    this.voiceButton = voiceButton;
    this.moreButton = moreButton;
    this.inputBar = inputBar;
    this.messageList = messageList;
    this.panelContainer = panelContainer;
    this.emojiPanel = emojiPanel;
    this.panelSwitchLayout = panelSwitchLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters from XML have no container to resolve
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root, which bind
    // needs. When attachToParent is true the root is then added by hand, and that path requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirteen children in a fixed order. The first absent one ends the search, so only
   * that id is reported even if later ones are missing too.
   */
  @NonNull
  public static ChatPanelBinding2 bind(@NonNull View rootView) {
    // 任一子视图缺失时跳出，按缺失的 id 报错
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found, and the code after the block turns that into the error text.
    missingId: {
      id = R.id.contentContainer;
      CusContentContainer contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.panel_frame;
      FrameLayout panelFrame = ViewBindings.findChildViewById(rootView, id);
      if (panelFrame == null) {
        break missingId;
      }

      id = R.id.voiceButton;
      ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.inputBar;
      ConstraintLayout inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.messageList;
      RefreshEmptyRecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.emoji_panel;
      PanelView emojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_ext;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_ext;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. rootView itself is cast, not
      // searched, because it is the layout root.
      return new ChatPanelBinding2((ConstraintLayout) rootView, contentContainer, inputEditText,
          panelFrame, voiceButton, moreButton, inputBar, messageList, panelContainer, emojiPanel,
          panelSwitchLayout, titleBar, titleText, subtitleText);
    }
    // getResourceName gives the full package:type/name form. For example, a missing inputText view
    // yields a message ending in ":id/inputText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
