package stacks;

import StringDecoder.StringDecoder;

import java.util.Stack;

/**
 * Loop helper that fills a stack one labelled entry per step.
 */
public final class StackHelper {
    private StackHelper() {
    }

    /**
     * Appends the label and value to the builder, pushes the text onto the stack and returns the
     * loop's next index, index + step.
     */
    public static int appendAndPush(String label, StringBuilder sb, int value, Stack<String> stack, int index, int step) {
        sb.append(StringDecoder.decode(label));
        sb.append(value);
        stack.push(sb.toString());
        return index + step;
    }
}
