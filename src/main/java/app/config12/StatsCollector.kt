/*
 * Buffers per-key request statistics in one shared concurrent map and uploads them in batches.
 * recordStats adds a call's outcome, time bucket and page view to its key's entry, and flushes
 * once 200 keys are buffered. flush removes the buffered entries, serializes them and posts them
 * with an asynchronous Retrofit call. If any step or the response fails, restore merges those
 * entries back. Every flush ends by arming the next one on a background handler, which keeps at
 * most one pending message of code 9999.
 */
package app.config12

import android.os.HandlerThread
import Collections2.ListJoiner
import StringDecoder.StringDecoder
import app.device2.JsonUtils
import app.identity3.DeviceInfo2
import retrofit2.Callback
import retrofit2.Call
import app.network.EvaluationCallInfo
import app.network.ServiceFactory
import app.network.StatsService
import kotlin.random.Random
import app.stats2.RequestStats
import kotlin.text.isEmpty
import java.util.concurrent.ConcurrentHashMap

class StatsCollector {
    /**
     * Locks on the collector instance, so flushes from recordStats and from the handler run one at
     * a time. restore calls from Retrofit callbacks run outside this lock and depend on the map's
     * per-key atomic merge.
     */
    @Synchronized
    fun flush() {
        // Collects every entry this call takes out of the buffer, so each failure path hands
        // exactly those back to restore. It stays empty if the call returns before removing
        // anything.
        val sent = HashMap<String, RequestStats>()
        try {
            if (pendingStats.isEmpty()) {
                return
            }
            // Only a sampled share of clients uploads; the rest drops its stats
            if (DeviceInfo2.instance.getConfig()!!.timeoutSeconds < Random.Default.nextInt(101)) {
                pendingStats.clear()
                return
            }
            val json = JsonUtils.toJson(
                ListJoiner.toList(
                    ArrayList<RequestStats>(pendingStats.size).apply {
                        // Iterating ConcurrentHashMap keys while removing from the map is allowed.
                        // A key already gone makes remove return null and is skipped.
                        pendingStats.keys.forEach { k ->
                            pendingStats.remove(k)?.let { u ->
                                sent[k] = u
                                this.add(u)
                            }
                        }
                    }
                )
            )
            if (json.isEmpty()) {
                restore(sent)
                return
            }
            // The value is the configured base URL followed by the region. An empty one puts the
            // batch back without sending.
            val token = tokenLazy.value
            if (token.isEmpty()) {
                restore(sent)
                return
            }
            // The upload is asynchronous; the sent stats are taken from the buffer and merged back
            // unless the response is successful, so after a failure they stay for the next flush.
            ServiceFactory.create<StatsService>(DeviceInfo2.instance.getConfig()!!.baseUrl).report(
                token,
                json
            ).enqueue(object : Callback<Unit> {
                // Network or conversion errors put the whole batch back into the buffer.
                override fun onFailure(call: Call<Unit>, t: Throwable) {
                    restore(sent)
                }

                override fun onResponse(
                    call: Call<Unit>,
                    response: EvaluationCallInfo<Unit>
                ) {
                    // A non-success HTTP status also puts the batch back. A successful response
                    // leaves it out of the buffer.
                    if (!response.raw().isSuccessful) {
                        restore(sent)
                    }
                }
            })
        } catch (e: Exception) {
            // Any exception above, such as a missing config, returns whatever was already removed.
            restore(sent)
        } finally {
            // Runs on every exit, including the early returns, so each flush arms the next one.
            // maxIdle is in seconds: 60 gives a 60000 ms delay.
            scheduleFlush(
                DeviceInfo2.instance.getConfig()!!.maxIdle * 1000L
            )
        }
    }

    /**
     * Adds the sent counters into any entry recorded for the key since it was removed, or puts the
     * sent entry back if there is none. An existing entry keeps its own apiKey.
     */
    private fun restore(sent: Map<String, RequestStats>) = sent.forEach { (k, v) ->
        pendingStats.merge(k, v) { cur, old ->
            cur.apply {
                sumSucc += old.sumSucc
                sumFail += old.sumFail
                sumError += old.sumError
                sumRt200 += old.sumRt200
                sumRt500 += old.sumRt500
                sumRt1000 += old.sumRt1000
                sumRt2000 += old.sumRt2000
                sumRt5000 += old.sumRt5000
                sumRtmore += old.sumRtmore
                pageViews += old.pageViews
            }
        }
    }

    /**
     * [recordStats] under the names the HTTP reporting interceptor calls it by: one outcome
     * (success, failure or t, an HTTP error) and the call's time in milliseconds.
     */
    fun report(key: String, success: Boolean? = null, failure: Boolean? = null, t: Boolean? = null, size: Long) =
        recordStats(key, success, failure, t, size)

    companion object {
        // The one collector every flush runs on. The map and lazies beside it in the companion are
        // shared process-wide.
        val instance = StatsCollector()

        /** The one shared collector (JVM name apart from [instance]'s getter). */
        @JvmName("sharedInstance")
        fun getInstance(): StatsCollector = instance
        val pendingStats = ConcurrentHashMap<String, RequestStats>()
        val tokenLazy = lazy {
            DeviceInfo2.instance.getConfig()!!.baseUrl + DeviceInfo2.instance.getConfig()!!.region
        }
        val handlerLazy = lazy {
            val handlerThread = HandlerThread(
                StringDecoder.decode("canpredub.eoroihpolurnrrte.sH.iaeoalmb.pit.et.ridRtl"),
                1
            )
            handlerThread.start()
            ReloadHandler(handlerThread.looper)
        }

        fun scheduleFlush(delayMs: Long) {
            handlerLazy.value.apply {
                // Message 9999 acts as the flush timer. Checking for it first keeps a single
                // pending timer, so a later, shorter delay never replaces an earlier one.
                if (!this.hasMessages(9999)) {
                    this.sendEmptyMessageDelayed(9999, delayMs)
                }
            }
        }

        fun recordStats(
            key: String,
            succ: Boolean? = null,
            fail: Boolean? = null,
            error: Boolean? = null,
            rt: Long
        ) {
            with(instance) {
                if (tokenLazy.value.isEmpty()) {
                    return
                }
                // compute is atomic per key, so concurrent calls for one key keep all their
                // counts. An absent key starts from a fresh RequestStats.
                pendingStats.compute(key) { _, old -> (old ?: RequestStats()).apply {
                    // Only the first true flag counts, in the order succ, fail, error. With none
                    // set, the call still adds a time bucket and a page view.
                    when {
                        succ == true -> this.sumSucc++
                        fail == true -> this.sumFail++
                        error == true -> this.sumError++
                    }
                    // Bucket the response time in milliseconds
                    when (rt) {
                        in 0..200L -> this.sumRt200++
                        in 201..500L -> this.sumRt500++
                        in 501..1000L -> this.sumRt1000++
                        in 1001..2000L -> this.sumRt2000++
                        in 2001..5000L -> this.sumRt5000++
                        else -> this.sumRtmore++
                    }
                    // Counted on every recorded call. With the buckets above, an rt of 350 lands
                    // in sumRt500 and a negative rt falls to sumRtmore.
                    this.pageViews++
                    this.setApiKey(key)
                } }
                // The size counts distinct keys, not calls. Reaching 200 flushes on the caller's
                // thread, including building the upload request.
                if (pendingStats.size >= 200) {
                    flush()
                }
            }
        }
    }
}
