/*
 * Handles a tab count reported for a RoomBottomSheet, rebuilding tab titles and reattaching the
 * tab mediator only when the count changed and isReady is false.
 */
package app.dialog5

import app.core4.LogLevel
import StringDecoder.StringDecoder
import app.call5.LogHelper

class PageSelectedHandler(private val host: RoomBottomSheet) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        val currentTabCount = p1
        // With tabCount 2 and p1 3, the tabs are rebuilt if isReady is false and skipped if it is
        // true.
        if (currentTabCount != host.tabCount && !host.isReady) {
            host.updateTabTitles(currentTabCount)
            host.attachTabMediator()
            val level = LogLevel.INFO
            val tag = StringDecoder.decode("RiiPfonmDfgaIeooorllo")
            LogHelper.logFormatted("ubo=Mnaemmubduatn pTCrete", StringBuilder(), currentTabCount, level, tag)
        }
        // This is cleared on every call, so a true isReady blocks only one update.
        host.isReady = false
    }
}
