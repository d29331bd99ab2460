/*
 * Binds the views of the picture_camera_view layout, which is inflated straight into a
 * caller-supplied parent. The parent then acts as the binding's root. inflate adds the layout's
 * children to that parent and calls bind on it. bind finds six children by id — a PreviewView, a
 * CaptureLayout, two ImageViews, a PhotoView and a TextureView — and throws with the first missing
 * id. No root type is imposed, so no cast can fail.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.camera.view.CaptureLayout;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * Camera X 内部视图
 */
public final class PictureCameraViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; through inflate, that is the parent container, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final ImageView imageFlash;

  @NonNull
  public final PhotoView imagePreview;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final TextureView videoPlayPreview;

  private PictureCameraViewBinding(@NonNull View rootView, @NonNull PreviewView cameraPreviewView,
      @NonNull CaptureLayout captureLayout, @NonNull ImageView imageFlash,
      @NonNull PhotoView imagePreview, @NonNull ImageView imageSwitch,
      @NonNull TextureView videoPlayPreview) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.captureLayout = captureLayout;
    this.imageFlash = imageFlash;
    this.imagePreview = imagePreview;
    this.imageSwitch = imageSwitch;
    this.videoPlayPreview = videoPlayPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always inflated into this parent, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent, so no detached variant
    // exists for this binding.
    inflater.inflate(R.layout.picture_camera_view, parent);
    // Binding the parent works because the inflated children now sit under it, where the id
    // lookups search.
    return bind(parent);
  }

  @NonNull
  public static PictureCameraViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run cameraPreviewView, capture_layout, image_flash, image_preview, image_switch,
    // video_play_preview. If image_flash and video_play_preview are both missing, the message
    // names image_flash, the first one tried.
    missingId: {
      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.capture_layout;
      CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.image_flash;
      ImageView imageFlash = ViewBindings.findChildViewById(rootView, id);
      if (imageFlash == null) {
        break missingId;
      }

      id = R.id.image_preview;
      PhotoView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.image_switch;
      ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.video_play_preview;
      TextureView videoPlayPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayPreview == null) {
        break missingId;
      }

      // rootView is stored uncast, so getRoot returns the exact view given to bind, for example
      // the parent from inflate.
      return new PictureCameraViewBinding(rootView, cameraPreviewView, captureLayout, imageFlash,
          imagePreview, imageSwitch, videoPlayPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
