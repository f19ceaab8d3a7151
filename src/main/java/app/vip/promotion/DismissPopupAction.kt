package app.vip.promotion

/** The sign-in card's close button: hides the card's popup while it is showing (as HideDialogAction does for the dialog holder). */
class DismissPopupAction(val holder: SignInCardHolder) : () -> Unit {
    override fun invoke() {
        if (holder.getDialog().isShowing()) {
            holder.getDialog().hide()
        }
    }
}
