package app.chat.input;

/**
 * EventSink that drops every call, for when nothing should be reported.
 */
public final class NoOpEventSink implements EventSink {
    @Override
    public final void onSendDefault() {
    }

    @Override
    public final void onSend(AppContext action) {
    }
}
