package app.dns2

import StringDecoder.StringDecoder
import android.util.LruCache
import app.device2.JsonUtils
import com.tencent.mmkv.MMKV
import java.io.Serializable
import java.net.InetAddress
import okhttp3.Dns

object DnsCache : Dns {

    private val cacheStore = lazy { MMKV.mmkvWithID(StringDecoder.decode("fvld_h_ko")) }

    /**
     * Seeded once from the persisted JSON; no stored entry gives an empty cache. Capacity is
     * LogFacade.cacheSize (30), so older hosts are evicted.
     */
    private val lruCache = lazy {
        val json = cacheStore.value.getString(StringDecoder.decode("feas_ncrevsd__lhcole"), null)
        val stored = json
            ?.let { JsonUtils.gson.fromJson(it, AddressMap::class.java) }
            ?: AddressMap()
        val cache = LruCache<String, List<String>>(LogFacade.cacheSize)
        stored.forEach { (k, v) -> cache.put(k, v) }
        cache
    }

    @Synchronized
    fun storeAddresses(
        host: String,
        addresses: List<InetAddress>) {

        val store = addresses.mapNotNull { it.hostAddress }
        lruCache.value.put(host, store)
        // The whole snapshot is rewritten on every store, so the persisted JSON drops evicted
        // hosts too.
        val snapshot = lruCache.value.snapshot()
        cacheStore.value.putString(StringDecoder.decode("feas_ncrevsd__lhcole"), JsonUtils.toJson(snapshot))

    }

    /** Concrete map type to be used with Gson */
    class AddressMap: HashMap<String, List<String>>(), Serializable

    override fun lookup(
        hostname: String
    ): List<InetAddress> {
        val cachedItem = synchronized(this) {
            lruCache.value[hostname]
        }
        // Only cached hosts resolve; unknown ones get an empty list. Each part is truncated to a
        // byte, e.g. 200 becomes -56 with the same bits.
        return cachedItem?.map { address ->
            InetAddress.getByAddress(hostname, address.split(StringDecoder.decode("."))
                .mapIndexed { _, it ->
                    it.toInt().toByte()
                }.toByteArray())
        } ?: emptyList()
    }
}
