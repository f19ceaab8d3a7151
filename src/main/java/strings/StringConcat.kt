package strings

import app.livecall.DebugFieldFormatter

/**
 * Pieces of the PK log texts. Like app.livecall.DebugFieldFormatter: appends its arguments, in the
 * order given, to the StringBuilder among them (a new one when there is none).
 */
object StringConcat {
    @JvmStatic fun concat(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
    @JvmStatic fun appendAll(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
    @JvmStatic fun appendPair(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
    @JvmStatic fun appendException(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
    @JvmStatic fun join(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
    @JvmStatic fun buildKeyValueString(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
}
