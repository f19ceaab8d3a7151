package request

import com.bumptech.glide.request.RequestOptions

/**
 * The image request options of the app's image loader: Glide's [RequestOptions] (a class of its
 * own so Java callers can name it too; Glide's builder methods return this same instance).
 */
open class ImageOptions : RequestOptions() {
    companion object {
        /** The avatar options ProfileActivity.loadAvatar builds on its first call and then reuses (null until then). */
        @JvmField
        var cachedOptions: ImageOptions? = null
    }
}
