/*
 * Turns each suspending sync call into a RequestKey and puts it on a priority queue. A
 * PriorityTaskRunner is built over that same queue, and the queue orders requests by their state
 * field. The coroutine stays suspended until the request's ResumeCallback receives an ApiResponse,
 * and cancelling the coroutine takes the request back out of the queue. deliver installs a
 * ClientCallback listener, refills the runner's pending list and starts its thread, while stop
 * points CallbackRegistry.dispatcher at NotifyRouter.dispatch. getTimestamp hands out rising
 * millisecond values under a lock on Defaults.INSTANCE.
 */
package app.dispatch8

import app.api2.ApiResponse
import app.api2.CallOptions
import app.api2.Codec
import app.api2.Envelope
import app.api2.Packet
import app.api2.RequestOptions
import app.api2.UserProfile
import app.callback7.CallbackRegistry
import app.callback7.ClientCallback
import app.coroutine.tasks.Defaults
import app.coroutine.tasks.PriorityTaskRunner
import app.coroutine.tasks.RequestKey
import app.notify3.NotifyRouter
import app.transport.SyncEngine
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Планировщик событий.
 */
internal class EventScheduler : SyncEngine {

    /**
     * Очередь запросов.
     */
    private val queue = PriorityBlockingQueue<RequestKey>(5, EventComparator)

    /**
     * Обработчик задач.
     */
    private val taskQueue = PriorityTaskRunner(queue)

    /**
     * Перенаправляет колбеки.
     */
    override fun stop() {
        // Перенаправляем колбеки
        CallbackRegistry.dispatcher = NotifyRouter.dispatch
    }

    /**
     * The RequestKey gets accessToken as its timestamp and headers as the state the comparator
     * sorts by, and the Envelope carries the remaining arguments plus timestamp. This method never
     * resumes the coroutine itself: it waits until whatever takes the request from the queue calls
     * its callback.
     */
    override suspend fun sync(
        accessToken: Long,
        timestamp: Long,
        title: String?,
        uid: String?,
        packet: RequestOptions,
        key: String?,
        additionalParams: UserProfile,
        code: Packet,
        sequence: ByteArray?,
        callOptions: Codec,
        headers: CallOptions
    ): ApiResponse = suspendCancellableCoroutine { cont ->
        // Создаём запрос
        val request = RequestKey(
            timestamp = accessToken,
            state = headers,
            request = Envelope(
                title,
                uid,
                packet,
                key,
                additionalParams,
                code,
                sequence,
                callOptions,
                timestamp
            ),
            callback = ResumeCallback(cont)
        )
        // Добавляем запрос в очередь
        queue.put(request)
        // Обработчик отмены
        cont.invokeOnCancellation { queue.remove(request) }
    }

    /**
     * Получает timestamp запроса.
     *
     * @return timestamp запроса.
     */
    override fun getTimestamp(): Long = synchronized(Defaults.INSTANCE) {
        // The lock on Defaults.INSTANCE makes the read and the write of lastTimestamp one step, so
        // two callers cannot get the same value.
        val now = System.currentTimeMillis()
        // lastTimestamp is shared by every caller that locks Defaults.INSTANCE, not just by this
        // instance.
        val last = Defaults.lastTimestamp
        // The clock value is used as is only when it is strictly ahead of the last value handed
        // out.
        if (now > last) {
            Defaults.lastTimestamp = now
            now
        } else {
            // This branch covers a clock equal to or behind the stored value. Example: stored 1000
            // and clock 1000 gives 1001, and a second call in the same millisecond gives 1002.
            val tick = last + 1L
            Defaults.lastTimestamp = tick
            tick
        }
    }

    /**
     * Обрабатывает задачи из списка.
     *
     * @param list список задач.
     */
    override fun deliver(list: ArrayList<Any?>) {
        // Переключаем колбеки
        CallbackRegistry.clientHolder.value.setListener(ClientCallback())
        // Добавляем список задач в очередь
        with(taskQueue) {
            // Clearing first makes the new list replace, not extend, whatever was pending.
            pending.clear()
            pending.addAll(list)
            // The thread is started only after the pending list holds the whole new list.
            thread.start()
        }
    }

    // =========================================================
    // == Внутренние классы/объекты ==

    /**
     * Компаратор приоритетов запросов.
     */
    private object EventComparator : (RequestKey, RequestKey) -> Int {
        /**
         * PriorityBlockingQueue hands out the smallest element first, so the request with the
         * lowest state leaves first. Requests with equal state have no fixed order between them.
         */
        override fun invoke(o1: RequestKey, o2: RequestKey): Int = o1.state.compareTo(o2.state)
    }

    /**
     * Возобновляет корутину после успешной обработки.
     */
    private class ResumeCallback(
        private val continuation: CancellableContinuation<ApiResponse>
    ) : (ApiResponse) -> Unit {
        /**
         * The callback may run on the runner's thread, not on the coroutine's own thread.
         */
        override fun invoke(response: ApiResponse) {
            // If the coroutine was already cancelled or completed, the response is dropped instead
            // of resumed a second time.
            if (continuation.isActive) {
                // The second argument is the kotlinx onCancellation handler, called if
                // cancellation wins the race with this resume.
                continuation.resume(response, ErrorHandler)
            }
        }
    }
}
