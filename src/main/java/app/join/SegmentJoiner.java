package app.join;

/**
 * Finishes a log line begun in a builder: appends the separator, then the three parts in order, and returns the
 * builder's text (LogAdapter's "&lt;file:line::function&gt; message" line).
 */
public final class SegmentJoiner {

    private SegmentJoiner() {
    }

    public static String join(String separator, StringBuilder sb, String first, String second, String third) {
        sb.append(separator);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }
}
