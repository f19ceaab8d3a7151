package app.network

import api.gson.ServiceFactory
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The app API the live room's tip dialog posts its content through. */
object ApiClient {

    /** The API service (ServiceFactory's cached Retrofit instance, as the other screens get theirs). */
    @JvmStatic
    fun service(): ActionService = ServiceFactory.getService(ActionService::class.java, true, true)

    interface ActionService {
        /** Posts [content] under [type]. The path is not from the tree: the method's own name, in the live API's style. */
        @FormUrlEncoded
        @POST("live/post_action")
        fun postAction(@Field("content") content: String, @Field("type") type: String): Flow<Unit>
    }
}
