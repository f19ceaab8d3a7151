/*
 * Gives Retrofit a FlowCallAdapter for methods returning Flow. Any other return type gets null, so
 * Retrofit moves on to its next adapter factory.
 */
package app.net.flow

import retrofit2.CallAdapter
import api.gson.FlowCallAdapter
import retrofit2.Retrofit
import StringDecoder.StringDecoder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow

/**
 * Factory that creates a [FlowCallAdapter] for functions whose return type is [Flow].
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {
  override fun get(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit,
  ): CallAdapter<*, *>? {
    if (getRawType(type) != Flow::class.java) {
      return null
    }

    // A raw Flow has no type argument to read an element type from, so error throws
    // IllegalStateException.
    if (type !is ParameterizedType) {
      val s = StringDecoder.decode("Fu  es>wlnsad<ootbrlF>ype tre rwmtTTuzltmoee<eFra  p rt u awo oi")
      error(s)
    }
    // Takes the upper bound of the first type argument, so Flow<out User> yields User.
    val elementType = getParameterUpperBound(0, type)
    val responseType = FlowResponseType(elementType)

    return FlowCallAdapter<Any?>(responseType)
  }
}
