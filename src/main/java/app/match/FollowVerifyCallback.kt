/*
 * Handles the answer of the follow countdown dialog. True opens UserProfileActivity with the
 * user's uid under a decoded key, but only if the fragment still has a context. False advances the
 * swipe deck through proceedSwipe.
 */
package app.match

import android.content.Intent

import app.call.preview.UserProfileActivity

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

import StringDecoder.StringDecoder as TextCodec

class FollowVerifyCallback(val fragment: ValdaZoFragment, val user: UserInfo) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        val s = fragment
        if (confirmed) s.context?.let { ctx ->
            val uid = user.uid
            val intent = Intent(ctx, UserProfileActivity::class.java)
            intent.putExtra(TextCodec.decode("tdagUtrie"), uid)
            ctx.startActivity(intent)
        } else {
            s.proceedSwipe()
        }
    }
}
