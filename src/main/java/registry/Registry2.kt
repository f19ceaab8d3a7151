package registry

/** The service cache as the modules' Java code names it (AppJoint's ServiceTable is one). */
interface Registry2 {
    fun get(type: Class<*>, name: String?): Any?
    fun put(type: Class<*>, name: String?, value: Any?)
}
