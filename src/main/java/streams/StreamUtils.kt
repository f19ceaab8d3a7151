package streams

import java.io.InputStream
import java.io.OutputStream

/** Stream helpers for the Java callers (the gallery save job). */
object StreamUtils {

    /** Copies all of [input] into [output] (neither is closed); returns the number of bytes copied. */
    @JvmStatic
    fun copyTo(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}
