package app.live4

/** The user card's mic invite answered: the user can't be invited again from this card. */
class InviteResultHandler(private val dialog: UserCardDialog) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        dialog.userInfo?.disableInviteMic()
        dialog.updateInviteButton()
    }
}
