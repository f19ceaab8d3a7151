/*
 * Provides a preference store that keeps values in MMKV and falls back to an Android
 * SharedPreferences file with the same name. Reads check MMKV first. A value found only in the
 * legacy file is copied into MMKV, logged, and reported once per store and key. Writes go only to
 * MMKV, while remove and clear act on both stores. Each backing store opens lazily on first use,
 * and the reported-pair set is shared by every instance in the process.
 */
package prefs

import StringDecoder.StringDecoder as StringDecoder2
import android.content.Context
import android.content.SharedPreferences
import app.analytics4.EventBuilder
import app.core4.Logger
import app.util.text.TextBuilders
import com.tencent.mmkv.MMKV
import log.api.Analytics

class MmkvPreferences(
    context: Context,
    private val name: String,
    multiProcess: Boolean
) : PreferenceStore {
    private val mmkvLazy = lazy {
        // The multiProcess constructor flag is read once, at first access, to pick the MMKV mode.
        val mode = if (multiProcess) MMKV.MULTI_PROCESS_MODE else MMKV.SINGLE_PROCESS_MODE
        MMKV.mmkvWithID(name, mode)
    }
    private val sharedPrefsLazy = lazy {
        // Opens a private SharedPreferences file whose name matches the MMKV id, so both stores
        // hold the same keys.
        context.applicationContext.getSharedPreferences(
            name,
            Context.MODE_PRIVATE
        )
    }

    private val mmkv: MMKV
        get() = mmkvLazy.value
    private val legacyPrefs: SharedPreferences
        get() = sharedPrefsLazy.value

    // Logs a read served by the legacy SharedPreferences and reports each store/key pair once
    private fun recordMigratedKey(key: String) {
        Logger.logInfo(
            StringDecoder2.decode("MaotreVKgSM"),
            "[" + name + StringDecoder2.decode("]cf koaa:rPeFralS  b dlm ") + key
        )
        // The pair is added only on its first sighting in the process, so for store "a" and key
        // "k" the entry "a_k" triggers one event.
        if (migratedKeys.add(name + "_" + key)) {
            val event = EventBuilder(StringDecoder2.decode("sfplmcl_vaam_bkk"))
            TextBuilders.setTwoEncoded("sp_name", event, name, "kye", key)
            Analytics.EventDispatcher.dispatchEvent(event, false, 3)
        }
    }

    override fun contains(key: String): Boolean {
        // A key that is still only in the legacy file counts as present.
        return mmkv.containsKey(key) || legacyPrefs.contains(key)
    }

    // Values found only in the legacy SharedPreferences are copied into MMKV on read
    override fun getBoolean(key: String, default: Boolean): Boolean {
        // When both stores hold the key, the MMKV value wins and the legacy one is never read.
        return if (mmkv.containsKey(key)) {
            mmkv.decodeBool(key, default)
        } else if (legacyPrefs.contains(key)) {
            val value = legacyPrefs.getBoolean(key, default)
            // After this copy, later reads take the MMKV branch. The legacy entry stays in place.
            mmkv.encode(key, value)
            recordMigratedKey(key)
            value
        } else {
            default
        }
    }

    override fun getInt(key: String, default: Int): Int {
        return if (mmkv.containsKey(key)) {
            mmkv.decodeInt(key, default)
        } else if (legacyPrefs.contains(key)) {
            val value = legacyPrefs.getInt(key, default)
            mmkv.encode(key, value)
            recordMigratedKey(key)
            value
        } else {
            default
        }
    }

    override fun getLong(key: String, default: Long): Long {
        return if (mmkv.containsKey(key)) {
            mmkv.decodeLong(key, default)
        } else if (legacyPrefs.contains(key)) {
            val value = legacyPrefs.getLong(key, default)
            mmkv.encode(key, value)
            recordMigratedKey(key)
            value
        } else {
            default
        }
    }

    override fun getString(key: String, default: String): String {
        return if (mmkv.containsKey(key)) {
            // If decodeString yields null, the caller's default is returned.
            mmkv.decodeString(key, default) ?: default
        } else if (legacyPrefs.contains(key)) {
            // A null from the legacy file becomes the default, and that default is what gets
            // copied into MMKV.
            val value = legacyPrefs.getString(key, default) ?: default
            mmkv.encode(key, value)
            recordMigratedKey(key)
            value
        } else {
            default
        }
    }

    override fun putBoolean(key: String, value: Boolean): Boolean {
        // A legacy value under the same key stays untouched, but it is shadowed because reads
        // check MMKV first.
        return mmkv.encode(key, value)
    }

    override fun putInt(value: Int, key: String): Boolean {
        return mmkv.encode(key, value)
    }

    override fun putLong(value: Long, key: String): Boolean {
        return mmkv.encode(key, value)
    }

    override fun putString(key: String, value: String): Boolean {
        return mmkv.encode(key, value)
    }

    override fun remove(key: String): Boolean {
        return try {
            // The key is dropped from both stores so a later read cannot fall back to the legacy
            // value and migrate it again.
            mmkv.removeValueForKey(key)
            // apply commits asynchronously, so true is returned before the legacy file is written.
            legacyPrefs.edit().remove(key).apply()
            true
        } catch (e: Exception) {
            Logger.e(
                StringDecoder2.decode("MaotreVKgSM"),
                "[${name}]  merle,e=kiadyvoef $key, rroe=r${e.message}",
                e
            )
            false
        }
    }

    override fun clear(): Boolean {
        return try {
            // Both stores are emptied so no legacy value can resurface on the next read.
            mmkv.clearAll()
            legacyPrefs.edit().clear().apply()
            true
        } catch (e: Exception) {
            Logger.e(
                StringDecoder2.decode("MaotreVKgSM"),
                "[" + name + StringDecoder2.decode("]f ie:l radlcea ") + e.message,
                e
            )
            false
        }
    }

    /**
     * The set is concurrent because any instance may record a pair from any thread.
     */
    companion object {
        /**
         * Store/key pairs already reported as read from the legacy prefs, across every store of
         * the process, so each pair is reported once.
         */
        private val migratedKeys: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    }
}
