package app.live

import android.view.View
import android.widget.ImageView
import com.prirerex.lite.vibe.app.R

/** The rank decorations shown beside a user's name. */
object RankIconHelper {
    /**
     * Shows [uid]'s rank frame and badge in [frame] and [badge]. Nothing in the tree gives a user's
     * rank decorations by id, so both stay hidden.
     */
    @JvmStatic
    fun showRankIcons(frame: ImageView?, badge: ImageView?, uid: String?) {
        frame?.visibility = View.GONE
        badge?.visibility = View.GONE
    }

    /**
     * The drawable ids of [uid]'s rank icons, in display order (the entry banner and the marquee
     * draw one icon per id). Nothing in the tree gives a user's rank decorations by id (as for
     * [showRankIcons]), so the list is empty.
     */
    @JvmStatic
    fun parseRankIcons(uid: String?): ArrayList<Number> = ArrayList()

    /**
     * The badge of places 1 to 3 of a rank list (the fans rank header and the own row). The tree
     * gives one badge set for these places (the hour rank header's), so [highlighted] picks the
     * same icons; any other place has none (0).
     */
    @JvmStatic
    fun getRankIcon(rank: Int, highlighted: Boolean): Int = when (rank) {
        1 -> R.mipmap.su5
        2 -> R.mipmap.su_
        3 -> R.mipmap.su1
        else -> 0
    }
}
