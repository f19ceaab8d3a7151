package app.stats4

import app.context3.AppContext
import app.reporting2.LogBuffer
import app.reporting2.TaskScheduler
import store.ItemDao
import StringDecoder.StringDecoder

internal object StatsHolder {

    internal object FlushAction : Function1<ItemDao, Unit> {
        override fun invoke(dao: ItemDao) {
            // The batch size comes from the listener, defaulting to 5.
            val batch = dao.queryByKind(AppContext.InstanceHolder.getInstance().getListener()?.getBatchSize() ?: 5)
            val path = StatsHolder.filterRecords(batch, false)

            val parts = mutableListOf<String>()
            parts.add(StringDecoder.decode("cet mthSqthP i o>cTuiksodrcueea to:nraLylu-"))
            parts.add("${path.size}")
            parts.add(StringDecoder.decode("  "))
            parts.add("${AppContext.InstanceHolder.getInstance().getListener()?.getBatchSize() ?: 5}")

            LogBuffer.append(parts.joinToString(""))
            // Each record is submitted as a separate scheduled task.
            path.forEach { item ->
                TaskScheduler.execute(SubmitRecordAction(item))
            }
        }

    }

}
