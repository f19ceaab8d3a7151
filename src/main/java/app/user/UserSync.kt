package app.user

/**
 * The user data sync LogoutTask clears on the app scope after a logout. The tree gives no synced
 * store for it, so [clear] has nothing to drop.
 */
object UserSync {
    suspend fun clear() {
    }
}
