/*
 * Gson-mapped system info holding only the CPU architecture string.
 */
package app.crash

import com.google.gson.annotations.SerializedName

data class SystemInfo(
    @SerializedName("cpu_arch")
    val cpuArch: String,
)
