/*
 * Binds the views of a draggable message bubble layout rooted at a FrameLayout. inflate expands
 * R.layout.base_message_bubble_layout and forwards the root to bind, which looks up six required
 * children in a fixed order: the drag container, the portrait, three bubble text views and the
 * text view. bind constructs the binding only after every lookup succeeds, so a binding from bind
 * holds no null field; the first missing id ends the search with an exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.garrovia.chat.common.view.DragMessageLayout;
import com.garrovia.chat.common.view.PortraitView;

public final class DragMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView avBubble;

  @NonNull
  public final TextView bubbleLeft;

  @NonNull
  public final TextView bubbleRight;

  @NonNull
  public final DragMessageLayout layoutMessageContainer;

  @NonNull
  public final TextView text;

  @NonNull
  public final PortraitView userPortrait;

  /**
   * Parameter order follows the lookup order in bind, not the field order, so a new view has to be
   * added to both in step.
   */
  public DragMessageBinding(@NonNull FrameLayout rootView,
      @NonNull DragMessageLayout layoutMessageContainer, @NonNull PortraitView userPortrait,
      @NonNull TextView avBubble, @NonNull TextView bubbleLeft, @NonNull TextView bubbleRight,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.avBubble = avBubble;
    this.bubbleLeft = bubbleLeft;
    this.bubbleRight = bubbleRight;
    this.layoutMessageContainer = layoutMessageContainer;
    this.text = text;
    this.userPortrait = userPortrait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; when attachToParent
    // is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.base_message_bubble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Leaving this block by break skips the return, so the code after it runs only when a lookup
    // found nothing; with layout_message_container missing, id still holds that id and the message
    // names it.
    missingId: {
      id = R.id.layout_message_container;
      DragMessageLayout layoutMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageContainer == null) {
        break missingId;
      }

      id = R.id.userPortrait;
      PortraitView userPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userPortrait == null) {
        break missingId;
      }

      id = R.id.av_bubble;
      TextView avBubble = ViewBindings.findChildViewById(rootView, id);
      if (avBubble == null) {
        break missingId;
      }

      id = R.id.bubble_left;
      TextView bubbleLeft = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLeft == null) {
        break missingId;
      }

      id = R.id.bubble_right;
      TextView bubbleRight = ViewBindings.findChildViewById(rootView, id);
      if (bubbleRight == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all six lookups succeed; any other root
      // type throws ClassCastException.
      return new DragMessageBinding((FrameLayout) rootView, layoutMessageContainer, userPortrait,
          avBubble, bubbleLeft, bubbleRight, text);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
