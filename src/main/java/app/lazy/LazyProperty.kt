/*
 * Property delegate that reads a value from a JsonObject provider by key, falls back to a default,
 * and caches the result.
 */
package app.lazy

import json.JsonObject as ServiceProvider
import kotlin.reflect.KProperty

class LazyProperty<T>(
    val provider: ServiceProvider?,
    val key: String,
    val type: Class<*>,
    val default: () -> T
){
    var cached : T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>) : T {
        var value: Any? = cached
        // A null default is never cached, so such a property repeats the lookup on each read.
        if(value == null) {
            // Any failure of the provider falls back to the default value
            val result = runCatching {
                when (type) {
                    // Asking for JsonObject itself uses a plain key lookup; any other type goes
                    // through getByType.
                    ServiceProvider::class.java -> provider?.getByKey(key)
                    else -> provider?.getByType(type, key)
                }
            }.getOrNull()
            // A null provider or a missing key also gives null here, so default() runs.
            value = result ?: default()
        }
        cached = value as T
        return value
    }
}
