// Stand-in for Aliyun carrier one-click login (PhoneNumberAuthHelper, outside Maven Central; needs the SIM
// carrier's gateway): result of checkEnvAvailable / token requests, as a JSON string.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
