package app.collections

/** The empty parameter map a bridge payload carries when it has no parameters (read-only). */
object EmptyParamMap : Map<String, Any?> by emptyMap() {
    override fun toString(): String = "{}"
}
