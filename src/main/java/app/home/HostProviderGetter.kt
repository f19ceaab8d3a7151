/*
 * Hands over a HomeActivity's tab controller, reading its current value each time it is invoked.
 */
package app.home

import app.calendar.HomeTabsController

/**
 * 返回 owner 的 tabManager
 */
class HostProviderGetter(val owner: HomeActivity) : () -> HomeTabsController? {
    override fun invoke(): HomeTabsController? {
        return owner.tabManager
    }
}
