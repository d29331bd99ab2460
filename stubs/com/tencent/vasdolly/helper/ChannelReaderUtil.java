// Stand-in for Tencent VasDolly's channel reader (com.tencent.vasdolly:helper, not served here): this build
// writes no channel into the APK, so getChannel answers null (the caller then uses its default channel).
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
