package stats

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import java.util.concurrent.ConcurrentHashMap

/** Values the call analytics read: named values kept for the next call start, and a call's extra info in short. */
object CallStats {

    private val values = ConcurrentHashMap<String, String>()

    /** The value kept under this key, or null. */
    @JvmStatic
    fun get(key: String): String? = values[key]

    /** Keeps this value under the key (null removes it). */
    @JvmStatic
    fun put(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    /** The call's priority, transfer and rebate minutes, joined for an analytics parameter. */
    @JvmStatic
    fun describe(info: CallExtraInfo?): String? {
        if (info == null) return null
        return listOf(info.priority, info.transfer, info.callRebateMinute).joinToString("_")
    }
}
