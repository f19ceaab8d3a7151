package strutil

import app.livecall.DebugFieldFormatter

/**
 * The chat-room CDN poller's handler-thread name. Like strings.StringJoin: appends its arguments, in
 * the order given, to the StringBuilder among them (a new one when there is none) and returns the text.
 */
object StringBuilderUtils {
    @JvmStatic fun appendPair(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
}
