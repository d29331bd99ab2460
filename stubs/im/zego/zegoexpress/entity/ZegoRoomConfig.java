// Stand-in for the ZEGO Express RTC SDK (im.zego:express-video, served only by ZEGO's own repo, native engine):
// optional loginRoom settings (the app passes null).
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
}
