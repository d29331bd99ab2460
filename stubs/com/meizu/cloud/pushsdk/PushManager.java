// Stand-in for Meizu push (vendor repo only; needs the Flyme push service): registration does nothing and no
// push id is ever delivered; there are no notifications to clear.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }

    public static void clearNotification(Context context) {
    }
}
