package app.io

import StringDecoder.StringDecoder

/** Builds file paths under a base directory. */
object PathJoiner {

    /** Appends the path [suffix] (a literal as the code writes it) to the directory in [base] and returns the path. */
    @JvmStatic
    fun join(suffix: String, base: StringBuilder): String = base.append(StringDecoder.decode(suffix)).toString()
}
