/*
 * Task click callback that forwards position and task to handleTaskClick with the flag set to
 * false.
 */
package app.dailytask

import com.prirerex.lite.vibe.app.lib_commons.model.task.DailyTask

class NonRatingRefreshAction(private val fragment: LiveTaskFragment) : Function2<Int, DailyTask, Unit> {

    override fun invoke(pos: Int, task: DailyTask) {
        LiveTaskFragment.handleTaskClick(pos, fragment, task, false)
    }
}
