// Stand-in for NetEase Yidun anti-fraud (WatchMan, native; not served by any registry): receives the result
// of WatchMan.getTokenAsync.
package com.netease.mobsec;

public interface GetTokenCallback {
    void onResult(int code, String msg, String token);
}
