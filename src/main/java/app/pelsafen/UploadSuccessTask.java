/*
 * Runnable that reports finished uploads to the given presenter by calling
 * onFilesUploadSuccess(false) when run.
 */
package app.pelsafen;

public class UploadSuccessTask implements Runnable {
    public final FacePresenter presenter;

    public UploadSuccessTask(FacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        this.presenter.onFilesUploadSuccess(false);
    }
}
