/*
 * Opens the PopupInfo's deeplink through SplashNavigator with the dialog's context, then closes
 * the dialog; requireContext throws if the dialog is no longer attached.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.popup.PopupInfo
import app.util7.SplashNavigator

class OpenLinkAction(
    private val linkItem: PopupInfo,
    private val dialog: RoomInfoDialogFragment
) : () -> Unit {

    override fun invoke() {
        val deeplink = linkItem.deeplink

        SplashNavigator.openLink(dialog.requireContext(), deeplink)

        dialog.dismissAllowingStateLoss()
    }
}
