package app.chat.input;

/**
 * Receives input panel actions. onSend carries the action and onSendDefault carries none.
 */
public interface EventSink {
    void onSendDefault();

    void onSend(AppContext action);

    /** Reports that the page is shown (the chat page calls it once its views are set up). */
    default void start() {
        onSendDefault();
    }

    /** Reports one action of the page. */
    default void send(AppContext action) {
        onSend(action);
    }

    /** The same as {@link #send(AppContext)} (the input panel's name for it). */
    default void track(AppContext action) {
        onSend(action);
    }
}
