/*
 * Gives log records a tag and an extras map, which toString prints together, and lazily resolves
 * one shared Enablement through ServiceLocator. The lookup runs once under the default
 * synchronized lazy. Success is logged with the service's class name. Any Throwable is logged with
 * its message and leaves a holder around null instead of propagating.
 */
package app.log

import app.service.ServiceLocator
import app.dns.Enablement
import app.log.Holder as ServiceHolder
import StringDecoder.StringDecoder as StringDecoder2

abstract class LogRecord {
    abstract fun getTag(): String

    abstract fun getExtras(): Map<String, String>

    override fun toString(): String {
        return getTag() + StringDecoder2.decode(" - >") + getExtras()
    }

    companion object {

        @JvmField
        val lazyLogger: Lazy<ServiceHolder<Enablement?>> = lazy {
            val service: Enablement? = try {
                val service = ServiceLocator.get(Enablement::class.java)
                Log2.debug(StringDecoder2.decode("StecUlvriie"),
                        StringDecoder2.decode("icrt:=sesiec cinus sve") + service::class.java.simpleName
                    )
                service
            } catch (e: Throwable) {
                Log2.error(StringDecoder2.decode("StecUlvriie"), StringDecoder2.decode("ioeti r :rnr") + e.message)
                null
            }
            ServiceHolder(service)
        }
    }
}
