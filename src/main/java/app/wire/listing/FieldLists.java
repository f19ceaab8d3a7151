package app.wire.listing;

import com.squareup.wire.internal.Internal;

import java.util.List;

/**
 * The last field piece of a message's toString text: the field's value is sanitized onto the
 * builder holding its label, the finished "label=value" goes into the list that is joined at the
 * end, and the separator that join uses is handed back.
 */
public final class FieldLists {

    private FieldLists() {
    }

    public static String addField(String value, StringBuilder sb, List<String> parts, String separator) {
        sb.append(Internal.sanitize(value));
        parts.add(sb.toString());
        return separator;
    }
}
