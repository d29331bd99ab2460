// Stand-in for OPPO/HeyTap push (vendor repo only; needs the HeyTap push service): the registration result
// callback passed to HeytapPushManager.register.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);
}
