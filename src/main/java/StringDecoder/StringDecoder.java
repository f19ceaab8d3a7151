package StringDecoder;

/**
 * The string helper every caller passes its literal through. The project keeps its strings as they
 * are written, so this hands the literal back unchanged; it decodes nothing.
 */
public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
