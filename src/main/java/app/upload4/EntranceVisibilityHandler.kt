/*
 * Sets the app's active flag from a daily task status, treating a missing status as not showing
 * the entrance.
 */
package app.upload4

import com.prirerex.lite.vibe.app.lib_commons.model.signin.DailyTaskStatus
import app.settings4.AppFlags

internal object EntranceVisibilityHandler : Function1<DailyTaskStatus?, Unit> {
    override fun invoke(p1: DailyTaskStatus?) {
        val status = p1
        AppFlags.setActive((status != null && status.showEntrance))
    }
}
