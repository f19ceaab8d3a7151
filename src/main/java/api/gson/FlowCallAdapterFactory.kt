/*
 * Retrofit adapter factory that claims service methods returning Flow<T>. It asks Retrofit to
 * convert the body as ApiResponse<T> and hands that type to FlowCallAdapter. Other return types
 * get null, so Retrofit moves on to its next factory.
 */
package api.gson

import retrofit2.Retrofit
import retrofit2.CallAdapter
import api.ApiResponse
import kotlinx.coroutines.flow.Flow
import StringDecoder.StringDecoder
import app.network6.ParameterizedTypeImpl
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Call Adapter：把 Call<T> 转成 Flow<T>
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        type: Type,
        annotations: Array<Annotation?>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        // Types whose raw type is not Flow are declined with null.
        if (getRawType(type) != Flow::class.java) {
            return null
        }

        // A raw Flow with no type argument fails here with IllegalStateException, instead of being
        // declined.
        check(type is ParameterizedType) { StringDecoder.decode("Fu  es>wlnsad<ootbrlF>ype tre rwmtTTuzltmoee<eFra  p rt u awo oi") }

        // For example, Flow<User> becomes ApiResponse<User>, and the upper bound turns a wildcard
        // such as out User into User.
        val apiResponseType = ParameterizedTypeImpl(
            ApiResponse::class.java,
            getParameterUpperBound(0, type)
        )

        return FlowCallAdapter<Any?>(apiResponseType)
    }
}
