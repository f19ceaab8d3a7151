package helpers

import app.config15.ConfigReader
import app.service.ServiceLocator

/**
 * The addresses of the legal pages the sign-in screen links to: [getUrl] the privacy policy,
 * [getLinkUrl] the user agreement. Both are read from the app's [ConfigReader] on every call.
 */
class DialogHelper private constructor() {

    fun getUrl(): String = ServiceLocator.get(ConfigReader::class.java).privacyUrl

    fun getLinkUrl(): String = ServiceLocator.get(ConfigReader::class.java).agreementUrl

    companion object {
        private val instance = DialogHelper()

        @JvmStatic
        fun getInstance(): DialogHelper = instance
    }
}
