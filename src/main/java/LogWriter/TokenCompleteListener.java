package LogWriter;

import FieldFormatter.BuilderAppender;

/**
 * toString helpers of the SDK's network-state classes. Like FieldFormatter.BuilderAppender: the
 * arguments are appended, in the order given, to the StringBuilder among them.
 */
public final class TokenCompleteListener {
    private TokenCompleteListener() {
    }

    public static StringBuilder appendInteger(StringBuilder sb, int value, String label) {
        return BuilderAppender.build(new Object[]{sb, value, label});
    }

    public static StringBuilder appendFlag(StringBuilder sb, boolean value, String label) {
        return BuilderAppender.build(new Object[]{sb, value, label});
    }
}
