package app.util8;

/**
 * Argument checks of builders and settings: a failed check throws IllegalArgumentException with
 * the caller's message.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalArgumentException with {@code message} when {@code failed} is true. */
    public static void failIf(boolean failed, String message) {
        if (failed) {
            throw new IllegalArgumentException(message);
        }
    }
}
