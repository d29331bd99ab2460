/*
 * Binds the picture_custom_camera layout: a RelativeLayout root that holds a single
 * CustomCameraView. Both inflate variants create the root and call bind. bind looks up that one
 * child and builds the binding, or throws with its resource name when it is absent.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;
import com.luck.picture.lib.camera.CustomCameraView;

public final class PictureCustomCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCameraView cameraView;

  private PictureCustomCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCameraView cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView, since attaching is done by hand
    // after inflating.
    View root = inflater.inflate(R.layout.picture_custom_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureCustomCameraBinding bind(@NonNull View rootView) {
    // Stops at the missing child view and reports its id.
    int id;
    // With only one lookup, a failure always reports cameraView.
    missingId: {
      id = R.id.cameraView;
      CustomCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the child was
      // found.
      return new PictureCustomCameraBinding((RelativeLayout) rootView, cameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
