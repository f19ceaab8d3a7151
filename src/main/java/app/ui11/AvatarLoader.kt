/*
 * Loads an avatar URL delivered by an observed value into the edit screen's avatar image, with a
 * placeholder; the same logic runs whether it is called as a function or as a LiveData Observer.
 */
package app.ui11

import androidx.lifecycle.Observer
import app.account.settings.AvatarEditActivity
import app.image5.ImageLoader
import com.prirerex.lite.vibe.app.R

class AvatarLoader(private val owner: AvatarEditActivity) : (Any?) -> Unit, Observer<Any?> {
    /** The screen observes its view models' data with this handler. */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(p1: Any?) {
        // A null or non-String value makes this cast throw.
        val url = p1 as String
        ImageLoader
            .loadWithPlaceholder(
                owner.avatarImage.context,
                owner.avatarImage,
                url,
                placeholderRes = R.mipmap.st_
            )
    }
}
