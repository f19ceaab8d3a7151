package app.time

/** Log texts of the offline resource code: the parts joined in order. */
object Clock {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
