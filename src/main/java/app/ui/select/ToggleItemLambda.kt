/*
 * Callback that calls WelcomeScreen.optionRow with the captured item, enabled state and onToggle.
 * It ignores its Int argument and passes changed with its low bit set through
 * AppUtils.updateChangedFlags.
 */
package app.ui.select

import androidx.compose.runtime.Composer
import model.Item
import util.AppUtils

class ToggleItemLambda(
    private val selectedValue: Item,
    private val enabled: Boolean,
    private val onToggle: Function1<Item, Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, wheelIndex: Int) {
        WelcomeScreen.optionRow(
            selectedValue,
            enabled,
            onToggle,
            composer,
            AppUtils.updateChangedFlags(changed or 1)
        )
    }
}
