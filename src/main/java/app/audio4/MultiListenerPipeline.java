/*
 * Fans out notifications to its registered listeners: notifyOutput passes a timestamp to each
 * listener's onOutput, and onRelease tells each listener it was released after the parent's
 * release has run.
 */
package app.audio4;

import app.api.MediaInfo;
import app.listen.Lifecycle;
import app.listen.ListenerSource;
import audio.sync.Timestamp;

import java.util.ArrayList;

public final class MultiListenerPipeline extends GameLobbyList implements ListenerSource {
    public final ArrayList<Lifecycle> listeners = new ArrayList<>();

    public MultiListenerPipeline(String name, String label, String tag, int number) {
        super(name, label, tag, number);
    }

    @Override
    public final void addListener(Lifecycle listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void notifyOutput(Timestamp outputPeriod) {
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onOutput(outputPeriod);
        }
    }

    @Override
    public final MediaInfo onRelease() {
        // The parent's release runs first, and its result is returned unchanged after every
        // listener is told.
        MediaInfo result = super.onRelease();
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onReleased();
        }
        return result;
    }
}
