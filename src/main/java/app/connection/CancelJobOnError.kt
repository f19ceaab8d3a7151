/*
 * Function callback that cancels the wrapped Job on every invocation, whatever Throwable (or null)
 * is passed.
 */
package app.connection

import kotlinx.coroutines.Job

internal class CancelJobOnError(job: Job) : Function1<Throwable?, Unit> {

    private val job: Job = job

    override fun invoke(e: Throwable?) {
        job.cancel(null)
    }
}
