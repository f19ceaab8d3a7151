/*
 * Takes a snapshot, at construction time, of the class names of services running in the foreground
 * under this app's own uid and pid. The list is never refreshed afterwards. Equality, hashCode and
 * toString all depend on that list alone.
 */
package app.util4

import android.app.ActivityManager
import android.os.Process
import StringDecoder.StringDecoder as StringDecoder2
import app.target.AppUtils

/**
 * Lists service class names currently running in the foreground in this
 * process. Empty list when none.
 */
class ForegroundServiceList(value: Any?) {

    constructor() : this(null)

    private val names: List<String> = run {
        val result = ArrayList<String>()
        // If the ActivityManager call throws, the snapshot is just an empty list.
        val services = try {
            AppUtils.activityManager.getRunningServices(Int.MAX_VALUE)
        } catch (t: Throwable) { emptyList<ActivityManager.RunningServiceInfo>() }

        StringDecoder2.decode("mafoygaarmacrt-e-s:yen")
        StringDecoder2.decode("")
        for (service in services) {
            // A service is kept only when its uid and pid both match this process and its
            // foreground flag is set.
            if (service.uid != Process.myUid() || service.pid != Process.myPid() || !service.foreground) continue
            result.add(service.service.className)
        }
        result
    }

    fun getNames(): List<String> = names

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForegroundServiceList) return false
        return names == other.names
    }

    override fun hashCode(): Int = names.hashCode()

    override fun toString(): String {
        // Prints in the form [a.B, c.D], or [] when the list is empty.
        return names.toTypedArray().contentToString()
    }

    companion object
}
