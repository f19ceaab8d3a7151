/*
 * Looks up a UrlResolver through ServiceLocator on first use and sends session resolution and URL
 * rewriting to it. When no resolver could be loaded, it returns Outcome.Empty or a null URL.
 */
package app.service2

import app.log.Constants2
import app.log.Holder
import app.log.Log2
import app.network4.UrlResolver
import app.state2.Outcome
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import com.prirerex.lib.domain_optimization_api.utils.HttpUrl

object RouteResolver : UrlResolver {

    /**
     * The lazy runs RouteFactory at most once. A failed load is kept as a Holder with a null
     * value, so later calls do not retry it.
     */
    private val delegate = lazy(RouteFactory)

    override fun resolveSession(url: HttpUrl): Outcome {
        return delegate.value.value?.resolveSession(url) ?: Outcome.Empty
    }

    override fun rewriteUrl(
        url: HttpUrl,
        outcome: Outcome
    ): HttpUrl? {
        return delegate.value.value?.rewriteUrl(url, outcome)
    }

    private object RouteFactory : () -> Holder<app.network4.UrlResolver?> {
        override fun invoke(): Holder<UrlResolver?> {
            // Any exception from the lookup is caught and logged with its message, and from then
            // on the resolver is treated as absent.
            val value = runCatching {
                ServiceLocator.load(UrlResolver::class.java).also {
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
