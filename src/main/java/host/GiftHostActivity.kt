package host

import app.live.gift2.GiftSendPresenter

/**
 * An activity that owns the gift send controller its gift panels share; a gift panel in any other
 * host creates its own.
 */
interface GiftHostActivity {
    val floatingGiftController: GiftSendPresenter
}
