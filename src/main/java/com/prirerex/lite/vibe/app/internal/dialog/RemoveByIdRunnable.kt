/*
 * Wraps a deferred ImagePickerDialog.removeItemById call for one stored id.
 */
package com.prirerex.lite.vibe.app.internal.dialog

class RemoveByIdRunnable(
    private val dialog: ImagePickerDialog,
    private val itemId: String
) : Function0<Unit> {
    override fun invoke() {
        dialog.removeItemById(itemId)
    }
}
