package app.ads.cache;

/** String helpers of the payment utilities (PaymentUtils.buildQueryUrl). */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** The two parts joined in order (a null part reads "null", as StringBuilder.append writes it). */
    public static String concat(String first, String second) {
        return new StringBuilder().append(first).append(second).toString();
    }
}
