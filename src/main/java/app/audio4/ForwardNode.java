/*
 * Base state node whose start and stop complete at once: each reports arrival at the given
 * completion gate and returns SUCCESS.
 */
package app.audio4;

import app.api.MediaInfo;
import app.compat.ErrorKind;
import app.state.NamedState;
import audio.sync.CompletionGate;

public abstract class ForwardNode extends NamedState {

    @Override
    public MediaInfo onStart(CompletionGate completionGate) {
        completionGate.arrive(this);
        return ErrorKind.SUCCESS;
    }

    @Override
    public MediaInfo onStop(CompletionGate completionGate) {
        completionGate.arrive(this);
        return ErrorKind.SUCCESS;
    }

    public ForwardNode(String str) {
        super(str);
    }
}
