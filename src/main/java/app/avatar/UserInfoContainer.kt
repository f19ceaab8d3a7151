package app.avatar

import android.widget.ImageView
import com.bumptech.glide.Glide
import im.message.ChatMessage

/** Shows the avatar of the row's sender ([ChatMessage.avatarUrl]) in this view; an empty url clears it. */
fun ImageView.refreshUserInfoContainer(message: ChatMessage) {
    val url = message.avatarUrl
    if (url.isNullOrEmpty()) {
        setImageDrawable(null)
        return
    }
    Glide.with(this).load(url).into(this)
}
