// Stand-in for the Tencent Cloud Huiyan face-verification SDK (outside Maven Central; native, needs the server):
// called when a face verification started with startWbFaceVerifySdk ends.
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
