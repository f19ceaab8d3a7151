package app.upload2

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process

/** The process's name and the app's package name, as the monitors report them. */
object AppInfo {

    /** Set once read (or by the host before the monitors start). */
    @JvmField
    @Volatile
    var packageName: String? = null

    /** This process's name: the platform's answer, else the activity manager's list (null if absent). */
    @JvmStatic
    fun processName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName()
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val pid = Process.myPid()
        return try {
            am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        } catch (e: Throwable) {
            null
        }
    }
}
