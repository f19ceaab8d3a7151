package app.core4

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Puts a remote picture into a text as an image span. One placeholder character goes in at
 * startIndex at once, so text appended later keeps its place; the picture (from cache when this
 * url was loaded before, else loaded at width x height) is set over it, and callback gets the
 * builder so the text view can show it again.
 */
object SpanImageLoader {
    fun loadInto(
        context: Context,
        url: String,
        cache: MutableMap<String, Any>,
        width: Int,
        height: Int,
        startIndex: Int,
        out: SpannableStringBuilder,
        callback: (SpannableStringBuilder?) -> Unit,
    ) {
        out.insert(startIndex, " ")
        val cached = cache[url] as? Drawable
        if (cached != null) {
            setIcon(cached, width, height, startIndex, out)
            callback(out)
            return
        }
        Glide.with(context).asDrawable().load(url).into(object : CustomTarget<Drawable>(width, height) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                cache[url] = resource
                setIcon(resource, width, height, startIndex, out)
                callback(out)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    private fun setIcon(icon: Drawable, width: Int, height: Int, index: Int, out: SpannableStringBuilder) {
        if (index < 0 || index >= out.length) return
        icon.setBounds(0, 0, width, height)
        out.setSpan(ImageSpan(icon), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
