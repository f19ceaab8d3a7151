package app.common

/**
 * The app's sign-in settings. Google sign-in (GoogleSignInHelper) asks Credential Manager for an ID
 * token issued to [googleServerClientId], the OAuth client of the app server. This build has no
 * such client registered, so the id is empty: the credential request fails and the user stays
 * signed out.
 */
class AppConfig private constructor() {

    /** The OAuth server client id Google ID tokens are requested for (empty: none configured). */
    fun googleServerClientId(): String = serverClientId

    companion object {
        private const val serverClientId = ""

        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
