package ComposeTypes;

/**
 * A kotlin.Result value as Java code holds it, in an Object: a {@link Failure} wraps the error a
 * block threw; any other value is a success. {@link #exceptionOrNull} reads the error back (also
 * from Kotlin's own failure values), or null for a success.
 */
public final class Result {

    private Result() {
    }

    /** The failed outcome: the error the block threw. */
    public static final class Failure implements java.io.Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Throwable exceptionOrNull(Object value) {
        if (value instanceof Failure) {
            return ((Failure) value).exception;
        }
        if (value instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) value).exception;
        }
        return null;
    }
}
