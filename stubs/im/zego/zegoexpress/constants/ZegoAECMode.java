// Stand-in for the ZEGO Express RTC SDK (im.zego:express-video, served only by ZEGO's own repo, native engine):
// echo-cancellation mode. Only the constant the app uses.
package im.zego.zegoexpress.constants;

public enum ZegoAECMode {
    MEDIUM
}
