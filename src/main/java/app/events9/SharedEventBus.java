package app.events9;

/**
 * Final EventFlow subclass that adds no behaviour of its own.
 */
public final class SharedEventBus<Event> extends EventFlow<Event> {
    public SharedEventBus(int i) {
        super(i);
    }

    /**
     * EventFlow's collect (SharedFlow's, returning Nothing) under the raw signature javac needs to
     * see Flow's collect implemented too.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return super.collect((kotlinx.coroutines.flow.FlowCollector<Event>) collector, (kotlin.coroutines.Continuation<?>) continuation);
    }
}
