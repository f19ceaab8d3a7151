/*
 * Builds a Bundle of call and peer details from a CallChatFragment. Each invoke reads the
 * fragment's call state, gift container and peer user info as they are at that moment, logs the
 * channel id, and packs the values under fixed keys.
 */
package app.call.dialog

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Bundle
import app.core4.Logger
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo

class CallBundleFactory(
    val this_CallChatFragment: CallChatFragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        // roomId is null when callState is null; the null is then stored in the Bundle and
        // concatenated into the log line as text.
        val channelId = this_CallChatFragment.callState?.roomId
        Logger.log(
            this_CallChatFragment.logTag,
            StringDecoder2.decode(" hlanpec a sithdIcdn") + channelId + StringDecoder2.decode(" Ui oGtliftt")
        )
        return Bundle().also { bundle ->
            bundle.putString(StringDecoder2.decode("cdhnleaIn"), channelId)
            bundle.putString(StringDecoder2.decode("sneec"), StringDecoder2.decode("calling"))
            // A missing gift container writes 0 rather than leaving the key out.
            bundle.putInt(StringDecoder2.decode("edfe_tfic"), this_CallChatFragment.giftContainer?.id ?: 0)
            bundle.putParcelable(
                StringDecoder2.decode("tsri_gofatreenu"),
                MicGiftUserInfo().apply {
                    // The uid comes from the call state's callerId, while the nickname and avatar
                    // come from peerUserInfo.
                    this.uid = this_CallChatFragment.callState?.callerId
                    this.nickName = this_CallChatFragment.peerUserInfo?.nickName
                    this.avatarUrl = this_CallChatFragment.peerUserInfo?.avatarUrl
                }
            )
            bundle.putBoolean(StringDecoder2.decode("ucnsbmo__weoe"), true)
        }
    }

}
