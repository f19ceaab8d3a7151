package app.network

import api.gson.Result2
import app.core4.Logger

private const val TAG = "NetResult"

/** Logs a failed request result (its exception); a success is passed over. */
fun Result2<*>.handleError() {
    if (this is Result2.Failure) {
        Logger.e(TAG, exception.message ?: exception.toString())
    }
}
