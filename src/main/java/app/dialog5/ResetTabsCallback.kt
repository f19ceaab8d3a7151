/*
 * On a failed room load, both tabs are still built with a member count of 0, followed by the pager
 * and the tab mediator.
 */
package app.dialog5

import app.error.ErrorInfo

/**
 * 加载失败时重置 Tab 标题
 */
class ResetTabsCallback(private val owner: RoomBottomSheet) : (ErrorInfo?) -> Unit {
    override fun invoke(error: ErrorInfo?) {
        owner.updateTabTitles(0)
        owner.setupPager()
        owner.attachTabMediator()
    }
}
