/*
 * Zero-argument factory that builds the st_ mipmap drawable via AvatarLoader from the owner's
 * context on each invoke.
 */
package app.adapter

import app.avatar.AvatarLoader
import com.prirerex.lite.vibe.app.R
import kotlin.jvm.internal.Lambda

class StarDrawableFactory(val owner: StringSplitter) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = AvatarLoader.createDrawable(owner.context, R.mipmap.st_)
}
