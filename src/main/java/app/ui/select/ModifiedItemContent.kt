/*
 * Recomposition callback that reruns WelcomeScreen.indexedEntry with the stored modifier and row
 * index. It ignores its Int argument and sets the low bit of changed.
 */
package app.ui.select

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import util.AppUtils

class ModifiedItemContent(
    private val modifier: Modifier,
    private val changed: Int,
    private val rowIndex: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, wheelIndex: Int) {
        WelcomeScreen.indexedEntry(AppUtils.updateChangedFlags(changed or 1), rowIndex, composer, modifier)
    }
}
