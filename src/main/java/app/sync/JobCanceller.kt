/*
 * When invoked with a throwable, removes the id's entry from CallbackRegistry and cancels the job.
 */
package app.sync

import app.callback7.CallbackRegistry
import kotlinx.coroutines.Job

class JobCanceller(val id: Long, val job: Job) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        CallbackRegistry.callbacks.remove(id)
        job.cancel(null)
    }
}
