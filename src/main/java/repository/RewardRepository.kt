package repository

import api.gson.Result2
import api.gson.ServiceFactory
import network.getOrNull
import retrofit2.http.POST

/** Whether the daily guide dialog has a reward to offer today (GameGuideController.showDailyDialog). */
object RewardRepository {
    private val service: RewardApi
        get() = ServiceFactory.getService(RewardApi::class.java, true, true)

    /** True only when the server says a daily reward is waiting; a failed request counts as none. */
    @JvmStatic
    suspend fun checkDailyReward(): Boolean = service.checkDailyReward().getOrNull() == true
}

interface RewardApi {
    /** The path is not from the tree: it names no request for the daily reward. */
    @POST("reward/check_daily_reward")
    suspend fun checkDailyReward(): Result2<Boolean>
}
