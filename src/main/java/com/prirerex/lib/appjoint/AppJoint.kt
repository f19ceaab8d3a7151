package com.prirerex.lib.appjoint

import StringDecoder.StringDecoder

/**
 * The joint between the app's modules: a module asks for a service by its interface (and a joint
 * name, the default one when it gives none) and gets the implementation another module provides.
 *
 * Two tables back it: the routes ([serviceRoutes]) map each service interface to the implementation class the
 * app registers, the cache ([serviceCache]) holds the instance made from it, so every lookup after the first
 * answers the same object. A module either calls [service] (and its other names) or walks the two
 * tables itself: cache first, else create the routed class with its no-argument constructor and
 * cache it.
 *
 * The routes are the app's implementations listed in [ROUTES], registered when the joint is made;
 * a class that is not in the program is left out, and its service answers null. An instance the app
 * sets up itself (one that needs an init call first) is handed in with [Companion.register].
 */
class AppJoint private constructor() {

    private val routes = ServiceTable(null)
    private val cache = ServiceTable(routes)

    init {
        val loader = AppJoint::class.java.classLoader
        for ((serviceName, implName) in ROUTES) {
            try {
                val service = Class.forName(serviceName, false, loader)
                val impl = Class.forName(implName, false, loader)
                if (service.isAssignableFrom(impl)) routes.put(service, null, impl)
            } catch (e: ClassNotFoundException) {
                // This implementation is not part of the program: its service stays unrouted.
            } catch (e: LinkageError) {
            }
        }
    }

    /** The cache of created services. */
    fun serviceCache(): ServiceTable = cache
    fun getServiceCache(): ServiceTable = cache
    fun getInstanceCache(): ServiceTable = cache
    fun getCache(): ServiceTable = cache

    /** The cache; its findImplementation answers the route. */
    fun registry(): ServiceTable = cache

    fun serviceRegistry(): ServiceTable = routes
    fun getServiceRegistry(): ServiceTable = routes
    fun serviceClasses(): ServiceTable = routes
    fun getServiceClasses(): ServiceTable = routes
    fun getClassRegistry(): ServiceTable = routes
    fun getRegistry(): ServiceTable = routes
    fun routes(): ServiceTable = routes
    fun serviceRoutes(): ServiceTable = routes
    fun routerMap(): ServiceTable = routes
    fun factory(): ServiceTable = routes

    /**
     * The service registered for [type] under [name]: the cached instance, else one made from the
     * routed class and cached. Null when nothing is routed or the class cannot be made.
     */
    fun service(type: Class<*>, name: String?): Any? {
        synchronized(Companion) {
            cache.get(type, name)?.let { if (type.isInstance(it)) return it }
            val impl = routes.get(type, name) as? Class<*> ?: return null
            val created = try {
                newInstanceOf(impl)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (created != null && type.isInstance(created)) {
                cache.put(type, name, created)
                return created
            }
            return null
        }
    }

    /** The service registered for [type] under the default joint name, or null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = service(type, null) as T

    /** The default instance; see [Holder], [InstanceHolder], [AppJointHolder]. */
    companion object {
        /** The joint name a lookup without one uses. */
        private val DEFAULT_NAME: String by lazy { StringDecoder.decode("_iujaot_p_felptnad_") }

        /** Service interface to the app's implementation, by class name. */
        private val ROUTES = listOf(
            "app.analytics.AppHost" to "app.diagnostics.AppContextProvider",
            "app.analytics.AppInfo" to "app.identity2.DeviceIdentity",
            "app.config15.ConfigReader" to "app.calendar.AppConfig",
            "config2.AppConfig" to "app.identity2.RemoteConfig2",
            "app.config.api.ErrorReporter" to "app.clickid.ClickIdStore",
            "live.audit.LiveRoomActions" to "app.bridge5.NavigatorBridge",
            "app.dns4.DnsResolver" to "net.zalrorix.SystemDns",
            "app.analytics.Logger" to "app.analytics.LogSink",
            "app.log.LogProvider" to "app.log.AppLogProvider",
            "uri.UriSupplier" to "app.init.WebSocketUriProvider",
            "init.ContextInitializer" to "app.billing.BillingInitializer",
        )

        internal fun nameOf(name: String?): String = name ?: DEFAULT_NAME

        /** A Kotlin object's single instance, else a new one from the no-argument constructor. */
        private fun newInstanceOf(impl: Class<*>): Any? {
            val single = try {
                impl.getDeclaredField("INSTANCE")
            } catch (e: NoSuchFieldException) {
                null
            }
            if (single != null && java.lang.reflect.Modifier.isStatic(single.modifiers) && single.type == impl) {
                return single.get(null)
            }
            return impl.newInstance()
        }

        private val joint: AppJoint by lazy { AppJoint() }

        /** The joint itself. */
        @JvmStatic
        fun get(): AppJoint = joint

        @JvmStatic
        fun getInstance(): AppJoint = joint

        /** The service registered for [type], or null (also `AppJoint[type]`). */
        operator fun <T> get(type: Class<T>): T = joint.get(type)

        fun <T> service(type: Class<T>): T = joint.get(type)

        fun <T> getService(type: Class<T>): T = joint.get(type)

        fun <T> getJoint(type: Class<T>): T = joint.get(type)

        /**
         * Hands the joint an instance the app has set up itself; lookups of [type] answer it from
         * now on.
         */
        @JvmStatic
        fun <T : Any> register(type: Class<T>, service: T) {
            joint.cache.put(type, null, service)
        }
    }

    class Holder {
        companion object {
            @JvmField
            val instance: AppJoint = getInstance()

            @JvmField
            val INSTANCE: AppJoint = instance
        }
    }

    object InstanceHolder {
        @JvmField
        val instance: AppJoint = getInstance()
    }

    object AppJointHolder {
        @JvmField
        val instance: AppJoint = getInstance()
    }

    object AppJointCompanion {
        @JvmStatic
        fun <T> get(type: Class<T>): T = getInstance().get(type)
    }

    object Registry {
        @JvmStatic
        fun <T> get(type: Class<T>): T = getInstance().get(type)
    }

    object Services {
        @JvmStatic
        fun <T> get(type: Class<T>): T = getInstance().get(type)
    }
}
