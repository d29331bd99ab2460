// Stand-in for the ZEGO Express RTC SDK (im.zego:express-video, served only by ZEGO's own repo, native engine):
// CDN target for enablePublishDirectToCDN.
package im.zego.zegoexpress.entity;

public class ZegoCDNConfig {
    public String url;
}
