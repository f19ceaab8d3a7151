/*
 * Returns MutexFactory.create() on each call, typed only as Any.
 */
package app.flow

import sync.MutexFactory

object DefaultStateInitializer : Function0<Any> {
    override fun invoke(): Any = MutexFactory.create()
}
