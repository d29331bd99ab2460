// Stand-in for a video-compression library (no registry serves it; it transcodes with the
// device's hardware encoder, which this machine doesn't have): every compression reports failure,
// and the app then uploads the original file.
package video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.message.MsgViewModel;

public class VideoCompressor {
    /** Progress and result of one compression, reported on the main thread. */
    public interface CompressListener {
        void onStart();

        void onSuccess(String outputPath);

        void onFail();

        void onProgress(float percent);
    }

    private final String srcPath;
    private final String dstPath;

    public VideoCompressor(Context context, String srcPath, String dstPath) {
        this.srcPath = srcPath;
        this.dstPath = dstPath;
    }

    public void startCompress(int width, int height, int bitrate, CompressListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MsgViewModel.isCancelled()) return;
            listener.onStart();
            listener.onFail();
        });
    }

    public void cancel() {
        MsgViewModel.setCancelled(true);
    }
}
