/*
 * Adapts a Callback<ApiResponse> into the caller's Callback<Result2>. Every outcome, including
 * transport errors, reaches the outer callback's onResponse as a successful Response wrapping
 * Result2.Success or Result2.Failure. The outer onFailure is never called from here.
 */
package api.gson

import kotlin.Unit
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import api.ApiResponse
import com.prirerex.lib.frame.network.model.NetException
import StringDecoder.StringDecoder

class ResultCallbackWrapper(
    val call: Call<Result2<*>>,
    val callback: Callback<Result2<*>>,
    val returnType: Class<*>
) : Callback<ApiResponse<*>> {

    override fun onResponse(
        call: Call<ApiResponse<*>>,
        response: Response<ApiResponse<*>>,
    ) {
        val raw = response.raw()
        // A non-2xx HTTP status becomes a Failure carrying the HTTP code and message, and the body
        // is not read.
        val result = if (!raw.isSuccessful) {
            Result2.Failure(NetException(raw.code.toString(), raw.message))
        } else {
            val body = response.body()
            if (body != null && body.isSuccess()) {
                val data = body.data
                // Null data is accepted only when returnType is Any or Unit. For example, a Unit
                // endpoint whose success body has no data yields Success(Unit).
                if (data != null) {
                    Result2.Success(data)
                } else if (returnType == Any::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    Result2.Success(Any()) as Result2<*>
                } else if (returnType == Unit::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    Result2.Success(Unit) as Result2<*>
                } else {
                    // For any other return type, null data is a Failure that carries the body's
                    // own status and message.
                    Result2.Failure(
                        NetException(body.status.toString(), body.msg)
                    )
                }
            } else {
                // A missing body, or one that is not a success, also fails, and a null body uses
                // the decoded fallback code.
                Result2.Failure(
                    NetException(
                        body?.status?.toString() ?: StringDecoder.decode("0"),
                        body?.msg
                    )
                )
            }
        }
        // Reports against the outer Result2 call held by this wrapper, not the ApiResponse call
        // passed in.
        callback.onResponse(this.call, Response.success(result))
    }

    /**
     * Network or conversion errors are wrapped as Failure(e) rather than passed on as failures.
     */
    override fun onFailure(call: Call<ApiResponse<*>>, e: Throwable) {
        callback.onResponse(
            this.call,
            Response.success(Result2.Failure(e))
        )
    }
}
