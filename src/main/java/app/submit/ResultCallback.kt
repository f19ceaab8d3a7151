/*
 * No-argument callback that wraps its stored source in a ShareDialogController event and passes it
 * to onResult.
 */
package app.submit

import app.live.model2.RoomState
import app.live.model2.Outcome as SelectableItem
import app.live.model2.ItemEvent as ShareDialogController

class ResultCallback(private val onResult: (RoomState)->Unit, private val source: SelectableItem):()->Unit
{
    override fun invoke() {
        var item = source
        onResult(ShareDialogController(item))
    }
}
