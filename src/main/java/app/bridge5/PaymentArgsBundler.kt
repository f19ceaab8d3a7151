/*
 * Copies the fields of a MicGiftMessage into a new Bundle each time it is invoked, as a function
 * object of type () -> Bundle.
 */
package app.bridge5

import StringDecoder.StringDecoder
import android.os.Bundle
import app.live.model2.MicGiftMessage

internal class PaymentArgsBundler(
    private val config: MicGiftMessage
) : () -> Bundle {
    override fun invoke(): Bundle {
        return Bundle().apply {
            putString(StringDecoder.decode("odweu_nir"), config.giftName)
            putInt(StringDecoder.decode("edfe_tfic"), config.num)
            putParcelable(StringDecoder.decode("tsri_gofatreenu"), config.receiverInfo)
            putString(StringDecoder.decode("sneec"), config.senderName)
            putString(StringDecoder.decode("sucoer"), config.giftIcon)
            putInt(StringDecoder.decode("reomytop_"), config.comboCount)
            putInt(StringDecoder.decode("remp_omdyoot_e"), config.unitPrice)
            putBoolean(StringDecoder.decode("iorp_a_netsp"), config.isAnonymous)
            putBoolean(StringDecoder.decode("o_taesanrapb_t_tg"), config.isPrivate)
            putString(StringDecoder.decode("frmo"), config.receiverName)
            putString(StringDecoder.decode("sieif_tg_letcd"), config.receiverId)
            putString(StringDecoder.decode("sipflg_euoet_tcrg"), config.extra)
            // This entry is always true and is not taken from the message.
            putBoolean(StringDecoder.decode("ucnsbmo__weoe"), true)
            // putInt requires config.timestamp to be an Int, so it is stored without conversion.
            putInt(StringDecoder.decode("siantri_cx__fnte_ceoideofltg"), config.timestamp)
        }
    }
}
