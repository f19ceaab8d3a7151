package app.bridge

/** Holder of the name ServerTimeCommand gives AppJoint's service cache. */
class hQM {
    /** The service cache as ServerTimeCommand names it (AppJoint's ServiceTable is one). */
    interface L {
        fun h1(type: Class<*>, name: String?): Any?
        fun cv(type: Class<*>, name: String?, value: Any?)
    }
}
