package app.live

import android.view.View
import android.widget.ImageView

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
}
