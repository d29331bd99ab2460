// Stand-in for Aliyun ZIM real-person face verification (com.alipay.face, outside Maven Central; native, needs the server):
// the outcome of ZIMFacade.verify. code 1000 means verified; the stand-in never verifies.
package com.alipay.face.api;

public class ZIMResponse {
    public static final int CODE_SUCCESS = 1000;
    /** The stand-in's code: face verification is not available in this build. */
    public static final int CODE_NOT_AVAILABLE = 1001;

    public int code;
    public String reason;

    public ZIMResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
