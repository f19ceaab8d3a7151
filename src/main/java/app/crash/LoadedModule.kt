/*
 * Gson-mapped loaded module with a required code id and optional debug and file names.
 */
package app.crash

import com.google.gson.annotations.SerializedName

data class LoadedModule(
    @SerializedName("debug_file")
    val debugFile: String?,
    @SerializedName("filename")
    val fileName: String?,
    @SerializedName("code_id")
    val codeId: String
)
