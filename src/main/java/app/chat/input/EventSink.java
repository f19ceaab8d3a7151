package app.chat.input;

/**
 * Receives input panel actions. onSend carries the action and onSendDefault carries none.
 */
public interface EventSink {
    void onSendDefault();

    void onSend(AppContext action);
}
