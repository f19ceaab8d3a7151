package preload

import app.context5.AppContextHolder
import app.image5.ImageLoader
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshPartyInfo

/** Warms the image cache with the room covers of a party-wall page before its rows are shown. */
object CoverPreloader {

    /** Starts loading the cover of every room in [info]'s list into the cache (rooms without one are skipped). */
    @JvmStatic
    fun preload(info: RefreshPartyInfo) {
        val context = AppContextHolder.context
        for (user in info.list.orEmpty()) {
            val url = user.profileInfo?.cover
            if (!url.isNullOrEmpty()) {
                ImageLoader.preload(context, url)
            }
        }
    }
}
