/*
 * Applies a chosen notice banner to the call state. If an outcome already carries the banner's
 * title, it emits ChoiceC and stops. Otherwise it builds a Detailed outcome from the banner,
 * reusing the id of the outcome at the banner's type index, and runs AnimEndCallback with it on
 * the main dispatcher.
 */
package app.banner3

import kotlin.collections.getOrNull
import app.live.model2.NoticeBanner
import app.live.model2.Outcome
import app.live.model2.SealedChoice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectBannerCoroutine(private val store: CallState, private val target: NoticeBanner) : Coroutine {

    override suspend fun run() {
        val selected =
            store.uiState.value.outcomes.find { (it as? Outcome.Detailed)?.name == target.title }
        if (selected != null) {
            store.events.emit(SealedChoice.ChoiceC)
            return
        }
        // The banner type serves as a list index; an index out of range returns without any
        // change.
        val anchor = store.uiState.value.outcomes.getOrNull(target.type) ?: return

        val refreshed = Outcome.Detailed(
            target.title,
            target.subtitle,
            target.footer,
            target.detail,
            anchor.id
        )
        withContext(Dispatchers.Main.immediate, AnimEndCallback(store, target.type, refreshed))
    }
}
