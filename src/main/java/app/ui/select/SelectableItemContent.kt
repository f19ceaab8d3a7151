/*
 * Recomposition callback that calls WelcomeScreen.wheelEntry with the captured wheel state, item
 * and three callbacks. It ignores its Int argument and sets the low bit of changed before
 * AppUtils.updateChangedFlags.
 */
package app.ui.select

import androidx.compose.runtime.Composer
import model.Item
import model.WheelState
import util.AppUtils

class SelectableItemContent(
    private val wheelState: WheelState,
    private val item: Item,
    private val onClick: Function1<Item, Unit>,
    private val onItemClick: Function0<Unit>,
    private val onLongClick: Function0<Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, wheelIndex: Int) {
        WelcomeScreen.wheelEntry(
            wheelState,
            item,
            onClick,
            onItemClick,
            onLongClick,
            composer,
            AppUtils.updateChangedFlags(changed or 1)
        )
    }
}
