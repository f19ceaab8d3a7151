/*
 * Zero-argument function that returns the host fragment's recyclerView on each call.
 */
package app.photowall

import kotlin.jvm.internal.Lambda

class DataSourceProvider(private val host: PhotoWallFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = host.recyclerView
}
