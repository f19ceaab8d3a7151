package com.prirerex.lib.appjoint

import registry.Registry2
import servicecache.ServiceCache

/**
 * One of AppJoint's two tables, keyed by service type and joint name: the route table holds the
 * implementation class registered for each service, the cache holds the instance created from it.
 * A cache knows its routes, so asking it for the implementation of a service answers the route.
 * The modules read and fill both tables under several names (get/put, getService/putService,
 * lookup/find/findServiceClass); they are the same two operations.
 */
class ServiceTable internal constructor(private val routes: ServiceTable?) :
    Registry2, ServiceCache, services.ServiceCache {

    /** Entries by service type, then by joint name; a name mapped to null stays listed. */
    @JvmField
    val entries: MutableMap<Class<*>, MutableMap<String, Any?>> = HashMap()

    override fun get(type: Class<*>, name: String?): Any? = synchronized(AppJoint.Companion) {
        entries[type]?.get(AppJoint.nameOf(name))
    }

    override fun put(type: Class<*>, name: String?, value: Any?) {
        synchronized(AppJoint.Companion) {
            entries.getOrPut(type) { HashMap() }[AppJoint.nameOf(name)] = value
        }
    }

    fun getService(type: Class<*>, name: String?): Any? = get(type, name)

    fun putService(type: Class<*>, name: String?, value: Any?) = put(type, name, value)

    fun lookup(type: Class<*>, name: String?): Any? = get(type, name)

    fun find(type: Class<*>, name: String?): Any? = get(type, name)

    fun findServiceClass(type: Class<*>, name: String?): Any? = get(type, name)

    /** The implementation class registered for the service: the route, also when asked of a cache. */
    fun findImplementation(type: Class<*>, name: String?): Any? = (routes ?: this).get(type, name)
}
