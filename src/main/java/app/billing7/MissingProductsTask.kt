package app.billing7

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The follow-up PurchaseSyncHandler launches off the main thread when the store answered for fewer products than
 * the app declared; [missingIds] joins the ids it did not answer for. The tree names no request for them (the
 * report event and the log line already carry the ids), so nothing more is done here.
 */
class MissingProductsTask(
    @JvmField val missingIds: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
