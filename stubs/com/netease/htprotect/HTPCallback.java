// Stand-in for NetEase Yidun HTProtect (native app protection, not served by any registry): the callback
// the app's protect engine passes around and calls with (code, message). Obfuscated method name kept.
package com.netease.htprotect;

public interface HTPCallback {
    void a(int code, String message);
}
