package message

import app.livecall.DebugFieldFormatter

/**
 * Texts the pay reports carry.
 * Like app.livecall.DebugFieldFormatter: appends its arguments, in the order given, to the StringBuilder among
 * them (a new one when there is none).
 */
object MessageJoiner {
    @JvmStatic fun join(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
}
