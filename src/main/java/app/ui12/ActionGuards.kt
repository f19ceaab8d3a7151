package app.ui12

import android.content.Context

/**
 * The checks the user card runs before its actions (report, chat, manager changes: [shouldBlock]; gifts:
 * [shouldBlockGift]); true would stop the action. The tree gives no restriction behind them, so nothing blocks
 * (a restriction off).
 */
object ActionGuards {
    @JvmStatic
    fun shouldBlock(context: Context?): Boolean = false

    @JvmStatic
    fun shouldBlockGift(context: Context?): Boolean = false
}
