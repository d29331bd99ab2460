// Stand-in for Huawei HMS Push (vendor repo only; needs HMS Core on the device): no push token is issued,
// so getToken answers "".
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) {
        return "";
    }
}
