package servicecache

/** The service cache as ErrorReporter's factory names it (AppJoint's ServiceTable is one). */
interface ServiceCache {
    fun get(type: Class<*>, name: String?): Any?
    fun put(type: Class<*>, name: String?, value: Any?)
}
