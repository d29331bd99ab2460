// Stand-in for the ZEGO Express RTC SDK (im.zego:express-video, served only by ZEGO's own repo, native engine):
// receives captured frames for custom processing. The stand-in has no camera, so no frame arrives.
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;

public abstract class IZegoCustomVideoProcessHandler {
    public void onCapturedUnprocessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond, ZegoPublishChannel channel) {}
}
