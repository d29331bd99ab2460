/*
 * Binds a video message item rooted at a LinearLayout, covering the preview image, play icon,
 * screenshot, duration, file name and size texts, a loading frame with its message and progress
 * texts, and a player view. inflate expands R.layout.video_player_message_layout, and bind checks
 * thirteen children in a fixed order, building the binding only when all are present. The
 * constructor takes them in that lookup order and stores each into the field of the same name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.garrovia.chat.common.view.player.SimplePlayerView;

public final class VideoMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final TextView itemMessageDuration;

  @NonNull
  public final TextView itemMessageFileName;

  @NonNull
  public final LinearLayout itemMessageFileNameLayout;

  @NonNull
  public final TextView itemMessageFileSize;

  @NonNull
  public final TextView itemMessageFileSizes;

  @NonNull
  public final RelativeLayout itemMessageVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout loadingFrame;

  @NonNull
  public final SimplePlayerView playerView;

  @NonNull
  public final ImageView screenshot;

  @NonNull
  public final TextView tvLoadingMsg;

  @NonNull
  public final TextView tvProgress;

  /**
   * Arguments follow bind's lookup order: itemMessageVideo third, then the file name and both size
   * texts, ivPlay, screenshot, the file name layout, the loading frame and its two texts, and
   * playerView last. A swap of two TextView or ImageView arguments still compiles, so a mistake
   * here shows only at runtime as the wrong view in a field.
   */
  public VideoMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMessage,
      @NonNull TextView itemMessageDuration, @NonNull RelativeLayout itemMessageVideo,
      @NonNull TextView itemMessageFileName, @NonNull TextView itemMessageFileSize,
      @NonNull TextView itemMessageFileSizes, @NonNull ImageView ivPlay,
      @NonNull ImageView screenshot, @NonNull LinearLayout itemMessageFileNameLayout,
      @NonNull LinearLayout loadingFrame, @NonNull TextView tvLoadingMsg,
      @NonNull TextView tvProgress, @NonNull SimplePlayerView playerView) {
    this.rootView = rootView;
    this.imageMessage = imageMessage;
    this.itemMessageDuration = itemMessageDuration;
    this.itemMessageFileName = itemMessageFileName;
    this.itemMessageFileNameLayout = itemMessageFileNameLayout;
    this.itemMessageFileSize = itemMessageFileSize;
    this.itemMessageFileSizes = itemMessageFileSizes;
    this.itemMessageVideo = itemMessageVideo;
    this.ivPlay = ivPlay;
    this.loadingFrame = loadingFrame;
    this.playerView = playerView;
    this.screenshot = screenshot;
    this.tvLoadingMsg = tvLoadingMsg;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so default params apply
    // when the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the method always returns the item's own root; with attachToParent
    // true, the root is added explicitly and parent must not be null.
    View root = inflater.inflate(R.layout.video_player_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // With thirteen lookups, a layout missing several children reports only the first in this
    // order; for example, absent tv_progress and player_view give an exception naming tv_progress,
    // so missing ids surface one at a time.
    missingId: {
      id = R.id.image_message;
      ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.item_message_duration;
      TextView itemMessageDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDuration == null) {
        break missingId;
      }

      id = R.id.item_message_video;
      RelativeLayout itemMessageVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageVideo == null) {
        break missingId;
      }

      id = R.id.item_message_fileName;
      TextView itemMessageFileName = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageFileName == null) {
        break missingId;
      }

      // item_message_fileSize and item_message_file_sizes are separate ids, each required and
      // stored in itemMessageFileSize and itemMessageFileSizes respectively.
      id = R.id.item_message_fileSize;
      TextView itemMessageFileSize = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageFileSize == null) {
        break missingId;
      }

      id = R.id.item_message_file_sizes;
      TextView itemMessageFileSizes = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageFileSizes == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.screenshot;
      ImageView screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = R.id.item_message_file_name_layout;
      LinearLayout itemMessageFileNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageFileNameLayout == null) {
        break missingId;
      }

      id = R.id.loading_frame;
      LinearLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = R.id.tv_loading_msg;
      TextView tvLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // player_view is looked up last, so every other child must be present before the
      // SimplePlayerView is searched for.
      id = R.id.player_view;
      SimplePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all thirteen views are found; a different root type
      // throws ClassCastException at this point.
      return new VideoMessageBinding((LinearLayout) rootView, imageMessage, itemMessageDuration,
          itemMessageVideo, itemMessageFileName, itemMessageFileSize, itemMessageFileSizes,
          ivPlay, screenshot, itemMessageFileNameLayout, loadingFrame, tvLoadingMsg, tvProgress,
          playerView);
    }
    // Reached only by a break; getResourceName turns id into its full resource name so the message
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
