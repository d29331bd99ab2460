// Stand-in for Huawei HMS Push (vendor repo only; needs HMS Core on the device): turnOnPush fails, since
// there is no HMS Core here.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> turnOnPush() {
        return Task.failed(new IllegalStateException("HMS push not available"));
    }
}
