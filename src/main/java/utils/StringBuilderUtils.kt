package utils

import app.livecall.DebugFieldFormatter

/**
 * Log texts of the order requests.
 * Like app.livecall.DebugFieldFormatter: appends its arguments, in the order given, to the StringBuilder among
 * them (a new one when there is none).
 */
object StringBuilderUtils {
    @JvmStatic fun appendAndBuild(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
}
