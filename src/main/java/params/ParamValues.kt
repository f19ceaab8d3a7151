package params

/**
 * Values of the default request parameters, which also go out as web page headers: trimmed, and
 * without characters a header can't carry (control characters and anything outside printable
 * ASCII).
 */
object ParamValues {
    @JvmStatic
    fun normalize(value: String?): String {
        if (value == null) return ""
        val out = StringBuilder(value.length)
        for (c in value.trim()) {
            if (c in ' '..'~') out.append(c)
        }
        return out.toString()
    }
}
