package app.transcode;

import audio.sync.CompletionGate;

import com.sydatro.Infrastructure.media.sdk.utils.TaskDispatcher;

/**
 * MediaPipeline.stop()'s task, run on the dispatcher thread: stops the engine graph while it runs
 * (running, paused or previewing); otherwise there is nothing to stop.
 */
public final class EngineStopTask extends TaskDispatcher.Task {
    public final MediaPipeline<?> owner;

    public EngineStopTask(MediaPipeline<?> owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if (!this.owner.engine.isInactive()) {
                this.owner.engine.stop(new CompletionGate(1));
            }
        } finally {
            finish();
        }
    }
}
