// Stand-in for the ZEGO Express RTC SDK (im.zego:express-video, served only by ZEGO's own repo, native engine):
// called once destroyEngine has finished (main thread).
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
