/*
 * Estimates how far the server clock runs ahead of the device clock: syncServerTime polls the IM
 * misc service for server time, and calibrateOffset turns one request and response pair into
 * serverTimeOffset.
 */
package app.util7

import StringDecoder.StringDecoder
import com.netease.nim.base.common.NimHelper
import kotlinx.coroutines.delay

/**
 * 服务器时间校准：与 IM 同步、计算 serverTimeOffset。
 */
object ServerTimeSync {

    private const val calibrationIntervalMs = (10 * 1000).toLong()
    var serverTimeOffset = 0L
    var lastSyncMillis: Long = -1

    fun calibrateOffset(requestTime: Long, responseTime: Long, serverTime: Long?) {
        if (serverTime != null) {
            // The midpoint of the round trip stands for the local moment of the server reading:
            // request 1000, response 1200 and server 1500 give local 1100 and offset 400. A null
            // server time leaves the offset unchanged.
            val localTime = (requestTime + responseTime) / 2
            val offset = serverTime - localTime
            serverTimeOffset = offset
            app.core4.Logger.log(
                StringDecoder.decode("YeilUiTmiFXtxs"),
                StringDecoder.decode("f=iTemx i") + serverTimeOffset
            )
        }
    }

    /**
     * 同步服务器时间（从 NimHelper）
     */
    suspend fun syncServerTime() {
        delay(3000) // 首次延迟

        // 共请求 10 次服务器时间，每次之后等待一个校准间隔
        for (i in 0 until 10) {
            val t0 = System.currentTimeMillis()
            val resultRef = kotlin.jvm.internal.Ref.ObjectRef<Long?>()
            val invocationFuture = NimHelper.miscService()?.getServerTime()
            invocationFuture?.setCallback(ServerTimeCallback(resultRef, t0))
            // Each round waits the full 10 seconds even when miscService() is null, so the loop
            // spans about 103 seconds counting the first delay.
            delay(calibrationIntervalMs)
        }
    }
}
