package app.auth

/**
 * The logout step LogoutTask runs after the settings clear, with the logout reason. The tree gives
 * no body for it (the server-side logout is ThirdPartyAuth.checkLoginState's, run earlier in the same
 * task), so it does nothing.
 */
object LogoutNotifier {
    @JvmStatic
    fun clearTokenAndNotifyServer(reason: String) {
    }
}
