package textutil;

/** String joining as the compiled code wrote it: appends both parts to the builder and returns its whole text. */
public final class Strings {

    private Strings() {
    }

    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
