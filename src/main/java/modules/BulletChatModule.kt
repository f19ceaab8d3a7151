package modules

import android.view.View
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The bullet chat (scrolling comments) shown over the home screen's game tab: [tabState] tells it
 * which tab is shown, as (1, client tab type) when the game tab is selected.
 */
class BulletChatModule(val root: View, val activity: FragmentActivity) {
    val tabState = TabState()

    class TabState {
        /** The tab last reported: (shown flag, client tab type); null before the first report. */
        val current = MutableStateFlow<Pair<Int, Int>?>(null)

        val onTab: (Pair<Int, Int>) -> Unit = { current.value = it }
    }
}
