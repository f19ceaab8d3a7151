package app.flow

import sync.MutexFactory

object StateFactoryInitializer : Function0<Any> {
    /**
     * Each call creates a new instance. Nothing is cached here.
     */
    override fun invoke(): Any = MutexFactory.create()
}
