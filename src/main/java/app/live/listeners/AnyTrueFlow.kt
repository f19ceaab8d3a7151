/*
 * Emits true while any wrapped flow's latest value is true; combine emits nothing until every flow
 * has produced a value.
 */
package app.live.listeners

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class AnyTrueFlow(
    private val flows: Array<Flow<Boolean>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine(*flows) { values ->
            values.any { it }
        }.collect(collector)
    }
}
