package app.events6;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Adds nothing of its own: size goes straight to BufferedSharedFlow.
 */
public final class EventFlowImpl<Event> extends BufferedSharedFlow<Event> {

    public EventFlowImpl(int size) {
        super(size);
    }

    /**
     * BufferedSharedFlow's collect (its buffer's), restated so javac sees Flow.collect
     * implemented (the Kotlin override's generic signature differs from Flow's).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return buffer.collect(collector, continuation);
    }

}
