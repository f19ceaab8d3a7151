package app.report3

/**
 * One finding a monitoring component hands to the module hub: its [type] (also read as [code]),
 * the reporting component's [tag], the [params] it carries (also read as [extras] / [details]) and
 * the component ([gaze]) that dispatches it.
 */
class Issue(
    @JvmField val type: Int,
    @JvmField val tag: String?,
    params: Map<String, Any?>?,
    @JvmField val gaze: Any?
) {
    @JvmField val params: Map<String, Any?> = params ?: emptyMap()
    @JvmField val code: Int = type
    @JvmField val extras: Map<String, Any?> = this.params
    @JvmField val details: Map<String, Any?> = this.params

    /** The value stored under [key], or null. */
    fun getParam(key: String): Any? = params[key]

    override fun toString(): String = "Issue(type=$type, tag=$tag, params=$params)"
}
