package format

import app.livecall.DebugFieldFormatter

/**
 * Log texts of the pay result screen.
 * Like app.livecall.DebugFieldFormatter: appends its arguments, in the order given, to the StringBuilder among
 * them (a new one when there is none).
 */
object TextConcat {
    @JvmStatic fun concat(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
}
