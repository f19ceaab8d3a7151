package app.coroutine.tasks

import app.api2.ApiResponse
import app.api2.CallOptions
import app.api2.Envelope

/**
 * Bundles a request with its call options, timestamp and the callback that receives its
 * ApiResponse. The Java side (PriorityTaskRunner, RunLoopBlock, DispatchTask) reads the fields directly.
 */
data class RequestKey(
    @JvmField val timestamp: Long,
    @JvmField val state: CallOptions,
    @JvmField val request: Envelope,
    @JvmField val callback: (ApiResponse) -> Unit
)
