// Stand-in for the Aliyun DTF face-verify SDK (com.dtf.face, outside Maven Central; native, needs the server):
// the face-scan page as the SDK's presenter drives it (implemented by the app's PelsafenFragment).
package com.dtf.face.api;

import android.widget.FrameLayout;

public interface IDTFragment {
    interface ICloseCallBack {
        void onClose();
    }

    FrameLayout getCameraContainer();

    FrameLayout getPhotinusContainer();

    boolean onMessageBoxShow(String title, String message, String okText, String cancelText,
                             IDTFragmentCallBack.MessageBoxCallBack callback);

    void hideMessageBox();

    boolean hasShowMessageBox();

    void onCameraSizeChanged(double previewWidth, double previewHeight);

    void onTimeChanged(int time, int remainingTime);

    void onCameraPreviewBegin();

    void onCameraPreviewEnd();

    void onVerifyBegin();

    void onVerifyEnd();

    void onFaceTipsUpdateFace(String livePrompt, String faceInfo);

    boolean isActive();

    void onPhotinusBegin();

    void onPhotinusEnd();

    void onPhotinusColorUpdate(int color);

    void onRetry(int count);

    void setCloseCallBack(ICloseCallBack closeCallBack);

    boolean onBackPressed();
}
