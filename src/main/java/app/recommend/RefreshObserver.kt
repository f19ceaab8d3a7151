/*
 * Applies each feed result to the video wall. A refreshing result replaces the adapter's entries;
 * any other result is appended after dropping items that repeat recent ones. Appended items go
 * straight to the adapter while the tab is visible, and wait in the fragment's pending list
 * otherwise. On the first non-empty result, while a stored flag is unset, it also launches a
 * delayed view setup.
 */
package app.recommend

import kotlin.collections.takeLast
import StringDecoder.StringDecoder
import androidx.lifecycle.coroutineScope
import app.ui12.KvStore
import app.ui12.ViewAndNetUtil
import app.contacts.list.RecoVideoAdapter
import app.core4.Logger
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity
import kotlinx.coroutines.launch

/**
 * Observer for refresh state LiveData.
 */
class RefreshObserver(
    private val adapter: RecoVideoAdapter,
    private val fragment: VideoWallFragment
) : Function1<RefreshInfo<RecoVideoEntity>, Unit> {

    override fun invoke(refreshInfo: RefreshInfo<RecoVideoEntity>) {
        val listSize = refreshInfo.list?.size ?: 0
        // True only when the incoming list is null or empty and the adapter holds nothing. For
        // example, 0 incoming items with 3 held gives false, which hides the text and shows the
        // image.
        val readLayout = listSize == 0 && adapter.entities.size == 0

        // Show/hide empty state
        ViewAndNetUtil.setVisibleOrGone(fragment.emptyText, readLayout)
        ViewAndNetUtil.setVisibleOrGone(fragment.emptyImage, !readLayout)

        Logger.d(
            StringDecoder.decode("VFiaongbareedmTt"),
            StringDecoder.decode("ismytE=p") + readLayout + StringDecoder.decode(" ies=z") + listSize + StringDecoder.decode(" >-") + adapter.entities.size
        )

        val entities = adapter.entities
        // A refreshing result always stops the spinner. A null or empty refresh list leaves the
        // current entries untouched.
        if (refreshInfo.isRefreshing) {
            // Full refresh: replace all data
            fragment.refreshLayout.isRefreshing = false
            val newList = refreshInfo.list
            if (newList != null && newList.isNotEmpty()) {
                if (entities.size > 0) {
                    entities.clear()
                    adapter.notifyDataSetChanged()
                }
                val coroutineScope = fragment.lifecycle.coroutineScope
                // Clearing and notifying happen before the launch, so the new list is appended to
                // an empty adapter.
                coroutineScope.launch(block = AppendVideosCoroutine(fragment, adapter, newList, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        } else {
            // Load more: append
            val newItems = refreshInfo.list?.let { newList ->
                val filtered = ArrayList<RecoVideoEntity>()
                for (item in newList) {
                    // Each item is compared only with the last two held entries, or fewer if fewer
                    // are held, and entities does not change inside this loop. For example, held
                    // [A, B, C] with incoming [C, D] compares against B and C, so C is dropped and
                    // D is kept.
                    val takeCount = if (entities.size < 2) entities.size else 2
                    val compareItems = entities.takeLast(takeCount)
                    var isDuplicate = false
                    for (existing in compareItems) {
                        if (existing.itemId == item.itemId) {
                            isDuplicate = true
                            break
                        }
                    }
                    if (!isDuplicate) {
                        filtered.add(item)
                    }
                }
                filtered
            }
            // A batch whose items were all dropped returns here and skips the first-data step
            // below, even if the raw list was non-empty.
            if (newItems != null && newItems.size == 0) {
                return
            } else {
                if (newItems != null) {
                    if (fragment.tabVisible) {
                        entities.addAll(newItems)
                        adapter.notifyDataSetChanged()
                    } else {
                        fragment.pendingFeedEntities.addAll(newItems)
                    }
                }
            }
        }

        // Runs once, the first time a non-empty list arrives
        val newItems = refreshInfo.list
        if (newItems != null && newItems.size > 0) {
            // Once the stored flag is true, later results skip this block.
            if (!KvStore.getBoolean(StringDecoder.decode("vboihg_heso__eu_swdatiad"), false)) {
                KvStore.putValue(true, StringDecoder.decode("vboihg_heso__eu_swdatiad"))
                val lifecycle = fragment.lifecycle
                lifecycle.coroutineScope.launch(block = DelayedViewInitCoroutine(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
    }
}
