// Stand-in for the ZEGO Express RTC SDK (im.zego:express-video, served only by ZEGO's own repo, native engine):
// result of uploadLog (main thread).
package im.zego.zegoexpress.callback;

public interface IZegoUploadLogResultCallback {
    void onUploadLogResult(int errorCode);
}
