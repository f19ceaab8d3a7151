package ids

import java.util.concurrent.atomic.AtomicLong

/**
 * Ids of the wall's list requests: each request gets a new one, the rows it returns carry it, and
 * the analytics tie a row's exposure to the request that listed it. Ids start at the first
 * request's time, so they do not repeat across app starts.
 */
object ReqIdGenerator {
    private val last = AtomicLong(System.currentTimeMillis())

    @JvmStatic
    fun nextId(): Long = last.incrementAndGet()
}
