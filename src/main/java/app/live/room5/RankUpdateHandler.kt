package app.live.room5

import com.prirerex.lite.vibe.app.lib_commons.model.UserGiftRankInfo

/**
 * Null info is ignored. Loaded info is cached under userId even when another rank is on screen.
 */
class RankUpdateHandler(
    val fragment: HourRankFragment,
    val userId: String
) : (UserGiftRankInfo?) -> Unit {

    override fun invoke(info: UserGiftRankInfo?) {
        info?.let {
            fragment.rankCache[userId] = it
            
            // Only refresh the view when the loaded info belongs to the rank currently shown
            if (fragment.previousRankCode == userId) {
                val dialog = fragment.parentFragment as? HourlyRankingDialog
                dialog?.closeButton?.clearAnimation()
                fragment.bindRankData(it)
            }
        }
    }
}
