/*
 * Fills a ResourceItem in place, choosing one of two mipmap icons from a ChatMessageHelper flag
 * and marking it new only while toggleEta is off.
 */
package app.live.room3

import app.chat.message.ChatMessageHelper
import app.live.listeners.FeatureToggles
import app.live.model2.ResourceItem
import com.prirerex.lite.vibe.app.R

object IconStateSetter : (ResourceItem) -> Unit {
    override fun invoke(resourceItem: ResourceItem) {
        resourceItem.resId = if (ChatMessageHelper.isTertiaryFlagEnabled()) R.mipmap.lc1 else R.mipmap.lc5
        resourceItem.isNew = !FeatureToggles.toggleEta.isEnabled()
    }

}
