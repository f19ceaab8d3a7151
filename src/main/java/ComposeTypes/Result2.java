package ComposeTypes;

/**
 * A boxed outcome as the decompiled Java code passes kotlin.Result values around (Kotlin's own box
 * and its members cannot be called from Java): either the value itself or a {@link Failure} that
 * holds the exception. {@link #exceptionOrNull} also reads kotlin.Result's own failure form.
 */
public final class Result2<T> {
    /** The value, or a Failure. */
    public final Object value;

    public Result2(Object value) {
        this.value = value;
    }

    /** The value; a failure's exception is thrown instead. */
    @SuppressWarnings("unchecked")
    public T getOrThrow() {
        Throwable error = exceptionOrNull(value);
        if (error != null) {
            Result2.<RuntimeException>rethrow(error);
        }
        return (T) value;
    }

    /** The exception of a failed outcome (this box, its Failure, or kotlin.Result's), null otherwise. */
    public static Throwable exceptionOrNull(Object outcome) {
        if (outcome instanceof Result2) {
            outcome = ((Result2<?>) outcome).value;
        }
        if (outcome instanceof Failure) {
            return ((Failure) outcome).exception;
        }
        if (outcome instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) outcome).exception;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable error) throws E {
        throw (E) error;
    }

    /** A failed outcome: the exception it ended with. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
