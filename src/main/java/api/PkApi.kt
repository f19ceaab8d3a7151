package api

import api.gson.ServiceFactory
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The anchor's PK action on the Content service: [pkAction] starts (1) or stops (2) a PK in a live room. */
@ServiceBinding(service = ServiceType.Content)
interface PkApi {

    @FormUrlEncoded
    @POST("live/pk_action")
    fun pkAction(@Field("live_id") liveId: String?, @Field("action") action: Int): Flow<Unit>

    companion object {
        /** The service instance ServiceFactory builds and caches. */
        @JvmStatic
        fun getInstance(): PkApi = ServiceFactory.getService(PkApi::class.java, true, true)
    }
}
