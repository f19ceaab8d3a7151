package app.net.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Per-call records keyed by the interceptor chain's call id. SyncManager copies the long link's
 * connection stats onto the record of its call when one is registered.
 */
object AfterCallAction {

    /** One call's record: the stats of the connection that carried it, and the backup-domain redirect BackupDomainInterceptor applied to it. */
    class Entry(@JvmField var metadata: ConnectionStats? = null, @JvmField var redirect: RedirectRecord? = null)

    @JvmField
    val cache = ConcurrentHashMap<Long, Entry>()
}
