package api.gson

import MmR.aoG
import MmR.e2
import retrofit2.Call as eu
import api.ApiResponse
import app.network6.ParameterizedTypeImpl
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory : e2.L() {

    override fun h1(
        type: Type,
        annotations: Array<Annotation?>
    ): e2? {
        val rawType = aoG.oN(type)
        if (rawType != eu::class.java) return null

        // Unlike the Flow factory, an unparameterised eu is declined with null rather than failing
        // a check.
        if (type !is ParameterizedType) return null

        val resultType = aoG.jf(0, type)
        if (aoG.oN(resultType) != Result2::class.java) return null

        // Result2 must be parameterised too, since its argument 0 becomes the ApiResponse
        // argument.
        if (resultType !is ParameterizedType) return null

        val apiResponseType = ParameterizedTypeImpl(
            ApiResponse::class.java,
            aoG.jf(0, resultType)
        )

        // aoG.oN of the inner argument is passed alongside the ApiResponse type.
        return ResultCallAdapterFactory2(
            apiResponseType,
            aoG.oN(aoG.jf(0, resultType))
        )
    }
}
