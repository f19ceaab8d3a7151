package app.ads.cache;

/** Builder helper of the payment utilities (PaymentUtils.buildQueryUrl). */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** A new builder that starts with [text]. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
