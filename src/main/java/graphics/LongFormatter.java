package graphics;

/**
 * Equality, hash and text of a packed colour value (a Compose colour held as a long), for the
 * colour holders that compare and print their fields one by one (app.theme2.ColorScheme).
 */
public final class LongFormatter {
    private LongFormatter() {
    }

    /** Two packed colours are the same colour when their bits are equal. */
    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static int hash(long value) {
        return Long.hashCode(value);
    }

    /** The packed bits in hex, as a colour's field in a holder's text. */
    public static String format(long value) {
        return "Color(0x" + Long.toHexString(value) + ")";
    }
}
