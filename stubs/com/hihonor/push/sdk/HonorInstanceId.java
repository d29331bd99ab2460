// Stand-in for Honor Push (vendor repo only; needs Honor push services on the device): no push token can be
// issued, so getPushToken throws ApiException.
package com.hihonor.push.sdk;

import android.content.Context;

import com.hihonor.push.sdk.common.data.ApiException;

public class HonorInstanceId {
    /** The stand-in's error code: Honor push services are not on this device. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private static final HonorInstanceId INSTANCE = new HonorInstanceId();

    public static HonorInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getPushToken() throws ApiException {
        throw new ApiException(ERROR_NOT_AVAILABLE, "Honor push not available");
    }
}
