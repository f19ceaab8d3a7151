package app.network6

import MmR.aoG
import MmR.e2
import app.error.ApiResponse
import StringDecoder.StringDecoder as StringDecoder2
import kotlinx.coroutines.flow.Flow
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class FlowCallAdapterFactory : e2.L() {

    override fun h1(returnType: Type, annotations: Array<Annotation>): e2<*, *>? {
        // Return types whose raw type is not Flow are declined with null.
        if (aoG.oN(returnType) != Flow::class.java) {
            return null
        }
        // A raw Flow without type arguments fails with IllegalStateException.
        check(returnType is ParameterizedType) {
            StringDecoder2.decode("Fu  es>wlnsad<ootbrlF>ype tre rwmtTTuzltmoee<eFra  p rt u awo oi")
        }
        return FlowCallAdapter<Any?>(ParameterizedTypeImpl(ApiResponse::class.java, aoG.jf(0, returnType)), null)
    }
}
