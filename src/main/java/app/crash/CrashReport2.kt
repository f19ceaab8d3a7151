/*
 * Gson-mapped crash report with dump info, the crashing thread, loaded modules, process id and
 * system info.
 */
package app.crash

import com.google.gson.annotations.SerializedName

data class CrashReport2(
    @SerializedName("crash_info")
    val crashInfo: DumpFile?,
    @SerializedName("crashing_thread")
    val crashingThread: ThreadInfo?,
    @SerializedName("modules")
    val modules: MutableList<LoadedModule>?,
    @SerializedName("pid")
    val pid: Int,
    @SerializedName("system_info")
    val systemInfo: SystemInfo
)
