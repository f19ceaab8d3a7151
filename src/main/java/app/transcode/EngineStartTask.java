package app.transcode;

import app.api.StateMachine;
import audio.sync.CompletionGate;

import com.sydatro.Infrastructure.media.sdk.utils.TaskDispatcher;

/**
 * MediaPipeline.prepare()'s task, run on the dispatcher thread: starts the engine graph once it is
 * prepared. A graph that is already running, or not prepared (nothing built yet), is left as it is.
 */
public final class EngineStartTask extends TaskDispatcher.Task {
    public final MediaPipeline<?> owner;

    public EngineStartTask(MediaPipeline<?> owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if (this.owner.engine.isIn(StateMachine.State.STATE_PREPARED)
                    || this.owner.engine.isIn(StateMachine.State.STATE_PREVIEW)) {
                this.owner.engine.start(new CompletionGate(1));
            }
        } finally {
            finish();
        }
    }
}
