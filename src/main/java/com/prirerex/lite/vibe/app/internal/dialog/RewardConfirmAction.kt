package com.prirerex.lite.vibe.app.internal.dialog

/**
 * What the free-card reward dialog's confirm button runs after closing the dialog: the dialog only tells the user
 * what they got, so there is nothing more to do.
 */
object RewardConfirmAction : () -> Unit {
    override fun invoke() {
    }
}
