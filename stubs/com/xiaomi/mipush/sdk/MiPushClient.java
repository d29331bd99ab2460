// Stand-in for Xiaomi MiPush (vendor repo only; needs the Xiaomi push service): registration does nothing
// and no reg id is ever delivered; there are no notifications to clear.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void clearNotification(Context context) {
    }
}
