package app.offline.sync

import retrofit2.Response

/** The HTTP response behind this call result (status code, success). */
val <T> Response<T>.response: okhttp3.Response
    get() = raw()

/** The decoded body; null when the call failed or had none. */
val <T> Response<T>.body: T?
    get() = body()
