package app.config

import app.config15.ConfigReader
import app.service.ServiceLocator

/**
 * The server addresses the about screen's debug panel shows: those of the app's configuration (the registered
 * ConfigReader, which the log uploader and the API client read the same way).
 */
class ServerConfig private constructor() {

    private val config: ConfigReader
        get() = ServiceLocator.get(ConfigReader::class.java)

    fun getBaseUrl(): String = config.getBaseUrl()

    fun getSocketUrl(): String = config.getSocketUrl()

    fun getUploadUrl(): String = config.getUploadUrl()

    /** The web pages' host (the configuration's web URL), as the room's web dialogs read it. */
    fun getWebHost(): String = config.getWebUrl()

    companion object {
        private val instance = ServerConfig()

        @JvmStatic
        fun getInstance(): ServerConfig = instance
    }
}
