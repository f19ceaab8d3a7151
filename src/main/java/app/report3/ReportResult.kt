package app.report3

/**
 * How dispatching an [Issue] ended: [code] 0 is success, anything else the failure's code (the
 * network status, or a negative code for a local failure); [msg] is the server's or the failure's
 * message, which callers also read as the result's value.
 */
class ReportResult @JvmOverloads constructor(
    @JvmField val issue: Issue?,
    @JvmField val code: Int = 0,
    @JvmField val msg: String? = null
) {
    fun isSuccess(): Boolean = code == 0

    val value: String? get() = msg

    fun value(): String? = msg

    override fun toString(): String = "ReportResult(code=$code, msg=$msg)"
}
