/*
 * Opens the tapped promote list item as a live-room task, but only when the current user is an
 * interviewee.
 */
package app.promote.gift

import app.serialize.AppHelper
import app.calltask.ListType
import app.dispatch2.AppUtils

class ListItemClickHandler(val fragment: PromoteListFragment) : Function1<String, Unit> {
    override fun invoke(taskId: String) {
        if (AppUtils.isCurrentUserInterviewee()) {
            AppHelper.launchTask(fragment.requireContext(), taskId, ListType.LiveRoom)
        }
    }
}
