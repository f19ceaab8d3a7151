/*
 * Closes a RoomInfoDialogFragment, allowing state loss, each time it is invoked.
 */
package com.prirerex.lite.vibe.app.internal.dialog

class DismissCallback(
    private val dialog: RoomInfoDialogFragment,
) : () -> Unit {

    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
