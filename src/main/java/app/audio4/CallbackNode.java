/*
 * Tracks the end time of each frame passing through this node and reports it to two listener
 * lists. processFrame sets position to the frame's presentation time plus its duration. It then
 * notifies every start listener before the frame reaches the base class. The finish listeners are
 * told only when the base result's isKeyFrame() is true. onInit resets each finish listener and
 * onPrepare zeroes the position.
 */
package app.audio4;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.diag.AfterCallActionData;
import audio.sync.Timestamp;
import events.EventHandler;
import events.Lifecycle;
import events.LifecycleHost;
import events.ListenerHost;

import java.util.ArrayList;

public final class CallbackNode extends CoreNode implements ListenerHost, LifecycleHost {
    /**
     * Filled by addHolder and cast to EventHandler when notified, so every entry must implement
     * it.
     */
    public final ArrayList startListeners;
    public final ArrayList finishListeners;
    public final Timestamp position;

    public CallbackNode(String name) {
        super(name);
        this.startListeners = new ArrayList<>(2);
        this.finishListeners = new ArrayList<>(2);
        this.position = new Timestamp(0L);
    }

    @Override
    public final MediaInfo onPrepare() {
        // Zeroed on each preparation so listeners never see the previous run's end time.
        this.position.nanos = 0L;
        return super.onPrepare();
    }

    @Override
    public final void onInit() {
        int i = 0;
        while (true) {
            ArrayList listeners = this.finishListeners;
            if (i >= listeners.size()) {
                return;
            }
            Lifecycle listener = (Lifecycle) listeners.get(i);
            listener.reset();
            i++;
        }
    }

    @Override
    public final MediaInfo processFrame(MediaBuffer mediaBuffer) {
        Timestamp position = this.position;
        Timestamp presentationTime = mediaBuffer.getPresentationTime();
        position.getClass();
        // The frame's start is copied first and the duration is added next, so listeners get the
        // frame's end. For example, a frame at 100 ms lasting 20 ms reports 120 ms.
        position.nanos = presentationTime.nanos;
        this.position.add(mediaBuffer.getDuration());
        int i = 0;
        for (int j = 0; j < this.startListeners.size(); j++) {
            ((EventHandler) this.startListeners.get(j)).onPositionUpdate(this.position);
        }
        MediaInfo info = super.processFrame(mediaBuffer);
        // The same counter i, still 0 here, walks the finish list only when the base result
        // reports isKeyFrame().
        if (info.isKeyFrame()) {
            while (i < this.finishListeners.size()) {
                ((Lifecycle) this.finishListeners.get(i)).onProcessed(this.position);
                i++;
            }
        }
        return info;
    }

    @Override
    public final void addHolder(AfterCallActionData.Holder holder) {
        this.startListeners.add(holder);
    }

    @Override
    public final void addLifecycle(Lifecycle lifecycle) {
        this.finishListeners.add(lifecycle);
    }
}
