/*
 * Pulls audit notices from the channel one by one and passes them to AuditEventCollector; run
 * suspends until the channel closes.
 */
package app.evnotor

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onEach

object AuditFlowCollector {
    // 4. 逐项消费审核通知管道
    suspend fun run() {
        AuditQueue.auditChannel
            .consumeAsFlow()
            // 每一项交给收集器前先延迟 100ms
            .onEach {
                delay(100)
            }
            .collect(AuditEventCollector)
    }
}
