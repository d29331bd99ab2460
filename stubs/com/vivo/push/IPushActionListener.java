// Stand-in for vivo push (vendor repo only; needs the vivo push service): result of PushClient.turnOnPush
// (state 0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
