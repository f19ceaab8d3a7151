package user

import api.gson.ServiceFactory
import app.api3.UserApi
import app.core4.Logger
import http.RequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull

/** Keeps the user's bag settings in step with the server (loaded once the home screen has started). */
object SettingsSync {
    @JvmField
    val repo = Repository()

    class Repository internal constructor() {
        val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** The settings as last loaded; null before the first load. */
        val settings = MutableStateFlow<Any?>(null)

        suspend fun load() {
            try {
                val api = ServiceFactory.create(UserApi::class.java, true, true)
                val config = api.getPackageConfig(RequestParams.common()).firstOrNull()
                if (config != null) settings.value = config
            } catch (e: Exception) {
                Logger.e("SettingsSync", e.toString())
            }
        }
    }
}
