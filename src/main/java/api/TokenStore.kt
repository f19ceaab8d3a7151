package api

import app.ui12.KvStore

/**
 * Tokens the client keeps between launches (the session token and the keys the server hands out
 * later, such as the analytics key), stored in the app's key-value settings.
 */
object TokenStore {
    private val keys = java.util.concurrent.CopyOnWriteArraySet<String>()

    /** The key the session token is stored under. */
    var tokenKey: String = "token"

    fun put(key: String, value: String) {
        keys.add(key)
        KvStore.putValue(value, key)
    }

    /** The session token; empty when none is stored. */
    fun token(): String = KvStore.getString(tokenKey, "")

    /** Forgets every token written through this store and the session token. */
    fun clear() {
        for (key in keys + tokenKey) KvStore.putValue("", key)
    }
}
