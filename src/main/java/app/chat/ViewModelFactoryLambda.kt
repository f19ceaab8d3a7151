/*
 * Creates a new GiftPanelViewModelFactory with argument 0 on every call.
 */
package app.chat

import app.giftpanel.GiftPanelViewModelFactory

internal object ViewModelFactoryLambda : () -> Any {
    override fun invoke(): Any = GiftPanelViewModelFactory(0)
}
