package strings

import app.livecall.DebugFieldFormatter

/**
 * Texts of NetUrl's parse errors.
 * Like app.livecall.DebugFieldFormatter: appends its arguments, in the order given, to the StringBuilder among
 * them (a new one when there is none).
 */
object Templates {
    @JvmStatic fun concat(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
}
