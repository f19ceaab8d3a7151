/*
 * Returns MutexFactory.create() on each call, as a Mutex, which fits lazy().
 */
package app.flow

import kotlinx.coroutines.sync.Mutex
import sync.MutexFactory

object StateFactoryInitializer : Function0<Mutex> {
    override fun invoke(): Mutex = MutexFactory.create()
}
