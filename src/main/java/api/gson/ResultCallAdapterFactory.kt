/*
 * Retrofit adapter factory that accepts only Call<Result2<T>> return types and returns null for
 * every other shape. For Call<Result2<User>>, it builds ApiResponse<User> as the body type and
 * passes the raw class User to ResultCallAdapterFactory2.
 */
package api.gson

import retrofit2.Retrofit
import retrofit2.CallAdapter
import retrofit2.Call
import api.ApiResponse
import app.network6.ParameterizedTypeImpl
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        type: Type,
        annotations: Array<Annotation?>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val rawType = getRawType(type)
        if (rawType != Call::class.java) return null

        // Unlike the Flow factory, an unparameterised Call is declined with null rather than failing
        // a check.
        if (type !is ParameterizedType) return null

        val resultType = getParameterUpperBound(0, type)
        // The wrapped type must itself be Result2, so a plain Call<User> is left to other
        // factories.
        if (getRawType(resultType) != Result2::class.java) return null

        if (resultType !is ParameterizedType) return null

        val apiResponseType = ParameterizedTypeImpl(
            ApiResponse::class.java,
            getParameterUpperBound(0, resultType)
        )

        return ResultCallAdapterFactory2(
            apiResponseType,
            getRawType(getParameterUpperBound(0, resultType))
        )
    }
}
