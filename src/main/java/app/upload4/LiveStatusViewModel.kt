/*
 * Tracks whether a live screen is showing and decides when to refresh it. handleEvent takes
 * LiveEvents, updates params and the resumed, deferred, pending and finish flags, and calls
 * applyState either at once or on the next resume. applyState sets the loading flags in uiState.
 * It then either reports to the UserService2 instance or launches RoomOverlayHost with the current
 * params, depending on currentEntry.roomId. RefreshCollector writes refresh results into
 * mutableUiState, and logLoadResult reports the time elapsed since loadStartTime.
 */
package app.upload4

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

import androidx.lifecycle.viewModelScope
import app.analytics4.EventLogger
import app.compat.LongAppenders
import app.core4.Logger as LogModule
import app.error.GameListLiveData
import app.livecall.DebugFieldFormatter
import app.model6.UserService2
import app.service.ServiceLocator
import app.ui14.LiveDataHolder
import app.util8.ComposeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import StringDecoder.decode

internal class LiveStatusViewModel : LiveDataHolder<Boolean>() {
    var params: LiveRoomKey = LiveRoomKey()
    val analytics = ServiceLocator.get(UserService2::class.java)
    var currentEntry: LiveEntryInfo? = null
    var refreshJob: Job? = null
    /**
     * True between a FinishEvent with isActive and one without; events that arrive while it is
     * false are deferred through the flags below.
     */
    var resumed: Boolean = false
    /**
     * Set by an ActiveEvent while not resumed; forces a full applyState(true) on the next resume.
     */
    var deferredRefresh: Boolean = false
    /**
     * Set by a RetryEvent while not resumed; replayed as applyState(false, verify = true) on
     * resume, unless a full refresh happens instead.
     */
    var pendingStop: Boolean = false
    /**
     * Set by IdleEvent; forces a full refresh on the next resume, however little time has passed.
     */
    var finishRequested: Boolean = false

    var loadStartTime: Long = 0L
    var retryCount: Int = 0
    var wasHidden: Boolean = false
    /**
     * Time of the last FinishEvent without isActive; it is -1 before any, so the first resume sees
     * a delta above delayMs and refreshes.
     */
    var lastStopTime = -1L

    val maxRetries = 8
    var requestCounter: Long = 0
    /**
     * A resume after more than this many milliseconds away triggers a full refresh.
     */
    val delayMs = 60_000L
    val refreshChannel = GameListLiveData<RefreshInfo<UserInfo>?>()
    val sourceChannel = GameListLiveData<String?>()

    val mutableUiState = MutableStateFlow(LiveUiState())
    val uiState: StateFlow<LiveUiState> = mutableUiState.asStateFlow()

    val mutableRefreshState = MutableStateFlow<BannerData?>(null)
    val refreshState: StateFlow<BannerData?> = mutableRefreshState.asStateFlow()

    /** The wall cell last opened (the wall's click handler tracks it before entering the room). */
    val itemTracker = WallPositionTracker()

    /**
     * With verify = true, hasError stays true for two seconds; requestCounter lets only the latest
     * such call end that window.
     */
    fun applyState(active: Boolean, verify: Boolean = false) {
        if (verify) {
            requestCounter++
            val id = requestCounter

            mutableUiState.update { it.copy(isLoading = true, hasError = true, message = null) }
            viewModelScope.launch {
                delay(2_000)
                // Example: calls get id 1 at 0 s and id 2 at 1 s; at 2 s the counter is 2, so
                // nothing is cleared, and the second coroutine clears hasError at 3 s.
                if (requestCounter == id) {
                    mutableUiState.update { it.copy(hasError = false) }
                }
            }
        } else {
            mutableUiState.update { it.copy(isLoading = true, hasError = false, message = null) }
        }

        // The loading state above is set even when there is no entry; only the dispatch below is
        // skipped.
        val entry = currentEntry ?: return
        // Three room ids are reported through the UserService2 instance and return without
        // launching RoomOverlayHost; the third reports only when active.
        when (entry.roomId) {
            "l__igaeegavpt".decode() -> {
                analytics.trackEvent(
                    ComposeUtils.scopeOf(this), active, entry.title, entry.cover
                )
                return
            }

            "ltvpaeegip_y_ar".decode() -> {
                analytics.trackState(ComposeUtils.scopeOf(this), active)
                return
            }

            "fa_wpellgoo".decode() -> {
                if (active) {
                    analytics.trackEnter(ComposeUtils.scopeOf(this))
                }
                return
            }
        }
        // Values are copied into locals before launch, so a params change after this call does not
        // alter what RoomOverlayHost receives.
        val streamUrl = entry.streamUrl
        val type = params.roomType
        val room = params.roomId
        val src = params.source
        ComposeUtils.scopeOf(this).launch {
            RoomOverlayHost(
                active = active,
                viewModel = this@LiveStatusViewModel,
                streamUrl = streamUrl,
                roomType = type,
                roomId = room,
                source = src
            )
        }
    }

    fun handleEvent(event: LiveEvent) {
        when (event) {
            is LiveEvent.FinishEvent -> {

                event.params?.let {
                    params = it
                }
                if (event.isActive) {
                    resumed = true
                    // Example: a stop at 100_000 ms and a resume at 130_000 ms give 30_000, which
                    // is not above delayMs, so there is no full refresh unless a flag is set.
                    val deltaTime = System.currentTimeMillis() - lastStopTime
                    val builder = StringBuilder()
                    DebugFieldFormatter.appendLong("oeabvl=nsnrelii Vti", builder, deltaTime, " itlel=ssiabV")
                    LongAppenders.appendLong(builder, lastStopTime, " I=nersflareetrvh")
                    LogModule.Logger.ErrorLogger.d(
                        "LMWiViMellvva".decode(),
                        builder.append(delayMs).toString()
                    )
                    // A full refresh clears all three deferred flags, pendingStop included, since
                    // it takes the place of the deferred retry.
                    if (deltaTime > delayMs || deferredRefresh || finishRequested) {
                        deferredRefresh = false
                        pendingStop = false
                        finishRequested = false
                        applyState(true)
                    } else {
                        if (pendingStop) {
                            pendingStop = false
                            applyState(false, verify = true)
                        }
                    }
                } else {
                    // Records when the screen went away, for the deltaTime check on the next
                    // resume.
                    lastStopTime = System.currentTimeMillis()
                    resumed = false
                }
            }

            is LiveEvent.ActiveEvent -> {
                event.params?.let { params = it }
                if (!resumed) {
                    deferredRefresh = true
                } else {
                    // fromCache is passed as verify, which gives the two-second hasError window.
                    applyState(true, event.fromCache)
                }
            }

            is LiveEvent.ErrorEvent -> {
                event.params?.let { params = it }
                // isLoading stays true after applyState until RefreshInfoCollector replaces the
                // state, so an error during a load does not start another refresh.
                if (!mutableUiState.value.isLoading) {
                    applyState(true)
                }
            }

            is LiveEvent.RetryEvent -> {
                event.params?.let {
                    params = it
                }
                if (!resumed) {
                    pendingStop = true
                } else {
                    applyState(false, verify = true)
                }
            }

            LiveEvent.IdleEvent -> {
                finishRequested = true
            }
        }
    }
    companion object {
        /**
         * Elapsed time runs from loadStartTime, which RefreshInfoCollector sets when a refresh
         * starts for the live_video_page entry.
         */
        fun logLoadResult(viewModel: LiveStatusViewModel, success: Boolean, error: String?) {
            val elapsed = System.currentTimeMillis() - viewModel.loadStartTime
            // success wins over any error. Otherwise a null or empty error, the literal no data,
            // and any other message each get their own status, with the message appended in the
            // last case.
            val status = when {
                success -> "success".decode()
                error.isNullOrEmpty() -> "fnuli:knwnao".decode()
                error == "no data" -> "fdnli: atoaa".decode()
                else -> "fli:a".decode() + error
            }
            EventLogger.logEvent(
                "loda".decode(),
                "llieawvl_".decode(),
                elapsed.toString(),
                status
            )
        }
    }
}
