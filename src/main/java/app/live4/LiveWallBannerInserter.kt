/*
 * Adds a CMS banner entry to a live wall list when enabledProvider() is true, or removes it when
 * offline. Before inserting, it sets a span lookup on the recycler's GridLayoutManager so the
 * banner gets span 2 and other entries span 1. The list is then either handed to the adapter on
 * refresh or stored in items for later.
 */
package app.live4

import adapter.LiveWallAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirerex.lite.vibe.app.lib_commons.model.LiveWallItemInfo
import app.core4.Logger
import StringDecoder.StringDecoder

/**
 * Inserts a CMS banner entry into the live room wall list and lets it span a full grid row.
 */
class LiveWallBannerInserter(
    val adapter: LiveWallAdapter,
    val recyclerProvider: () -> RecyclerView?,
    val enabledProvider: () -> Boolean
) {
    /**
     * Holds a list passed without refresh; cleared whenever a refresh hands a list to the adapter.
     */
    var items: List<LiveWallItemInfo>? = null
    val TAG = StringDecoder.decode("LLtlalrtWidpeesivUa")
    val bannerIndex: Int = 4

    /**
     * Removes or inserts the banner entry, then either shows the list or keeps it pending.
     */
    fun setItems(
        list: MutableList<LiveWallItemInfo>,
        isOffline: Boolean,
        isRefresh: Boolean
    ) {
        if (enabledProvider()) {
            if (isOffline) {
                // Offline lists never keep a banner.
                list.removeAll { it.isCmsBanner }
            } else {
                if (list.none { it.isCmsBanner } == true) {
                    // A list of 10 puts the banner at index 4; a list of 2 puts it at index 2, the
                    // end.
                    val bannerPosition = minOf(list.size, bannerIndex)
                    // Without a GridLayoutManager the whole call returns, so neither the adapter
                    // nor items is updated.
                    val gridLayoutManager = recyclerProvider()?.layoutManager as? GridLayoutManager ?: return
                    gridLayoutManager.spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(i: Int): Int {
                                // Reads adapter.data, not list, so spans follow whatever the
                                // adapter holds when the layout queries it; out-of-range positions
                                // get 2.
                                return if (adapter.data.size > i && !adapter.data[i].isCmsBanner) 1 else 2
                            }
                        }
                    if (list.size >= bannerPosition) {
                        list.add(bannerPosition, LiveWallItemInfo(isCmsBanner = true))
                    }
                }
            }
        }
        if (isRefresh) {
            this.items = null
            adapter.setNewData(list)
        } else {
            this.items = list
            Logger.log(TAG, StringDecoder.decode("wsehif art"))
        }
    }
}
