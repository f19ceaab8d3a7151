/*
 * Looks up a ConnectionSource through ServiceLocator on first use and sends getConnection and
 * start to it. If loading failed, getConnection returns a fixed fallback HostMap and start does
 * nothing.
 */
package app.service2

import app.config7.HostMap
import app.log.Constants2
import app.log.Holder
import app.log.Log2
import app.network4.ConnectionSource
import app.service.ServiceLocator
import StringDecoder.StringDecoder

object TaskRunnerProxy : ConnectionSource {

    private val delegate = lazy(TaskRunnerFactory)
    /**
     * Created once along with the object, so every fallback call returns this same instance.
     */
    private val fallback = HostMap()

    override fun getConnection(): HostMap {
        return delegate.value.value?.getConnection()
            ?: fallback
    }

    /**
     * If getConnection has not run yet, this call is the one that triggers the lazy lookup.
     */
    override fun start() {
        delegate.value.value?.start()
    }

    private object TaskRunnerFactory : () -> Holder<ConnectionSource?> {
        override fun invoke(): Holder<ConnectionSource?> {
            // A failed lookup is logged and stored as null, and that null result is kept for later
            // calls.
            val value = runCatching {
                ServiceLocator.load(ConnectionSource::class.java).also {
                    Log2.debug(StringDecoder.decode("StecUlvriie"), StringDecoder.decode("icrt:=sesiec cinus sve") + it::class.java.simpleName)
                }
            }.getOrElse {
                Log2.error(StringDecoder.decode("StecUlvriie"), StringDecoder.decode("ioeti r :rnr") + it.message)
                Constants2.empty
                null
            }
            return Holder(value)
        }
    }
}
