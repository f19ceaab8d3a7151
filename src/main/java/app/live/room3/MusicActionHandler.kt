/*
 * Routes adapter actions to the music panel by code. 1 plays the given item, 2 runs the panel's
 * play click, and 3 updates the count. 4 resets the panel when the list is empty and starts
 * InvalidateMusicJob for the item. Any other code does nothing.
 */
package app.live.room3

import app.core.CoroutineLauncher
import app.core.AppDispatchers as DispatcherProvider
import app.lifecycleext.LifecycleExt
import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo

class MusicActionHandler(val panel: LiveMusicPanel) : (Int, MusicInfo?, Int) -> Unit {
    override fun invoke(action: Int, item: MusicInfo?, count: Int) {
        when (action) {
            1 -> item?.let { panel.playMusic(it) }
            2 -> LiveMusicPanel.onPlayClick(panel)
            3 -> panel.updateCount(count)
            4 -> {
                // With an empty list the panel shows its icon and pauses playback before the item
                // job is launched.
                if (panel.adapter.items.isEmpty()) {
                    panel.setShowIcon(true)
                    panel.pauseMusic()
                }
                // A null item skips the job; otherwise it runs on the background dispatcher in the
                // activity's lifecycle scope.
                item?.let { info ->
                    CoroutineLauncher.launch(
                        LifecycleExt.scopeOf(panel.activity),
                        DispatcherProvider.background,
                        null,
                        InvalidateMusicJob(info, panel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
                        2
                    )
                }
            }
        }
    }
}
