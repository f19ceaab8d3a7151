/*
 * Applies a received review version and broadcasts it on EventBus and ChatEvents.updates; a null
 * version is ignored.
 */
package app.upload4

import com.prirerex.lite.vibe.app.lib_commons.model.ReviewVersion
import app.event2.EventBus
import app.model.data.ReviewVersionHolder
import app.util8.ComposeUtils
import model.pair.ChatEvents

internal object ReviewVersionHandler : Function1<ReviewVersion?, Unit> {
    override fun invoke(p1: ReviewVersion?) {
        val version = p1
        if (version != null) {
            ComposeUtils.applyReviewVersion(version)
            // Each channel gets its own ReviewVersionHolder instance carrying the same version.
            EventBus.post(ReviewVersionHolder().apply { reviewVersion = version })
            ChatEvents.updates.value = ReviewVersionHolder().apply { reviewVersion = version }
        }
    }
}
