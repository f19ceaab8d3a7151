package live.service

import app.service.ServiceLocator
import api.gson.ServiceFactory
import app.api3.UserApi
import app.prefs3.AppPrefs
import kotlinx.coroutines.flow.Flow
import live.audit.LiveRoomActions

object ServiceHub {
    /**
     * Resolved on first access to auditService, and every later call reuses that same instance.
     */
    @JvmField val serviceLazy = lazy {
        ServiceLocator.resolve(LiveRoomActions::class.java) as LiveRoomActions
    }

    @JvmStatic
    suspend fun startLive(category: Int, title: String): Any {
        // Local preference values win when auto play is on, otherwise the audit service supplies them
        val config = if (AppPrefs.isAutoPlay()) {
            Triple(
                AppPrefs.isLowDataMode(),
                AppPrefs.isNightMode(),
                AppPrefs.isReminderSet()
            )
        } else {
            Triple(
                auditService.isLowDataModeRemote(),
                auditService.isNightModeRemote(),
                auditService.isReminderSetRemote()
            )
        }
        return liveService.listDailyTasksWithType(
            category, title,
            config.first, config.second, config.third
        )
    }

    /**
     * Returns the flow the service builds, and nothing here collects it.
     */
    fun observeStatus(roomId: String): Flow<*> {
        return liveService.deleteRedDot(roomId)
    }

    /** The user service itself, for callers that make their own request (the login screen's review check). */
    @JvmStatic
    fun getService(): UserApi = liveService

    /** The same user service, under the name the gift sender calls it by. */
    @JvmStatic
    fun liveService(): UserApi = liveService

    /** The same user service under the name the bag screen's submit calls it by. */
    @JvmStatic
    fun bagService(): UserApi = liveService

    /**
     * Fetched from ServiceFactory on each access, since this object keeps no reference to it.
     */
    private val liveService: UserApi
        get() = ServiceFactory.getService(UserApi::class.java, true, true)

    private val auditService: LiveRoomActions
        get() = serviceLazy.value
}
