package units;

import FieldFormatter.BuilderAppender;

/**
 * Builds the text of a debug log line. Like FieldFormatter.BuilderAppender: the arguments are
 * appended, in the order given, to the StringBuilder among them (a new one when there is none).
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static StringBuilder append(Object... args) {
        return BuilderAppender.build(args);
    }
}
