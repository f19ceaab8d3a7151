package com.prirerex.lite.vibe.app.internal.dialog

/**
 * onDismiss for CrushBonusDialogContent: dismisses the given dialog.
 */
internal class DismissCrushDialogRef(private val self: CrushBonusDialog) : Function0<Unit> {
    /**
     * BonusDialogScreenLambda remembers this keyed on the dialog, giving one instance per dialog.
     */
    public override fun invoke() = self.dismiss()
}
