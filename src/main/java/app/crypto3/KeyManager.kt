package app.crypto3

import app.device2.DeviceIds
import app.request2.HttpRequestConfig
import pay.net.MediaUtils
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The request keys ResponseDecryptor encrypts with: a fresh key per call, or one kept per URL for
 * persistent calls (ApiClient.findCode, PERSISTENT requests), renewed after the blob's ttl. A key is
 * a random 16-byte [CachedBlob.payload], named by a random key id and the device id (the
 * "key,token" pair the request's control block carries).
 *
 * How the key reaches the server is not in the tree (the cipher names stand as hidden strings):
 * the job stops there.
 */
object KeyManager {

    /** The config ApiClient.init was given. */
    @JvmStatic
    var config: HttpRequestConfig? = null

    private val random = SecureRandom()
    private val sessions = ConcurrentHashMap<String, Pair<CachedBlob, Long>>()

    /** A new key. */
    @JvmStatic
    fun createKey(): CachedBlob {
        val payload = ByteArray(16)
        random.nextBytes(payload)
        return CachedBlob(UUID.randomUUID().toString(), MediaUtils.application?.let { DeviceIds.getDeviceId(it) } ?: "", payload)
    }

    /** The key kept for [url]; a new one when there is none or it is older than its ttl. */
    @JvmStatic
    fun getSession(url: String): CachedBlob {
        val now = System.currentTimeMillis()
        val kept = sessions[url]
        if (kept != null && now - kept.second < kept.first.ttlMillis) {
            return kept.first
        }
        val blob = createKey()
        sessions[url] = Pair(blob, now)
        return blob
    }
}
