/*
 * Adds a match's pictures to the fragment's card adapter, refreshes it, and then starts
 * RefreshLoop for that adapter on a background dispatcher within the fragment's lifecycle scope.
 */
package app.match

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.coroutineScope
import com.prirerex.lite.vibe.app.lib_commons.model.MatchBaseInfo
import kotlinx.coroutines.launch

class MatchInfoHandler(private val fragment: ValdaZoFragment) : Function1<MatchBaseInfo?, Unit> {
    override fun invoke(matchInfo: MatchBaseInfo?) {
        val adapter = fragment.cardAdapter
        // Without a card adapter nothing happens, not even the refresh loop.
        if (adapter == null) return

        if (matchInfo != null) {
            adapter.imageList.addAll(matchInfo.picsOnEarth)
            adapter.notifyDataSetChanged()
        }

        // Runs even when matchInfo is null, and the lifecycle scope cancels the loop once the
        // fragment's lifecycle is destroyed.
        fragment.lifecycle.coroutineScope.launch(Dispatchers.Default) {
            (RefreshLoop(adapter, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
    }
}
