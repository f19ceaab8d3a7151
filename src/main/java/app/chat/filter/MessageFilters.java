package app.chat.filter;

/** The switch SdkInitializer reads when it registers the incoming-message filter (MessageFilter). */
public final class MessageFilters {
    /** The tree turns the filter off nowhere. */
    public static final boolean enabled = true;

    private MessageFilters() {
    }
}
