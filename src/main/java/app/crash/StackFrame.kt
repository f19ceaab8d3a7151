/*
 * Gson-mapped stack frame whose offset, given as "0x"-prefixed hex or decimal text, is turned into
 * bare hex on demand and memoized.
 */
package app.crash

import com.google.gson.annotations.SerializedName

data class StackFrame(
    @SerializedName("module_offset")
    val moduleOffset: String?,
    @SerializedName("module")
    val module: String?,
    @SerializedName("module_build_id")
    val moduleBuildId: String?
) {
    // 缓存转换后的 hexOffset，避免重复计算
    private var hexCache: String? = null

    // 将 moduleOffset 转换为 hex 字符串
    fun getHexOffset(): String {
        // A null offset gives sixteen zeros and is not cached.
        if (moduleOffset == null) return "0000000000000000"
        if (hexCache == null) {
            hexCache = if (moduleOffset.startsWith("0x")) {
                moduleOffset.substring(2)
            } else {
                // Decimal text is parsed and reformatted, e.g. "4096" becomes "1000"; text that
                // fails to parse is returned unchanged.
                try {
                    java.lang.Long.toHexString(moduleOffset.toLong())
                } catch (e: Exception) {
                    moduleOffset
                }
            }
        }
        return hexCache!!
    }
}
