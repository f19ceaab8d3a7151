package app.cache3

import retrofit2.Response

/** The response's body (null when the call failed or had none). */
internal val <T> Response<T>.value: T?
    get() = body()
