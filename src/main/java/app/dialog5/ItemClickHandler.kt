/*
 * Click callback for a task entry in RoomTasksFragment. It looks up the task at the clicked
 * position. For tasks whose status isn't 1, it logs the id, dismisses the owner and may post an
 * event code chosen by the task id.
 */
package app.dialog5

import android.view.View
import app.core4.Logger as LogModule
import app.event2.EventPoster as EventBus
import StringDecoder.StringDecoder

internal class ItemClickHandler(val owner: RoomTasksFragment) : Function2<Any?, Any?, Unit> {
    override fun invoke(p0: Any?, p1: Any?) {
        val clickedChip = p0 as View
        // The position arrives as any Number and is narrowed to Int before it is used to index
        // owner.tasks.
        val position = (p1 as Number).toInt()
        val taskss = owner.tasks
        if (taskss != null) {
            val task = taskss.get(position)
            val taskId = task.taskId
            // Tasks with status 1 are ignored entirely: no log, no dismiss and no event.
            if (task.status != 1) {
                LogModule.d(
                    RoomTasksFragment.TAG,
                    StringDecoder.decode("ctikdc=dlesakI ") + taskId
                )
                owner.dismiss()
                if (taskId != null) {
                    // Matching first on hashCode and then confirming with equals keeps an id that
                    // only shares a hash from posting anything. For example, an id that hashes to
                    // 898956750 but isn't the expected text posts no event.
                    when (taskId.hashCode()) {
                        -1866604593 ->{
                            taskId.equals(StringDecoder.decode("sriya__monto"))
                        }
                        898956750 ->{
                            if (taskId.equals(StringDecoder.decode("crita__monho"))){
                                EventBus.post(4171, null)
                            }
                        }
                        -1788019397 ->{
                            if (taskId.equals(StringDecoder.decode("sooma_ehrr"))){
                                EventBus.post(4172, null)
                            }
                        }
                        26331015 ->{
                            if (taskId.equals(StringDecoder.decode("stedignf_"))){
                                EventBus.post(4173, null)
                            }
                        }
                    }
                }
            }
        }
    }
}
