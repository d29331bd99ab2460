// Stand-in for Aliyun ZIM real-person face verification (com.alipay.face, outside Maven Central; native, needs the server):
// receives the verification outcome; the return value says whether the SDK may close its page.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
