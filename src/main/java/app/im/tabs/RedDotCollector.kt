/*
 * Forwards each emitted red-dot value, including null, to the fragment's updateRedDot.
 */
package app.im.tabs

import com.prirerex.lite.vibe.app.lib_commons.model.reddot.RedDotData
import kotlinx.coroutines.flow.FlowCollector

class RedDotCollector(val fragment: ImTabsFragment): FlowCollector<RedDotData?> {


    override suspend fun emit(value: RedDotData?) {
        fragment.updateRedDot(value)
    }
}
