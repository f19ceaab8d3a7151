/*
 * Captures three untyped values so that one object can act either as a datatransport critical
 * section or as an ExoPlayer listener event. execute casts them to a DefaultScheduler,
 * TransportContext and EventInternal and passes them to DefaultScheduler.cv. invoke casts them to
 * an event time, load info and media load data and passes them, with the listener, to
 * DefaultAnalyticsCollector.ahQ. Only the callback matching the values given to the constructor
 * can be called, or the casts throw ClassCastException.
 */
package app.events3;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DeferredEventTask implements SynchronizationGuard.CriticalSection, ListenerSet.Event {

    public final Object owner;
    public final Object context;
    public final Object payload;

    public DeferredEventTask(Object scheduler, Object context, Object event) {
        this.owner = scheduler;
        this.context = context;
        this.payload = event;
    }

    @Override
    public final Object execute() {
        return DefaultScheduler.cv((DefaultScheduler) owner, (TransportContext) context, (EventInternal) payload);
    }

    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.ahQ((AnalyticsListener.EventTime) owner,
                (LoadEventInfo) context,
                (MediaLoadData) payload,
                ((AnalyticsListener) listener));
    }
}
