package text

import app.livecall.DebugFieldFormatter

/**
 * Error and log texts of the billing steps.
 * Like app.livecall.DebugFieldFormatter: appends its arguments, in the order given, to the StringBuilder among
 * them (a new one when there is none).
 */
object TextFormat {
    @JvmStatic fun join(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
}
