package text

import app.livecall.DebugFieldFormatter

/** Log lines of the chat input panel, built like app.text.LogText: the arguments appended in order. */
object LogText {
    @JvmStatic
    fun join(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
}
