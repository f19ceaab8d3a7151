package app.wire.render;

import app.core4.Logger;

import com.squareup.wire.internal.Internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The field pieces of the messages' toString texts under the name their callers use (the same
 * steps as {@link app.wire.render.ImMessageFilter#appendSanitized}): each field's value is
 * sanitized onto the builder holding its label, and the finished "label=value" goes into the list
 * that is joined at the end.
 */
public final class ListAppenders {

    private ListAppenders() {
    }

    /**
     * Appends the sanitized last field to the builder, puts the builder's text into the list and
     * returns the separator the list is joined with.
     */
    public static String appendLast(String value, StringBuilder sb, ArrayList parts, String separator) {
        sb.append(Internal.sanitize(value));
        parts.add(sb.toString());
        return separator;
    }

    /**
     * Appends the sanitized field to the builder and puts the builder's text into the list; the
     * next field starts in the new builder returned.
     */
    public static StringBuilder addField(String value, StringBuilder sb, List<String> parts) {
        sb.append(Internal.sanitize(value));
        parts.add(sb.toString());
        return new StringBuilder();
    }

    /** Appends the value to the builder and logs the text under the tag. */
    public static void appendAndLog(StringBuilder sb, String value, String tag) {
        sb.append(value);
        Logger.d(tag, sb.toString());
    }

    /** The toString piece under the name one caller reaches it by. */
    public static final class ImMessageFilter {
        private ImMessageFilter() {
        }

        public static String appendSanitized(String str, StringBuilder sb, ArrayList arrayList, String str2) {
            return appendLast(str, sb, arrayList, str2);
        }
    }
}
