package numfmt

import app.livecall.DebugFieldFormatter

/**
 * A piece of the chat-room CDN poller's debug line. Like ToStringHelper.IntFieldAppender: appends its
 * arguments, in the order given, to the StringBuilder among them and returns the builder.
 */
object NumberAppender {
    @JvmStatic fun appendInt(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)
}
