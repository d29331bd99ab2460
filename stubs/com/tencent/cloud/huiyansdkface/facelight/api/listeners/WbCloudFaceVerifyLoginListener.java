// Stand-in for the Tencent Cloud Huiyan face-verification SDK (outside Maven Central; native, needs the server):
// result of WbCloudFaceVerifySdk.initSdk.
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

public interface WbCloudFaceVerifyLoginListener {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
