/*
 * Runs a lifecycle-bound trigger with a query whenever the host resumes. onResume pulls a query
 * from querySupplier, and search launches a coroutine that calls triggerCreateFields on the
 * tracker's background dispatcher. That call happens only if the tracker reports an active
 * coroutine and neither private calls nor interviewee status apply. onPause cancels an unfinished
 * run, and Installer gets the EventTracker from the host's DI holder and registers a new
 * controller as a lifecycle observer.
 */
package app.selnorel

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.dispatch2.ActivityHost
import app.dispatch2.AppUtils
import app.fakecall.TriggerFakeCallScene as FakeCallSource
import app.fakecall2.EventTracker
import app.ui14.LifecycleHooks
import app.user3.UserManager
import app.di.scope.ScopeHolder as ComponentHolder
import app.lifecycleutil.LifecycleUtils as LifecycleHookBinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.core.component.get
import StringDecoder.StringDecoder
import app.core4.Logger

class SearchController(
    private val scope: LifecycleCoroutineScope,
    private val repository: EventTracker,
    private val dataSource: FakeCallSource,
    private val querySupplier: (() -> String?)?
) : LifecycleHooks {

    private var searchJob: Job? = null

    /** [searchJob] under the name the video wall reads and clears it by. */
    var job: Job?
        get() = searchJob
        set(value) {
            searchJob = value
        }

    /**
     * A null query does nothing. A run starts when there is no job or the previous job is
     * unfinished, and that unfinished job is cancelled first. Once a job has completed, later
     * calls launch nothing until job is cleared from outside.
     */
    fun search(query: String?) {
        val trimmedQuery = query ?: return
        // 已完成的任务不再重复执行
        if (searchJob?.isCompleted != true) {
            searchJob?.cancel()
            searchJob = scope.launch {
                Logger.d(
                    StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS"),
                    StringDecoder.decode("ivAsyl nitIec") + repository.activeCoroutine
                )
                // This check runs inside the coroutine, so even a run that exits here is stored in
                // searchJob and counts as completed afterwards.
                if (!repository.activeCoroutine) return@launch
                if (!UserManager.instance.isPrivateCallEnabled && !AppUtils.isCurrentUserInterviewee()) {
                    // Moves the trigger call off the lifecycle scope's dispatcher and onto the
                    // tracker's own dispatcher.
                    withContext(repository.backgroundDispatcher) {
                        repository.triggerCreateFields(dataSource, trimmedQuery)
                    }
                } else {
                    Logger.d(
                        StringDecoder.decode("ATaeiglcglvFiirrvrtakyleCeceeS"),
                        StringDecoder.decode("ihissnu erpAarco socrheR")
                    )
                }
            }
        }
    }

    override fun onCreateHook() {
    }

    override fun onStart() {
    }

    override fun onResume() {
        querySupplier?.invoke()?.let(::search)
    }

    override fun onPause() {
        // Only an unfinished job is cancelled and dropped, which lets the next onResume start
        // again; a completed job is kept and blocks further searches.
        if (searchJob?.isCompleted != true) {
            searchJob?.cancel()
            searchJob = null
        }
    }

    override fun onStop() {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    object Installer {
        fun install(
            host: ActivityHost,
            dataSource: FakeCallSource,
            querySupplier: (() -> String?)?
        ) {
            // The controller is created per install and bound to the host's lifecycle, so its
            // coroutines are cancelled along with the host's lifecycle scope.
            val repository = host.get<ComponentHolder>().get<EventTracker>()

            LifecycleHookBinder.observe(
                host.lifecycle,
                SearchController(
                    scope = host.lifecycle.coroutineScope,
                    repository = repository,
                    dataSource = dataSource,
                    querySupplier = querySupplier
                )
            )
        }
    }
}
