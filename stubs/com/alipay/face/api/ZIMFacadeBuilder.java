// Stand-in for Aliyun ZIM real-person face verification (com.alipay.face, outside Maven Central; native, needs the server):
// makes the facade that runs a verification.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
