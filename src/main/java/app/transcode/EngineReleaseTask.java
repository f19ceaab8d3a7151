package app.transcode;

import app.api.StateMachine;
import audio.sync.CompletionGate;

import com.sydatro.Infrastructure.media.sdk.utils.TaskDispatcher;

/**
 * MediaPipeline.release()'s task, run on the dispatcher thread: stops the engine graph if it still
 * runs, releases it (and so its nodes) and tells the pipeline's listeners it stopped. A released
 * graph stays released.
 */
public final class EngineReleaseTask extends TaskDispatcher.Task {
    public final MediaPipeline<?> owner;

    public EngineReleaseTask(MediaPipeline<?> owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if (!this.owner.engine.isInactive()) {
                this.owner.engine.stop(new CompletionGate(1));
            }
            if (this.owner.engine.isNotIn(StateMachine.State.STATE_RELEASE)) {
                this.owner.engine.release();
            }
            for (app.listener.Listener listener : this.owner.listeners) {
                listener.onStop();
            }
        } finally {
            finish();
        }
    }
}
