// Stand-in for the ZEGO Express RTC SDK (im.zego:express-video, served only by ZEGO's own repo, native engine):
// options for startPlayingStream; cdnConfig names the CDN the stream is pulled from.
package im.zego.zegoexpress.entity;

public class ZegoPlayerConfig {
    public ZegoCDNConfig cdnConfig;
}
