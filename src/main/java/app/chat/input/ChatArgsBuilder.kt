/*
 * Builds the argument Bundle for a screen opened from an AudioCallPanel. It stores an entry value
 * that depends on summon state and panel host, the given flag, the layout's id, the peer's details
 * and a fixed true flag.
 */
package app.chat.input

import android.os.Bundle
import android.widget.FrameLayout
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo
import entry.ChatEntry as ChatEntryKind
import StringDecoder.StringDecoder as StringDecoder2
import app.util7.SummonManager

class ChatArgsBuilder(private val panel: AudioCallPanel,private val flag: Boolean,private val layout: FrameLayout?) : Function0<Bundle> {

    override fun invoke(): Bundle {
        val bundle = Bundle()
        val audioPanel = panel
        // The first entry value is used when a summon is running for the panel's fromPage or the
        // panel's host is not the summon dialog. Only a summon-dialog panel without a running
        // summon gets the second value.
        val entry = StringDecoder2.decode(
            if (SummonManager.isSummoning(audioPanel.fromPage) || audioPanel.panelHost != ChatEntryKind.SummonDialog) {
                "im"
            } else {
                "se_nblmmlou"
            }
        )
        bundle.putString(StringDecoder2.decode("sneec"), entry)
        bundle.putBoolean(StringDecoder2.decode("o_taesanrapb_t_tg") , flag)
        // A null layout stores id 0.
        bundle.putInt(StringDecoder2.decode("edfe_tfic"), layout?.id ?: 0)

        // userProvider is called once for each field. A null user leaves both fields null, while
        // uid still comes from fromPage.
        val singerInfo=MicGiftUserInfo()
        singerInfo.uid = audioPanel.fromPage
        singerInfo.nickName = audioPanel.userProvider()?.nickName
        singerInfo.avatarUrl = audioPanel.userProvider()?.avatarUrl
        bundle.putParcelable(StringDecoder2.decode("tsri_gofatreenu"),singerInfo)
        bundle.putBoolean(StringDecoder2.decode("ucnsbmo__weoe"), true)
        return bundle
    }

}
