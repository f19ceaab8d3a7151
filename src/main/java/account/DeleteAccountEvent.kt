package account

/**
 * Posted when the server accepted the account's deletion (AccountSettingsFragment): whether it can
 * still be restored and for how many days (the response's regret period).
 */
data class DeleteAccountEvent(
    val canRestore: Boolean,
    val regretPeriod: Int,
)
