// Stand-in for Huawei HMS Push (vendor repo only; needs HMS Core on the device): the asynchronous result of
// HmsMessaging calls. Listeners run on the main looper once the task is complete.
package com.huawei.hms.push;

import android.os.Handler;
import android.os.Looper;

public final class Task<T> {
    public interface OnCompleteListener<T> {
        void onComplete(Task<T> task);
    }

    private final Exception exception;

    private Task(Exception exception) {
        this.exception = exception;
    }

    static <T> Task<T> failed(Exception exception) {
        return new Task<>(exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        }
        return this;
    }
}
