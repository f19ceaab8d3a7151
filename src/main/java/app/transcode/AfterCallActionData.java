package app.transcode;

import app.audio4.ErrorNode;

import com.sydatro.Infrastructure.media.sdk.utils.TaskDispatcher;

/**
 * MediaPipeline.reportError()'s task, run on the dispatcher thread: hands the error (its packed
 * code, message and payload) to each of the pipeline's listeners.
 */
public final class AfterCallActionData extends TaskDispatcher.Action {
    public final MediaPipeline<?> owner;
    public final long code;
    public final String message;
    public final Object payload;

    public AfterCallActionData(MediaPipeline<?> owner, long code, String message, Object payload) {
        this.owner = owner;
        this.code = code;
        this.message = message;
        this.payload = payload;
    }

    @Override
    public void run() {
        try {
            ErrorNode.ErrorCode2 error = new ErrorNode.ErrorCode2(this.code);
            for (app.listener.Listener listener : this.owner.listeners) {
                listener.onEvent(error, this.message, this.payload);
            }
        } finally {
            finish();
        }
    }
}
