// Stand-in for Honor Push (vendor repo only; needs Honor push services on the device): turnOnPush fails with
// an ApiException, since those services are absent.
package com.hihonor.push.sdk;

import android.content.Context;

import com.hihonor.push.sdk.common.data.ApiException;

public class HonorMessaging {
    private static final HonorMessaging INSTANCE = new HonorMessaging();

    public static HonorMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public Task<Void> turnOnPush() {
        return Task.failed(new ApiException(HonorInstanceId.ERROR_NOT_AVAILABLE, "Honor push not available"));
    }
}
