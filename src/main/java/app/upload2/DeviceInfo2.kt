package app.upload2

import android.app.ActivityManager
import android.content.Context
import java.io.InputStream
import StringDecoder.StringDecoder
import org.json.JSONObject

/**
 * What the device is capable of, for performance reports: its memory, its processor count and a
 * level derived from them.
 */
object DeviceInfo2 {

    private const val MB = 1024L * 1024L

    /** Total memory in MB (0 when the system does not say). */
    @JvmStatic
    fun getDeviceCapacity(context: Context): Long {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return 0L
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.totalMem / MB
    }

    /** The number of processors the device offers. */
    @JvmStatic
    fun getDeviceScore(context: Context): Int = Runtime.getRuntime().availableProcessors()

    /** 1 (low), 2 (middle) or 3 (high): under 2 GB of memory or 4 processors is low, under 4 GB is middle. */
    @JvmStatic
    fun getDeviceLevel(context: Context): Int {
        val memory = getDeviceCapacity(context)
        return when {
            memory < 2048L || getDeviceScore(context) < 4 -> 1
            memory < 4096L -> 2
            else -> 3
        }
    }

    /** The whole of [stream] as text. */
    @JvmStatic
    fun readText(stream: InputStream): String = stream.bufferedReader().readText()

    /**
     * Puts the device's processor count, memory and level into a report's content, under the keys
     * the frame-sample report (serialize.AppHelper.onSample) uses for them.
     */
    @JvmStatic
    fun putDeviceInfo(content: JSONObject, context: Context) {
        content.put(StringDecoder.decode("machine"), getDeviceScore(context))
        content.put(StringDecoder.decode("mme"), getDeviceCapacity(context))
        content.put(StringDecoder.decode("me_ermef"), getDeviceLevel(context))
    }
}
