package request

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The image loader's request listener: told when a request fails and when its resource is
 * ready (return true there to say the resource was handled and the target should not get it).
 */
interface LoadListener<T> {
    fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean)

    fun onResourceReady(resource: T?, model: Any?, dataSource: DataSource?, isFirstResource: Boolean): Boolean
}

/** Glide's request listener that hands both outcomes to [listener], with where the resource came from. */
class GlideLoadListener<T>(private val listener: LoadListener<T>) : RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        listener.onLoadFailed(e, model, target, isFirstResource)
        // The failure still goes on to the target (its error drawable).
        return false
    }

    override fun onResourceReady(
        resource: T & Any,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = listener.onResourceReady(resource, model, dataSource, isFirstResource)
}

/** The request with [listener] as its only listener (Glide's listener()). */
fun <T> RequestBuilder<T>.listener(listener: LoadListener<T>): RequestBuilder<T> =
    listener(GlideLoadListener(listener))
