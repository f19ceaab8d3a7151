package loadmore

import app.adapter.ContentAdapterBase
import com.prirerex.lite.vibe.app.internal.activity.GameCategoryDetailActivity

/**
 * A list's load-more listener: asks its screen for the next page. Kind 1 (the only one used) is
 * the game category screen, whose [GameCategoryDetailActivity.loadPage] continues from the offset
 * of the page before.
 */
class ListRequest(private val target: Any, private val kind: Int) : ContentAdapterBase.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        when (kind) {
            1 -> (target as GameCategoryDetailActivity).loadPage()
        }
    }
}
