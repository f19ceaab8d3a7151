package app.engine;

/**
 * Holds a {@link Runnable} together with a boolean flag.
 */
public final class RunnableHolder {
    public final Runnable action;
    /**
     * Stored as given; this class never reads the flag itself.
     */
    public final boolean repeat;

    public RunnableHolder(Runnable action, boolean repeat) {
        this.action = action;
        this.repeat = repeat;
    }
}
