package app.chat.input;

import java.util.Locale;

/**
 * An input panel action that an EventSink reports (CallStateTransferChain sends CLICK_PICTURE when
 * the picture button is tapped). The key is the action's report name: its constant name in lower
 * case.
 */
public enum AppContext {
    CLICK_PICTURE,
    CLICK_REPORT,
    CLICK_BLOCK,
    /** The emoji button of the input panel (InputPanel reports it). */
    CLICK_EXPRESSION,
    /** The send button of the input panel (InputPanel reports it). */
    CLICK_SEND;

    public final String getKey() {
        return name().toLowerCase(Locale.ROOT);
    }
}
