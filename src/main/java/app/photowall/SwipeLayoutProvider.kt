/*
 * Zero-argument function returning the host fragment's recyclerView on every call.
 */
package app.photowall

import kotlin.jvm.internal.Lambda

class SwipeLayoutProvider(private val host: PhotoWallFragment3) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = host.recyclerView
}
