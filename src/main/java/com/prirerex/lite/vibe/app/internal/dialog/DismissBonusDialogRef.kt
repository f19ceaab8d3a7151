/*
 * Adapts a CrushBonusDialog to a no-argument callback that calls its dismiss().
 */
package com.prirerex.lite.vibe.app.internal.dialog

/**
 * Dismisses the given dialog.
 */
internal class DismissBonusDialogRef(private val self: CrushBonusDialog) : Function0<Unit> {
    public override fun invoke() = self.dismiss()
}
