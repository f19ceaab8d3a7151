package helpers

import java.util.Stack

object StackFiller {
    /**
     * Pushes label followed by value (appended to builder) onto stack and returns the loop's next
     * index, index + step.
     */
    @JvmStatic
    fun pushAndNext(label: String, builder: StringBuilder, value: Int, stack: Stack<String>, index: Int, step: Int): Int {
        stack.push(builder.append(label).append(value).toString())
        return index + step
    }
}
