/*
 * Task click callback that forwards position and task to handleTaskClick with the flag set to
 * true.
 */
package app.dailytask

import com.prirerex.lite.vibe.app.lib_commons.model.task.DailyTask

class RatingRefreshAction(private val fragment: LiveTaskFragment) : Function2<Int, DailyTask, Unit> {

    override fun invoke(pos: Int, task: DailyTask) {
        LiveTaskFragment.handleTaskClick(pos, fragment, task, true)
    }
}
