// Stand-in for the shared state of the video-compression library that video.VideoCompressor stands
// in for (no registry serves it), under the name the app's code gives it: the static flag "f" is
// set when a compression is cancelled, and the app clears it before starting the next one.
package app.message;

public final class MsgViewModel {
    private static boolean f;

    private MsgViewModel() {
    }

    public static boolean isCancelled() {
        return f;
    }

    public static void setCancelled(boolean cancelled) {
        f = cancelled;
    }
}
