package guide

import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * Whether the call guide of a chat is still shown. The stored flag of a peer is read under
 * [keyFor]; [visibleFlows] keeps one visibility flow per key so that every panel of the same peer
 * observes the same state.
 */
object CallGuideStore {
    @JvmField val visibleFlows: ConcurrentHashMap<String, MutableStateFlow<Boolean>> = ConcurrentHashMap()

    /** The key of [peer]'s guide flag. */
    @JvmStatic fun keyFor(peer: String): String = CallGuideStore::class.java.name + '_' + peer

}
