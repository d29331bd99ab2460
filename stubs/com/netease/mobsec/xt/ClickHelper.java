// Stand-in for NetEase Yidun's click collector (native hook; not served by any registry): the hook cannot be
// installed, so startHook fails (-1) and no click information is collected.
package com.netease.mobsec.xt;

import android.content.Context;

public class ClickHelper {
    private static final ClickHelper INSTANCE = new ClickHelper();

    public static ClickHelper get() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public int startHook() {
        return -1;
    }

    public String getClickInfos() {
        return "";
    }
}
