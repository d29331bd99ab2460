// Stand-in for the ZEGO Express RTC SDK (im.zego:express-video, served only by ZEGO's own repo, native engine):
// stream list change (value 0 = added, 1 = deleted).
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD(0),
    DELETE(1);

    private final int value;

    ZegoUpdateType(int value) { this.value = value; }

    public int value() { return value; }
}
