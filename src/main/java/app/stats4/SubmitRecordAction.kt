/*
 * Uploads one stored item using the semaphore it is given, passing false as saveOnFailure.
 */
package app.stats4

import store.Item
import java.util.concurrent.Semaphore

internal class SubmitRecordAction(private val item: Item) : Function1<Semaphore, Unit> {

    override fun invoke(semaphore: Semaphore) {
        StatsHolder.submitRecord(item, semaphore, false)
    }
}
