package app.bridge5

import KoV.aoG
import android.os.Bundle
import app.live.model2.MicGiftMessage

internal class PaymentArgsBundler(
    private val config: MicGiftMessage
) : () -> Bundle {
    /**
     * A new Bundle is built on every call from the message fields.
     */
    override fun invoke(): Bundle {
        return Bundle().apply {
            putString(aoG.WF("odweu_nir"), config.giftName)
            putInt(aoG.WF("edfe_tfic"), config.giftCount)
            putParcelable(aoG.WF("tsri_gofatreenu"), config.sender)
            putString(aoG.WF("sneec"), config.senderName)
            putString(aoG.WF("sucoer"), config.giftIcon)
            putInt(aoG.WF("reomytop_"), config.comboCount)
            putInt(aoG.WF("remp_omdyoot_e"), config.unitPrice)
            putBoolean(aoG.WF("iorp_a_netsp"), config.isAnonymous)
            putBoolean(aoG.WF("o_taesanrapb_t_tg"), config.isPrivate)
            putString(aoG.WF("frmo"), config.receiverName)
            putString(aoG.WF("sieif_tg_letcd"), config.receiverId)
            putString(aoG.WF("sipflg_euoet_tcrg"), config.extra)
            // This flag is always true, whatever the message holds.
            putBoolean(aoG.WF("ucnsbmo__weoe"), true)
            putInt(aoG.WF("siantri_cx__fnte_ceoideofltg"), config.timestamp)
        }
    }
}
