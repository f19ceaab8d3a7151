package app.tasks;

import app.selnorel.VideoUploadPresenter;

/**
 * Posted to the main thread by VideoUploadPresenter when the video compressor reports an error
 * (kind 5, the only kind the tree posts): the presenter's failure screen — the state is reset, the
 * upload error dialog is shown and the listener hears the failure (showErrorAndFinish, which
 * nothing else calls).
 */
public final class CompressFailedTask implements Runnable {
    public final Object target;
    public final int kind;

    public CompressFailedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((VideoUploadPresenter) target).showErrorAndFinish();
        }
    }
}
