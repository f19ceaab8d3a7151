package app.api.gson

import api.gson.Result2
import app.network.handleError

/** Logs a failed request result before the caller branches on it; a success is passed over. */
fun handleResult(result: Result2<*>) {
    result.handleError()
}
