/*
 * Supplies the placeholder avatar image for a TopIdolRankAdapter, loading it with the adapter's
 * context each time it is invoked.
 */
package app.contacts.list

import app.avatar.AvatarLoader
import com.prirerex.lite.vibe.app.R

class AvatarPlaceholderProvider(private val adapter: TopIdolRankAdapter) :
    Function0<Any> {
    override fun invoke(): Any {
        return AvatarLoader.loadPlaceholder(adapter.context, R.mipmap.st_)
    }
}
