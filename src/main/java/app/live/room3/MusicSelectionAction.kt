/*
 * Click handler that commits the music panel's temporary selection and reloads the list. With at
 * least one temporary pick, it copies each item's temp flag into its selected flag and logs an
 * analytics event. It stops playback if the current track was deselected, shows the empty view,
 * then runs MusicListSuspendTask with the selected items on the background dispatcher in the
 * host's scope.
 */
package app.live.room3

import android.view.View
import app.chat.message.ContextHolder
import app.runtime.CoroutineLauncher
import app.core.AppDispatchers as DispatcherHolder
import StringDecoder.StringDecoder
import app.message2.AnalyticsTracker

/**
 * 挑选音乐列表
 */
class MusicSelectionAction(
    val owner: LiveMusicPanel
) : (View) -> Unit {

    override fun invoke(view: View) {
        val adapter = owner.adapter
        // A click with no temporary selection does nothing.
        if (adapter.getTempSelectedItems().isNotEmpty()) {
            val currentPlayMD = adapter.currentInfo
            // The map is run for its side effect of setting isSelect from tempSelect on each item.
            val selectedMusicMDList = adapter.items.map {
                it.isSelect = it.tempSelect
                it
            }.let { resultList ->
                resultList
            }

            val selectedItems = adapter.getSelectedItems()
            AnalyticsTracker.sendQuadNine(
                StringDecoder.decode("acd_sudim"),
                "${selectedItems.size}",
                owner.roomParams?.getRoomType()?.toString() ?: "-1",
                owner.getSourceTag()
            )

            currentPlayMD?.let {
                val isCurrentPlayMDSelected = selectedItems.any { itemMD ->
                    it.commonInfo(itemMD)
                }
                // The playing track survives only if commonInfo matches a selected item. Otherwise
                // the volume bar tag and current info are cleared and the music is paused.
                if (!isCurrentPlayMDSelected) {
                    owner.volumeBar?.tag = null
                    adapter.currentInfo = null
                    owner.pauseMusic()
                }
            }

            owner.showEmptyView()
            val activity = owner.host
            CoroutineLauncher.launch(
                ContextHolder.scopeOf(activity), DispatcherHolder.background
            ) {
                (MusicListSuspendTask(owner, selectedItems, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
            }

        }
    }
}
