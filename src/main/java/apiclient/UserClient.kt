package apiclient

import api.ServiceBinding
import api.ServiceType
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import okhttp3.FormBody

/** The user service's calls that the home screen keeps in its view model's states. */
@ServiceBinding(service = ServiceType.User)
interface UserClient {
    /** The "about" data of the me page (app links, version notes). */
    @retrofit2.http.POST("user/get_about")
    fun aboutFlow(@retrofit2.http.Body body: FormBody): Flow<JsonObject>

    /** The user's benefits (VIP and paid privileges), reloaded after a purchase. */
    @retrofit2.http.POST("user/get_benefits")
    fun benefitsFlow(@retrofit2.http.Body body: FormBody): Flow<JsonObject>
}
