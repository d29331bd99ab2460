package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garrovia.chat.common.widget.BaseTitleBar;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

import c4.c_2;
import c4.d_2;
import g.o0_2;
import g.q0;
import res.R2;
import app.ui.binding2.TextButtonBinding;

/**
 * Holds the views of the group_title layout; its ids carry a group prefix where other layouts use
 * plain names.
 */
public final class GroupTitleBinding implements c_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final Group group;

  @o0_2
  public final BLRelativeLayout leftLayout;

  @o0_2
  public final BLTextView actionText;

  @o0_2
  public final TextButtonBinding chatHeader;

  @o0_2
  public final BLRelativeLayout rightLayout;

  @o0_2
  public final BaseTitleBar titleBar;

  @o0_2
  public final TextView firstText;

  @o0_2
  public final TextView secondText;

  @o0_2
  public final TextView titleText;

  public GroupTitleBinding(@o0_2 ConstraintLayout rootView, @o0_2 TextView firstText,
      @o0_2 TextView secondText, @o0_2 Group group, @o0_2 BLRelativeLayout leftLayout,
      @o0_2 BLRelativeLayout rightLayout, @o0_2 TextButtonBinding chatHeader,
      @o0_2 BaseTitleBar titleBar, @o0_2 TextView titleText, @o0_2 BLTextView actionText) {
    this.rootView = rootView;
    this.group = group;
    this.leftLayout = leftLayout;
    this.actionText = actionText;
    this.chatHeader = chatHeader;
    this.rightLayout = rightLayout;
    this.titleBar = titleBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.titleText = titleText;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static GroupTitleBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static GroupTitleBinding inflate(@o0_2 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but never attaches here, avoiding a double add
    // below.
    View root = inflater.inflate(R2.layout.group_title, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static GroupTitleBinding bind(@o0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and the first null stops binding with id still set to that
    // view.
    missingId: {
      id = R2.id.group_first_text;
      TextView firstText = (TextView) d_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R2.id.group_second_text;
      TextView secondText = (TextView) d_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R2.id.group;
      // A ConstraintLayout Group is looked up like any view; its absence also fails binding.
      Group group = (Group) d_2.a(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R2.id.left_layout;
      BLRelativeLayout leftLayout = (BLRelativeLayout) d_2.a(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R2.id.right_layout;
      BLRelativeLayout rightLayout = (BLRelativeLayout) d_2.a(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R2.id.chat_header;
      View chatHeader = d_2.a(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }
      // The included header gets its own binding, which checks its own children.
      TextButtonBinding binding_chatHeader = TextButtonBinding.bind(chatHeader);

      // The title bar here uses group_title_bar, not the title_bar id other layouts use.
      id = R2.id.group_title_bar;
      BaseTitleBar titleBar = (BaseTitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R2.id.group_title_text;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.id.action_text;
      BLTextView actionText = (BLTextView) d_2.a(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout.
      return new GroupTitleBinding((ConstraintLayout) rootView, firstText, secondText, group,
          leftLayout, rightLayout, binding_chatHeader, titleBar, titleText, actionText);
    }
    // The message names the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
