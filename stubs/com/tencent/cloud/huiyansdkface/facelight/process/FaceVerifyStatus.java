// Stand-in for the Tencent Cloud Huiyan face-verification SDK (outside Maven Central; native, needs the server):
// the verification modes the app asks for.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
