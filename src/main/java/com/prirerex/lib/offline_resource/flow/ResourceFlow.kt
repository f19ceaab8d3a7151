package com.prirerex.lib.offline_resource.flow

import app.callback5.CallbackState
import com.prirerex.lib.offline_resource.model.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Runs the steps of one project's offline resource update in order. Each step does its work and then
 * calls proceed (the next step), fail (the flow ends with an error) or complete (the flow ends with
 * success); the listener hears the outcome once.
 */
class ResourceFlow(val project: Project) {

    /** One step of the flow. */
    interface Step {
        suspend fun execute()
    }

    /** A step that records the project; it runs through sync(). */
    interface Syncer : Step {
        suspend fun sync()

        override suspend fun execute() = sync()
    }

    /** A step that updates the project's files; it runs through startUpdate(). */
    interface Updater : Step {
        suspend fun startUpdate()

        override suspend fun execute() = startUpdate()
    }

    interface Listener {
        fun onSuccess(project: Project)
        fun onError(project: Project, error: Exception)
        fun onProgress(project: Project, state: CallbackState, progress: Float)
    }

    class FlowException(message: String) : Exception(message)

    companion object {
        const val TAG = "ResourceFlow"
    }

    val steps: MutableList<Step> = ArrayList()

    /** Index of the next step proceed runs. */
    @Volatile
    var index = 0

    var listener: Listener? = null

    /** Progress goes to the same listener. */
    val progressListener: Listener?
        get() = listener

    @Volatile
    private var finished = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Runs the next step; after the last one the flow completes. */
    fun proceed() {
        if (finished) return
        val step = steps.getOrNull(index)
        if (step == null) {
            complete()
            return
        }
        index++
        scope.launch {
            try {
                step.execute()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fail(e)
            }
        }
    }

    /** The name the syncing step hands back through. */
    fun process() = proceed()

    fun complete() {
        if (finished) return
        finished = true
        listener?.onSuccess(project)
    }

    fun fail(error: Throwable) {
        if (finished) return
        finished = true
        listener?.onError(project, error as? Exception ?: Exception(error))
    }

    /** Ends the flow: with success when error is null, else with the error. */
    suspend fun finish(error: Throwable?) {
        if (error == null) complete() else fail(error)
    }

    /** Stops the flow; no further step runs and the listener hears a cancellation error. */
    suspend fun cancel() {
        index = steps.size
        fail(CancellationException(TAG))
    }
}
