package image.glide

import app.livecall.DebugFieldFormatter

/**
 * Pieces of the tracker's log texts. Like strings.StringAppender: appends its arguments, in the
 * order given, to the StringBuilder among them (a new one when there is none) and returns the text.
 */
object StringUtil {
    @JvmStatic fun appendPair(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
}
