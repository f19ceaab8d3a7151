/*
 * Handler that picks a default gift for the current relationship type, hands it to onGiftSelected
 * and then clears the pending selection.
 */
package app.popup2

import app.binding.BaseLiveRoomPresenter as SelectionHolder
import com.prirerex.lite.vibe.app.data.model.gift.Gift
import androidx.compose.runtime.MutableState

class GiftPicker(
    private val selection: SelectionHolder,
    private val onGiftSelected: (Gift) -> Unit,
    private val pendingSelection: MutableState<GiftItem?>
) : Function0<Unit> {
    override fun invoke() {
        val bindInfo = selection.bindInfo.value

        // The first config whose type matches the mapped selection wins; a missing bindInfo, no
        // matching config or an empty giftList skips the callback but still clears.
        val matchingConfig = bindInfo?.relationConfigList?.firstOrNull {
            it.relationType == SelectionHolder.relationTypeOf(selection.selection.value)
        }
        val defaultGift = matchingConfig?.let { config -> 
            config.giftList?.firstOrNull()
        }
        
        defaultGift?.let { gift -> 
            onGiftSelected(gift) 
        }
        
        pendingSelection.value = null
    }
}
