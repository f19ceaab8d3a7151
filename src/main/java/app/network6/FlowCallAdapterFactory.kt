/*
 * Retrofit call adapter factory that takes only methods whose raw return type is Flow and returns
 * null for every other type, so Retrofit tries its other factories.
 */
package app.network6

import retrofit2.Retrofit
import retrofit2.CallAdapter
import app.error.ApiResponse
import StringDecoder.StringDecoder as StringDecoder2
import kotlinx.coroutines.flow.Flow
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) {
            return null
        }
        // The Flow must carry a type argument, because its first argument's upper bound is read
        // next; a raw Flow fails with IllegalStateException.
        check(returnType is ParameterizedType) {
            StringDecoder2.decode("Fu  es>wlnsad<ootbrlF>ype tre rwmtTTuzltmoee<eFra  p rt u awo oi")
        }
        // The response type joins ApiResponse with the Flow's argument, so Flow<User> is adapted
        // with User as ApiResponse's argument.
        return FlowCallAdapter<Any?>(ParameterizedTypeImpl(ApiResponse::class.java, getParameterUpperBound(0, returnType)), null)
    }
}
