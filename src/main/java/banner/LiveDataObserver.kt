package banner

import android.view.View
import com.prirerex.lite.vibe.app.live.view.RoomConsumeCoinsRankRowView

/**
 * The debounced tap on avatar [childIndex] of a coin-rank row: child i shows list entry
 * (count - 1 - i), so that entry and its position go to the row's item click listener, if set.
 */
class LiveDataObserver(
    private val row: RoomConsumeCoinsRankRowView,
    private val childIndex: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        val data = row.rankData
        val position = data.size - 1 - childIndex
        val item = data.getOrNull(position) ?: return
        row.itemClickListener?.invoke(position, item)
    }
}
