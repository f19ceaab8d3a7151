package remote

import api.gson.Result2
import app.live.model2.UpdateList
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The room's user list request RankPanel loads into its list dialog (the users with their roles, and
 * the time the list was updated). The same request as LiveApiService.withTag2, declared here as a
 * Kotlin suspend call, which the Java interface's continuation form cannot be from Kotlin.
 */
interface RankApi {
    @FormUrlEncoded
    @POST("live/room_audience_list")
    suspend fun fetchRankList(@Field("live_id") liveId: String): Result2<UpdateList>
}
