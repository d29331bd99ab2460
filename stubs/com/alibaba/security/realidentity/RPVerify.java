// Stand-in for Aliyun RPVerify real-person identification (outside Maven Central; native, needs the
// server): init sets nothing up, since no verification can run in this build.
package com.alibaba.security.realidentity;

import android.content.Context;

public class RPVerify {
    public static void init(Context context) {
    }
}
