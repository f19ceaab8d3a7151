/*
 * Moves the batches StatsHolder keeps in memory into the database with one insertAll, and then
 * empties that list. Nothing is written when the list is empty. One shared instance is kept in the
 * companion.
 */
package app.stats4

import app.reporting2.AppInfoLogger
import com.prirerex.lib.statistics.db.StatisticsDataBase
import StringDecoder.StringDecoder

internal class PendingFlushTask : Runnable {

    override fun run() {
        AppInfoLogger.logInfo(StringDecoder.decode("sr-y y cMeCe homvmaemahC:secroae>") + StatsHolder.getPendingRecords().size)
        val records = StatsHolder.getPendingRecords()
        if (!records.isEmpty()) {
            StatisticsDataBase.DatabaseHolder.withDatabase { it.insertAll(StatsHolder.getPendingRecords())
            }
            records.clear()
        }
    }

    companion object {
        val instance: PendingFlushTask = PendingFlushTask()
    }
}
