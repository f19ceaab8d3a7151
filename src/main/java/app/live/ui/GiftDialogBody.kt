package app.live.ui

import androidx.compose.runtime.Composable

/**
 * The content of [GiftDialogFragment2] (the mic gift dialog PartyMicGiftPresenter shows when a send to a seat fails
 * with code 4033): the gift's card (its coin total, count and icon, as GiftDialogContentLambda builds it for the
 * other mic gift dialog). The tree gives no action for this dialog beyond closing it ([DismissAction]), so both of
 * the card's buttons close it.
 */
@Composable
fun GiftDialogBody(dialog: GiftDialogFragment2) {
    val gift = dialog._gift
    val close = DismissAction(dialog)
    GiftInfoField(
        close,
        close,
        GiftStat(gift?.let { it.amount * it.giftDisplayCoins } ?: 0, gift?.amount ?: 0, gift?.giftIcon ?: ""),
    )
}
