/*
 * Ties a Koin scope and a coroutine scope to one string id so both can be torn down together. The
 * Koin scope is created lazily on first access, with Koin taken from the global context, while the
 * coroutine scope is built once during construction. close() cancels the coroutine scope, clears
 * each AfterCallActionData the Koin scope resolves, closes the Koin scope and then marks the
 * holder closed. An empty id is logged as an error at construction and at close but stops neither.
 */
package app.di.scope

import StringDecoder.StringDecoder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import log.api.Logger
import org.koin.core.Koin
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.createScope
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class ScopeHolder(val scopeId: String) : KoinScopeComponent {
    var closed: Boolean = false
        private set

    /**
     * Lazy, so the Koin scope exists only after first use; close() reads it, so closing a holder
     * that never used it still creates one and then closes it.
     */
    override val scope: Scope by lazy { createScope(scopeId, this) }

    val hasScopeId: Boolean = scopeId.isNotEmpty()

    @Volatile
    private var cachedCoroutineScope: CoroutineScope? = null

    /**
     * Runs during construction, while cachedCoroutineScope is still null, so the locked branch
     * builds the scope once per holder.
     */
    val coroutineScope: CoroutineScope = cachedCoroutineScope ?: synchronized(this) {
        cachedCoroutineScope ?: run {
            // The supervisor job keeps one failing child from cancelling the others, and the
            // handler logs uncaught exceptions.
            val cs = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
                Logger.LoggerFactory.getLogger().error(StringDecoder.decode("AeoostnSiccsun"), "Uncaught exception in scope $scopeId: $throwable")
            })
            if (closed) {
                cs.cancel(null)
            }
            cachedCoroutineScope = cs
            cs
        }
    }

    init {
        if (!hasScopeId) {
            Logger.LoggerFactory.getLogger().error(StringDecoder.decode("AeoostnSiccsun"), StringDecoder.decode("Ioslt o shocilosngg  ctink iinngiee oilnhw.  i,csel a"))
        }
        Logger.LoggerFactory.getLogger().debug(StringDecoder.decode("AeoostnSiccsun"), StringDecoder.decode("Iiooig s nssnt niel") + scopeId)
    }

    /**
     * Called on each access, so a Koin application must be started before scope is first read.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    fun close() {
        if (!hasScopeId) {
            Logger.LoggerFactory.getLogger().error(StringDecoder.decode("AeoostnSiccsun"), StringDecoder.decode("Ctslls  anrs  iigenonooe") + this + StringDecoder.decode(",lhcokc ic ge."))
        }
        Logger.LoggerFactory.getLogger().debug(StringDecoder.decode("AeoostnSiccsun"), StringDecoder.decode("Cgi srso siael nonle") + scopeId)

        cachedCoroutineScope?.cancel(null)

        // Resolved while the Koin scope is still open, because scope.close() below drops its
        // instances.
        val callbacks = scope.getAll<AfterCallActionData>(AfterCallActionData::class)
        for (callback in callbacks) {
            callback.clear()
        }

        scope.close()

        // Set only after the steps above, so an exception from a callback's clear() or from
        // scope.close() leaves closed false.
        closed = true
    }

    companion object {
        /**
         * Built when the companion is first used; scopeQualifier returns this same instance.
         */
        val qualifierName: StringQualifier = StringQualifier(StringDecoder.decode("AeoSunno_cSucrcoteosepniitsoC"))

        /** The holder's qualifier under the name the chat module definitions use. */
        val scopeQualifier: StringQualifier get() = qualifierName
    }
}
