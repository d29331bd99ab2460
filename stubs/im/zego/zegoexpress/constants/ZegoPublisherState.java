// Stand-in for the ZEGO Express RTC SDK (im.zego:express-video, served only by ZEGO's own repo, native engine):
// publishing state of a local stream.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH(0),
    PUBLISH_REQUESTING(1),
    PUBLISHING(2);

    private final int value;

    ZegoPublisherState(int value) { this.value = value; }

    public int value() { return value; }
}
