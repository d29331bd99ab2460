// Stand-in for FaceUnity's operation callback (see FURenderManager).
package com.faceunity.core.callback;

public interface OperateCallback {
    void onSuccess(int code, String msg);

    void onFail(int errCode, String errMsg);
}
