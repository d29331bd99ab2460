// Stand-in for the ZEGO Express RTC SDK (im.zego:express-video, served only by ZEGO's own repo, native engine):
// publish channel. Only the main channel is used by the app.
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN(0);

    private final int value;

    ZegoPublishChannel(int value) { this.value = value; }

    public int value() { return value; }
}
