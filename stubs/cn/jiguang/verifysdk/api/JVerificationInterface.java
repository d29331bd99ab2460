// Stand-in for JiGuang JVerification carrier one-click login (cn.jiguang.sdk:jverification, not served
// here; native JCore and carrier gateway): the custom login-page UI is accepted and ignored, since the
// one-click page never opens in this build.
package cn.jiguang.verifysdk.api;

public class JVerificationInterface {
    /** The config type comes from the app's own presenter, so any object is accepted. */
    public static void setCustomUIWithConfig(Object uiConfig) {
    }
}
