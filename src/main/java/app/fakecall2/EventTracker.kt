package app.fakecall2

import StringDecoder.StringDecoder
import app.core4.Logger
import app.di.scope.ScopeBinding
import app.fakecall.TriggerFakeCallScene
import app.fakecall.TriggerRpcService
import chat.AfterCallActionData
import fakecallrepo.FakeCallRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import service.ServiceFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * The chat scope's fake-call tracker (ChatSessionFactory builds one per scope on [client]). It
 * starts the reissue wait when made (ReissueFakeCallCoroutine, which clears [active] after it),
 * launches a trigger for each target SearchController hands it (FakeCallTriggerCoroutine), and
 * keeps the target ids a manual trigger has already gone out for in [pending].
 */
class EventTracker(@JvmField val client: CoroutineScope) : ScopeBinding {

    /** Target ids a manual trigger has succeeded for; they are not triggered again. */
    @JvmField
    val pending: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** True until the reissue wait has passed; manual triggers go out only while it is set. */
    @JvmField
    @Volatile
    var active: Boolean = true

    /** [active] under the name SearchController reads it by. */
    val activeCoroutine: Boolean
        get() = active

    /** The trigger request (the client is made on first use). */
    @JvmField
    val lazyUserId: Lazy<FakeCallRepo> = lazy {
        // The name ServiceFactory hands the service's factory first: the tree names none for this
        // service, so the service interface's own.
        val serviceName = object : AfterCallActionData {
            override fun getServiceClass(): String = TriggerRpcService::class.java.name
        }
        FakeCallRepo(ServiceFactory.createService(TriggerRpcService.TriggerRpcFactory.INSTANCE, serviceName) as TriggerRpcService)
    }

    /** The context the triggers are launched with: a failed trigger is logged, not rethrown. */
    @JvmField
    val lazyLogLevel: Lazy<CoroutineExceptionHandler> = lazy {
        CoroutineExceptionHandler { _, error ->
            Logger.e(StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS"), "fake call trigger failed", error)
        }
    }

    /** Where SearchController runs its hand-over. */
    val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO

    init {
        client.launch(lazyLogLevel.value, block = ReissueFakeCallCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Launches a fake-call trigger for [callId] (the target user) in [scene], on [client]. */
    fun triggerCreateFields(scene: TriggerFakeCallScene, callId: String) {
        client.launch(lazyLogLevel.value, block = FakeCallTriggerCoroutine(scene, this, callId, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /** The qualifier the tracker is also bound under as the chat scope's ScopeBinding. */
        @JvmField
        val TAG: Qualifier = named("EventTracker")
    }
}
