package api

import api.gson.ServiceFactory
import app.core3.Failure
import app.core3.Result2
import app.core3.Success
import com.prirerex.lib.wire.publish.NetException
import okhttp3.FormBody
import state.SwitchState

/**
 * The user's on/off settings (the chat input bar's call switch): sends a change and answers the
 * state the server returns as a Result2 (Success with the state, Failure with the error).
 */
class UserSwitchApi {

    @ServiceBinding(service = ServiceType.User)
    interface Service {
        /** The path is not from the tree: the method's own name under the user service's paths. */
        @retrofit2.http.POST("user/update_switch")
        suspend fun updateSwitch(@retrofit2.http.Body body: FormBody): ApiResponse<SwitchState>
    }

    /** [type] names the setting (1: the call switch), [enabled] its new state. */
    suspend fun updateSwitch(type: Int, enabled: Boolean): Result2<SwitchState> {
        return try {
            // The field names are not from the tree.
            val body = FormBody.Builder()
                .add("type", type.toString())
                .add("enabled", if (enabled) "1" else "0")
                .build()
            val response = ServiceFactory.create(Service::class.java, true, true).updateSwitch(body)
            val data = response.data
            if (response.isSuccess && data != null) {
                Success<SwitchState>(data, System.currentTimeMillis(), emptyMap())
            } else {
                Failure<SwitchState>(NetException(response.status, response.msg, response.status.toLong(), response.msg, null, null, 0L))
            }
        } catch (e: Exception) {
            Failure<SwitchState>(e)
        }
    }
}
