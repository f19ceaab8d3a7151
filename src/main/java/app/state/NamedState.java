package app.state;

import app.api.Pin;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A named pipeline node whose pins check its life cycle. {@link #acquired} is set while the node
 * is stopping (between onStopping and onStopped), so its sinks drop what still arrives.
 */
public abstract class NamedState extends BaseLiveRoomPresenter {

    public final AtomicBoolean acquired = running;

    public NamedState(String name) {
        super(name);
    }

    /** The pin at index, as {@link #getTrack(int)} gives it. */
    public Pin getPin(int index) {
        return getTrack(index);
    }
}
