package app.util7

import api.gson.ServiceFactory
import app.api3.UserApi
import app.context5.AppContextHolder2
import app.core4.Logger
import app.guide.GuideCache
import com.prirerex.lite.vibe.app.internal.dialog.showGuideForCurrentActivity
import com.prirerex.lite.vibe.app.lib_commons.model.GuideEvent
import com.prirerex.lite.vibe.app.lib_commons.model.GuideTaskModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import scopes.AppScopes

/**
 * The queue of guide events: it holds the events it is handed and runs them one at a time, in the
 * order given. Each event waits its own delay in GuideEventHandler, which runs it
 * (executeGuideEvent) only while the home screen is in front; running one shows the guide waiting
 * in GuideCache, and the guide dialog asks for the next one when it closes (runNextGuide).
 * The events are handed by the server's guide list (requestGuideTask).
 */
object GuideTaskManager {

    @JvmField
    val instance: GuideTaskManager = this

    private val events = ArrayDeque<GuideEvent>()

    /** The event now waiting on its delay or running; null when none is. */
    private var current: Job? = null

    /** Asks the server for the user's guide list, queues its events and runs the next one. */
    @JvmStatic
    fun requestGuideTask() {
        AppScopes.io.launch {
            val model = try {
                val context = AppContextHolder2.appContext
                // The app's first install time in seconds (0 when the context is not there yet),
                // as MainViewModel.loadGuideData sends it.
                val installTime = context?.packageManager?.getPackageInfo(context.packageName, 0)?.firstInstallTime
                    ?.div(1000) ?: 0L
                ServiceFactory.create(UserApi::class.java, true, true).getUserGuideList(installTime).firstOrNull()
            } catch (e: Exception) {
                Logger.e(GuideTaskManager::class.java.simpleName, e.toString())
                null
            }
            if (model != null) {
                AppScopes.app.launch {
                    synchronized(events) { events.addAll(eventsOf(model)) }
                    runNextGuide(false)
                }
            }
        }
    }

    /** The events the server's answer hands; GuideTaskModel declares no event list in the tree, so none. */
    private fun eventsOf(model: GuideTaskModel): List<GuideEvent> = emptyList()

    /**
     * Starts the next queued event, if any. While the current one is still waiting or running, a
     * call waits for it unless [force] is set (as from inside the running event).
     */
    @JvmStatic
    fun runNextGuide(force: Boolean) {
        if (!force && current?.isActive == true) return
        val event = synchronized(events) { events.removeFirstOrNull() } ?: return
        @Suppress("UNCHECKED_CAST")
        current = AppScopes.app.launch(block = GuideEventHandler(event, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Runs one event: shows the guide waiting in GuideCache, or goes on to the next event when none waits. */
    @JvmStatic
    fun executeGuideEvent(event: GuideEvent, scope: CoroutineScope) {
        val data = GuideCache.pending
        if (data == null) {
            runNextGuide(true)
            return
        }
        scope.launch(Dispatchers.Main) { showGuideForCurrentActivity(data) }
    }
}
