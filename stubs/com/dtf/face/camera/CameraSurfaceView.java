// Stand-in for the Aliyun DTF face-verify SDK (com.dtf.face, outside Maven Central; native, needs the server):
// the camera preview surface. There is no camera here: b(...) opens nothing, getCameraInterface() is null
// (typed by the caller, since the camera interface type is the app's own), and the camera callback is
// kept but never called.
package com.dtf.face.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CameraSurfaceView extends SurfaceView {
    private Object cameraCallback;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the camera (obfuscated name kept): nothing to open here. */
    public void b(Context context, boolean frontCamera, boolean autoFocus, Object cameraParams) {
    }

    public void setCameraCallback(Object callback) {
        this.cameraCallback = callback;
    }

    /** Always null: no camera is open. */
    public <T> T getCameraInterface() {
        return null;
    }
}
