// Stand-in for the Tencent IM SDK (imsdk-plus, cloud + native libImSDK.so, not served by any registry here):
// offline-push state reporting. There is no push service in the local IM, so both calls report
// "not available" (code 7013) to a non-null callback.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    static final V2TIMOfflinePushManager INSTANCE = new V2TIMOfflinePushManager();

    V2TIMOfflinePushManager() {
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        ImStore.fail(callback, ImStore.ERR_NOT_SUPPORTED, "offline push is not available in the local IM");
    }

    public void doForeground(V2TIMCallback callback) {
        ImStore.fail(callback, ImStore.ERR_NOT_SUPPORTED, "offline push is not available in the local IM");
    }
}
