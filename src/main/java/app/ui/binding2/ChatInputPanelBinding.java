/*
 * Binds a chat input layout whose root is a PanelSwitchLayout, exposing the edit box, side frames,
 * three image buttons, panel container, emotion panel and send text as typed fields. inflate
 * creates the view detached, adds it to the parent on request, then calls bind. bind resolves each
 * child by id one after another and stops with an exception at the first missing one. The root
 * instance is stored in both root and innerSwitch, and getRoot returns it.
 */
package app.ui.binding2;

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

import app.config.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 与 chat_input_panel_view.xml（layout 根）匹配的独立 ViewBinding。
 */
public final class ChatInputPanelBinding implements ViewBinding {

    @NonNull
    public final PanelSwitchLayout root;
    @NonNull
    public final CusContentContainer contentContainer;
    @NonNull
    public final EditText etText;
    @NonNull
    public final FrameLayout leftPanelFrame;
    @NonNull
    public final FrameLayout rightPanelFrame;
    /**
     * Holds the view found under the audioButton id.
     */
    @NonNull
    public final ImageView emojiButton;
    @NonNull
    public final ImageView voiceButton;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final PanelContainer panelContainer;
    @NonNull
    public final PanelView panelEmotion;
    @NonNull
    public final PanelSwitchLayout innerSwitch; // 实指 root 自身实例
    @NonNull
    public final TextView tvSend;

    /**
     * Some parameter names differ from the field names: inputEdit goes to etText, panelView to
     * panelEmotion and sendText to tvSend. Arguments are stored as given with no null checks, so
     * callers other than bind must supply the real views.
     */
    public ChatInputPanelBinding(@NonNull PanelSwitchLayout root,
                                 @NonNull CusContentContainer contentContainer,
                                 @NonNull EditText inputEdit,
                                 @NonNull FrameLayout leftPanelFrame,
                                 @NonNull FrameLayout rightPanelFrame,
                                 @NonNull ImageView emojiButton,
                                 @NonNull ImageView voiceButton,
                                 @NonNull ImageView moreButton,
                                 @NonNull PanelContainer panelContainer,
                                 @NonNull PanelView panelView,
                                 @NonNull PanelSwitchLayout innerSwitch,
                                 @NonNull TextView sendText) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.etText = inputEdit;
        this.leftPanelFrame = leftPanelFrame;
        this.rightPanelFrame = rightPanelFrame;
        this.emojiButton = emojiButton;
        this.voiceButton = voiceButton;
        this.moreButton = moreButton;
        this.panelContainer = panelContainer;
        this.panelEmotion = panelView;
        this.innerSwitch = innerSwitch;
        this.tvSend = sendText;
    }

    @NonNull
    public static ChatInputPanelBinding bind(@NonNull android.view.View rootView) {
        // Each lookup assigns id inline, so when a result is null the exception message resolves
        // the name of that exact id.
        int id;
        CusContentContainer container = (CusContentContainer) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.chat_input_panel_container);
        if (container == null) {
            // Throwing here, before any further lookups, means a layout missing even one of these
            // views yields no binding at all. getResourceName turns the int id back into a
            // readable resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        EditText edit = (EditText) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.chat_input_panel_et);
        if (edit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        FrameLayout left = (FrameLayout) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.chat_input_panel_left_container);
        if (left == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        FrameLayout right = (FrameLayout) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.chat_input_panel_right_container);
        if (right == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The emojiButton field is taken from the audioButton id. The order of lookups only
        // decides which missing view is reported first.
        ImageView emoji = (ImageView) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.audioButton);
        if (emoji == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ImageView voice = (ImageView) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.chat_input_panel_iv_voice);
        if (voice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.chat_input_panel_iv_more);
        if (more == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        PanelContainer panelContainer = (PanelContainer) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.chat_input_panel_view_layout_container);
        if (panelContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        PanelView panelView = (PanelView) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.panelEmotion);
        if (panelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // 根为 PanelSwitchLayout，inner 同一实例
        PanelSwitchLayout inner = (PanelSwitchLayout) rootView;
        TextView send = (TextView) ViewBindings.findChildViewById(rootView, id = AppResources.IdRes.tvSend);
        if (send == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Both this cast and the inner one above need the root to be a PanelSwitchLayout;
        // otherwise ClassCastException is thrown after every child was found. Argument order must
        // match the constructor's twelve parameters. Same-typed views such as the two frames or
        // the three ImageViews would still compile if swapped, but would be bound to the wrong
        // fields.
        return new ChatInputPanelBinding((PanelSwitchLayout) rootView,
                container,
                edit,
                left,
                right,
                emoji,
                voice,
                more,
                panelContainer,
                panelView,
                inner,
                send);
    }

    @NonNull
    public static ChatInputPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the inflated root is returned rather
        // than the parent, while parent still supplies layout params. addView then requires a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(AppResources.LayoutRes.chat_input_panel_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChatInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached view with no parent. The root gets no parent-derived layout
        // params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public PanelSwitchLayout getRoot() {
        return root;
    }
}
