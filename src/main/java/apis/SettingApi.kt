package apis

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

/** Saves one of the user's settings on the server. */
interface SettingApi {
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/update_setting")
    fun update(
        @retrofit2.http.Field("key") key: String,
        @retrofit2.http.Field("value") value: String,
        @retrofit2.http.Field("extra") extra: String,
    ): Flow<JsonObject>
}
