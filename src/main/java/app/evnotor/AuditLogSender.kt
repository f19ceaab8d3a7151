/*
 * Logs each incoming audit notice and queues it without suspending; trySend does not fail on a
 * full channel, because overflow drops the oldest item.
 */
package app.evnotor

import StringDecoder.StringDecoder
import app.core4.Logger
import app.proto2.EvnoTorInfo

object AuditLogSender : Function2<EvnoTorInfo, Boolean, Unit> {
    override fun invoke(info: EvnoTorInfo, status: Boolean) {
        Logger.ErrorLogger.debug(StringDecoder.decode("SiohmtuuCdfAyAeNdrentcaipi"), StringDecoder.decode("raeedtvveiiou iLtNy efic") + info)
        // 1. 将收到的审核通知推入管道
        AuditQueue.auditChannel.trySend(info)
    }
}
