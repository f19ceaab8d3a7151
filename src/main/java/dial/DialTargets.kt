package dial

import api.ApiResponse
import api.gson.ServiceFactory
import app.api3.CallApi
import app.core4.Logger
import http.RequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The anchor the user may call for a trial (experience) call, as the server last offered it. */
object DialTargets {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The offered anchor; null before the first refresh or when none is offered. */
    @Volatile
    @JvmStatic
    var target: Any? = null
        private set

    suspend fun refresh() {
        try {
            val api = ServiceFactory.create(CallApi::class.java, true, true)
            val response = api.getExperienceAnchor(RequestParams.common())
            if (response.isSuccess()) target = response.data
        } catch (e: Exception) {
            Logger.e("DialTargets", e.toString())
        }
    }
}
