/*
 * Singleton factory that creates a new CallConnectingCard on every invoke.
 */
package transform

import app.call.ui5.CallConnectingCard

object CallConnectingCardProvider : Function0<CallConnectingCard> {
    override fun invoke(): CallConnectingCard = CallConnectingCard()
}
