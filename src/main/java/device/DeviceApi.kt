package device

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

/** The settings the server keeps for this device, by kind. */
interface DeviceApi {
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("device/get_config")
    fun fetchConfig(@retrofit2.http.Field("type") type: String): Flow<JsonObject>
}
