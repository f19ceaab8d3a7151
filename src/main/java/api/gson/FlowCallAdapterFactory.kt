package api.gson

import MmR.aoG
import MmR.e2
import api.ApiResponse
import kotlinx.coroutines.flow.Flow
import StringDecoder.StringDecoder
import app.network6.ParameterizedTypeImpl
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Call Adapter：把 Call<T> 转成 Flow<T>
 */
class FlowCallAdapterFactory : e2.L() {
    override fun h1(
        type: Type,
        annotations: Array<Annotation?>,
    ): e2? {
        // Types whose aoG.oN result is not Flow are declined with null.
        if (aoG.oN(type) != Flow::class.java) {
            return null
        }

        // check throws IllegalStateException for a Flow without type arguments, before argument 0
        // is read.
        check(type is ParameterizedType) { StringDecoder.decode("Fu  es>wlnsad<ootbrlF>ype tre rwmtTTuzltmoee<eFra  p rt u awo oi") }

        // The adapter is built for ApiResponse parameterised by aoG.jf(0, type).
        val apiResponseType = ParameterizedTypeImpl(
            ApiResponse::class.java,
            aoG.jf(0, type)
        )

        return FlowCallAdapter(apiResponseType)
    }
}
