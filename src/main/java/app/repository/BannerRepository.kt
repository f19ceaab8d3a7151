package app.repository

import api.gson.ServiceFactory
import app.live.model2.AcDurationInfo
import app.live.model2.RoundStatus
import kotlinx.coroutines.flow.Flow

/** The live banner's server calls (its game rounds). */
object BannerRepository {
    /** The banner service; made once by the app's API factory. */
    fun api(): BannerApi = ServiceFactory.create(BannerApi::class.java, true, true)

    interface BannerApi {
        /** The round of the banner game [sourceId] runs now (number, score, state). */
        @retrofit2.http.FormUrlEncoded
        @retrofit2.http.POST("banner/round_status")
        fun roundStatus(@retrofit2.http.Field("source_id") sourceId: String): Flow<RoundStatus>

        /** How long the countdown of round [roundId] of [sourceId] still runs. */
        @retrofit2.http.FormUrlEncoded
        @retrofit2.http.POST("banner/ac_duration")
        fun acDuration(
            @retrofit2.http.Field("source_id") sourceId: String,
            @retrofit2.http.Field("round_id") roundId: Int,
        ): Flow<AcDurationInfo>
    }
}
