package stacks;

import StringDecoder.StringDecoder;

import java.util.Stack;

/**
 * Loop helpers that fill a stack one labelled entry per step.
 */
public final class StackFiller {
    private StackFiller() {
    }

    /**
     * Appends the label and value to the builder, pushes the text onto the stack and returns the
     * loop's next index, index + step.
     */
    public static int pushEntry(String label, StringBuilder sb, int value, Stack<String> stack, int index, int step) {
        sb.append(StringDecoder.decode(label));
        sb.append(value);
        stack.push(sb.toString());
        return index + step;
    }

    /**
     * Appends the label and value to the builder, pushes the text onto the stack and returns the
     * loop's next index, index + step.
     */
    public static int pushAndAdvance(String label, StringBuilder sb, int value, Stack<String> stack, int index, int step) {
        sb.append(StringDecoder.decode(label));
        sb.append(value);
        stack.push(sb.toString());
        return index + step;
    }
}
