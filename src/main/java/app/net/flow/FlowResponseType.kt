package app.net.flow

import api.ApiResponse
import app.network6.ParameterizedTypeImpl
import java.lang.reflect.Type

/**
 * The type a Flow call's body is read as: the server's envelope [ApiResponse] around the Flow's
 * element type (ApiResponse<elementType>), which the adapter unwraps.
 */
fun FlowResponseType(elementType: Type): ParameterizedTypeImpl =
  ParameterizedTypeImpl(ApiResponse::class.java, elementType)
