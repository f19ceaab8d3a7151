/*
 * Merges incoming red-dot entries into the shared map in LogModule.RedDotManager, or clears it
 * when the input is null or empty, then publishes the result to redDotsFlow and the EventBus.
 */
package app.upload4

import app.core4.LogModule
import app.event2.EventBus
import app.model.data.RedDotMap
import com.prirerex.lite.vibe.app.lib_commons.model.reddot.RedDotData

object RedDotHandler : (List<RedDotData>?) -> Unit {
    override fun invoke(data: List<RedDotData>?) {
        LogModule.RedDotManager.redDots.let { targetMap ->
            if (!data.isNullOrEmpty()) {
                data.forEach {
                    it.uniqId?.let { id ->
                        if (!id.isBlankStr()) {
                            // Entries with a null or blank uniqId are skipped, and a repeated id
                            // overwrites the earlier entry.
                            targetMap.put(id, it)
                        }
                    }
                }
            } else {
                targetMap.clear()
            }
            // The flow gets the value MapUtils.copyOf returns rather than targetMap itself.
            MapUtils.copyOf(targetMap).let {
                LogModule.RedDotManager.redDotsFlow.value = it
            }
            EventBus.post(RedDotMap(targetMap))
        }
    }
}
