package cache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The disk cache modes the app's image loader asks Glide for. */
object CacheStrategy {
    /** Keep both the original data and the transformed image ([DiskCacheStrategy.ALL]). */
    @JvmField
    val FULL: DiskCacheStrategy = DiskCacheStrategy.ALL

    /** Glide's own choice per source ([DiskCacheStrategy.AUTOMATIC]). */
    @JvmField
    val STANDARD: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
