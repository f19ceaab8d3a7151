package app.coroutine.tasks

import app.api2.ApiResponse
import app.api2.CallOptions
import app.api2.Envelope

/**
 * Bundles a request with its call options, timestamp and the callback that receives its
 * ApiResponse.
 */
data class RequestKey(
    val timestamp: Long,
    val state: CallOptions,
    val request: Envelope,
    val callback: (ApiResponse) -> Unit
)
