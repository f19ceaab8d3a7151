/*
 * Base for sources whose start and stop walk pins 0 to getCount() - 1 and skip input pins. Start
 * starts each output pin's allocator and stop flushes it; both then arrive at the gate and return
 * SUCCESS.
 */
package app.media4;

import app.api.MediaInfo;
import app.api.Pin;
import app.compat.ErrorKind;
import app.state.NamedState;
import audio.sync.CompletionGate;

public abstract class TrackSourceBase extends NamedState {
    public TrackSourceBase(String name) {
        super(name);
    }

    @Override
    public MediaInfo onStart(CompletionGate gate) {
        for (int i = 0; i < getCount(); i++) {
            Pin outs = getPin(i);
            if (outs.isInput())
                continue;
            outs.getAllocator().start();
        }
        // Arrival comes only after every allocator call, so an exception from one of them leaves
        // the gate without this node's arrival.
        gate.arrive(this);
        return ErrorKind.SUCCESS;
    }

    @Override
    public MediaInfo onStop(CompletionGate gate) {
        for (int i = 0; i < getCount(); i++) {
            Pin outs = getPin(i);
            if (outs.isInput())
                continue;
            outs.getAllocator().flush();
        }
        gate.arrive(this);
        return ErrorKind.SUCCESS;
    }
}
