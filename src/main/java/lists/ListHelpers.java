package lists;

import StringDecoder.StringDecoder;

import java.util.Collection;

/**
 * Loop helpers that fill a list one labelled entry per step.
 */
public final class ListHelpers {
    private ListHelpers() {
    }

    /**
     * Appends the label and value to the builder, adds the text to the list and returns the loop's
     * next index, index + step.
     */
    public static int appendAndAdd(String label, StringBuilder sb, int value, Collection<String> list, int index, int step) {
        sb.append(StringDecoder.decode(label));
        sb.append(value);
        list.add(sb.toString());
        return index + step;
    }
}
