package dialog

import app.core4.Logger
import app.response.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer handler of the stats log upload (EventParamsBuilder enqueues the upload with it): the
 * upload is fire-and-forget, so the outcome is only logged.
 */
class DialogHelper : Callback<ApiResponse<Any>> {

    override fun onResponse(call: Call<ApiResponse<Any>>, response: Response<ApiResponse<Any>>) {
        Logger.d(TAG, "log upload answered " + response.code())
    }

    override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
        Logger.d(TAG, "log upload failed", t)
    }

    private companion object {
        const val TAG = "LogUpload"
    }
}
