/*
 * Gson-mapped dump entry with a type string and an optional dump path.
 */
package app.crash

import com.google.gson.annotations.SerializedName

data class DumpFile(
    @SerializedName("type")
    val type: String,
    @SerializedName("dump_path")
    val dumpPath: String?
)
