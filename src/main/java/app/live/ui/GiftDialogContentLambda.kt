/*
 * Renders the gift info content of a GiftDialog from its two state holders: the title state
 * holding a MicGift, and a Boolean content flag. The total shown is the gift amount times its
 * display coins. The confirm callback sends tracking events, may store a setting, posts an event
 * carrying the gift and then dismisses the dialog.
 */
package app.live.ui

import androidx.compose.runtime.Composable
import com.prirerex.lite.vibe.app.live.data.MicGift
import app.message2.AnalyticsTracker
import app.settings5.NoOpSetting
import app.event2.EventBus
import app.model7.TaggedValueB

class GiftDialogContentLambda(
    private val dialog: GiftDialog
) {
    @Composable
    operator fun invoke() {
        val value = (dialog.titleState.value as? MicGift)
        // Example: amount 3 and giftDisplayCoins 10 give 30, and a missing or non-MicGift title
        // gives 0.
        val amount = value?.let { it.amount * it.giftDisplayCoins } ?: 0
        val microphoneGift = dialog.titleState.value as? MicGift
        GiftInfo(
            FragmentDismissLambda(dialog),
            fun(isCharm: Boolean) {
                AnalyticsTracker.sendStatusOne(StringDecoder.StringDecoder.decode("sedn"))
                // The extra event and the stored setting happen only when isCharm is true, and the
                // content flag picks which key is set to true.
                if (isCharm) {
                    AnalyticsTracker.sendStatusOne(StringDecoder.StringDecoder.decode("ntopmo pr"))
                    if (dialog.contentState.value as Boolean) NoOpSetting.store.putValue(
                        true,
                        StringDecoder.StringDecoder.decode(
                            "ktyemi_a_pvs_tl_l_n_pe_y"
                        )
                    ) else NoOpSetting.store.putValue(
                        true,
                        StringDecoder.StringDecoder.decode(
                            "kot_ed_ptp_ieelac_keayi_saytm_ivyrn"
                        )
                    )
                }

                // Posted before dismissal so the gift, or null, goes out under tag 77848 while the
                // dialog still exists.
                EventBus.post(
                    TaggedValueB(
                        77848,
                        dialog.titleState.value as MicGift?
                    )
                )

                // Allowing state loss lets the dismiss go through even after the host has saved
                // its state.
                dialog.dismissAllowingStateLoss()
            },
            GiftStat(amount, microphoneGift?.amount ?: 0,
                microphoneGift?.giftIcon ?: StringDecoder.StringDecoder.decode("")
            ),
            dialog.contentState.value as Boolean
        )
    }
}
