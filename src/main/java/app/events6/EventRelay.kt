package app.events6

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import StringDecoder.AppEnv
import StringDecoder.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.collections.ArrayDeque

abstract class EventRelay<MODULE_NOTIFY, IN_NOTIFY, OUT_NOTIFY>(
    val replay: Int,
    val inputMapper: (MODULE_NOTIFY) -> IN_NOTIFY,
    val outputMapper: (IN_NOTIFY) -> OUT_NOTIFY
) {

    // API 23 and below deliver through LiveData instead of a SharedFlow.
    val legacyMode = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M

    val flowHolder = lazy {
        // Created on first publish or observe. It keeps replay events plus one slot, then emit
        // suspends.
        if (!legacyMode) MutableSharedFlow<EventEnvelope<OUT_NOTIFY>>(replay, 1, BufferOverflow.SUSPEND) else null
    }

    /**
     * Exactly one of liveData and the flow value is non-null, chosen by legacyMode.
     */
    val liveData = if (legacyMode)
        MutableLiveData<EventEnvelope<OUT_NOTIFY>>() else null

    val replayBuffer = lazy { ArrayDeque<EventEnvelope<OUT_NOTIFY>>(50) }

    /** The service ids this relay has already handled (NotifyDispatcher hands each one over once). */
    val recentEvents = HashMap<Long, Boolean>()

    /** [publish] under the names NotifyDispatcher passes: the event, its stream id, category and priority flag. */
    fun onEvent(event: OUT_NOTIFY, streamId: Long?, category: String?, priority: Boolean) =
        publish(event, streamId, category, priority)

    fun publish(
        output: OUT_NOTIFY,
        timestamp: Long?,
        tag: String?,
        sticky: Boolean
    ) {
        val envelope = EventEnvelope(output, timestamp, tag, sticky)

        Log.i(StringDecoder.decode("SegFEnwoiltnalv"), StringDecoder.decode("eaelPsmtPlkriMmacaig=wa hseor") + legacyMode)
        if (legacyMode) {
            liveData?.postValue(envelope)
        } else {
            // emit can suspend, so it runs in the app scope and publish returns without waiting
            // for delivery.
            AppEnv.scope().launch {
                flowHolder.value?.emit(envelope)
            }
        }
    }

    fun observe(scope: CoroutineScope, collector: (OUT_NOTIFY, Boolean) -> Unit) {
        Log.i(StringDecoder.decode("SegFEnwoiltnalv"), StringDecoder.decode("clMlcrlta=ialm weeohsolPslrA") + legacyMode)
        if (legacyMode) {
            liveData?.observeForever(Observer { envelope ->
                collector(envelope.event, envelope.sticky)
            })
        } else {
            // A SharedFlow collect never completes, so this keeps running until scope is
            // cancelled.
            scope.launch {
                flowHolder.value?.collect { envelope ->
                    collector(envelope.event, envelope.sticky)
                }
            }
        }
    }
}
