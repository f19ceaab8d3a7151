package app.upload2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/** The name of the process this code runs in (the package name for the main process; empty when unknown). */
fun Context.processName(): String {
    if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName() ?: ""
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return ""
    val pid = Process.myPid()
    return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: ""
}
