/*
 * Callback that writes the chosen RelationshipType into the holder's selection state, which
 * GiftPicker reads.
 */
package app.popup2

import app.binding.BaseLiveRoomPresenter as SelectionHolder
import app.state4.RelationshipType

class SelectionSetter(private val state: SelectionHolder) : Function1<RelationshipType, Unit> {
    override fun invoke(selectedType: RelationshipType) {
        state.selection.value = selectedType
    }
}
