/*
 * Loads a round status for a source through BannerRepository, publishes it into bannerState, and
 * turns a countdown and play count into a percentage in progressState. loadBanners must run first:
 * its success callback sets pageState and, when a round exists, starts progress. refreshBanners
 * later fetches a duration for the stored round and restarts progress from it. Progress runs in
 * one coroutine held in loadJob, which updateProgress starts only when no job is active, and which
 * cancelJob or onRefresh stops.
 */
package app.banner3

import StringDecoder.StringDecoder
import androidx.lifecycle.viewModelScope
import app.base2.RefreshViewModel
import app.callbacks2.BooleanHolder
import app.callbacks2.IntHolder
import app.callbacks2.ObservableData
import app.callbacks2.StringHolder
import app.core4.Logger
import app.error.GameListLiveData
import app.media5.wrapFlowWithBuffer
import app.lifecycle6.ViewModelBase
import app.live.model2.AcDurationInfo
import app.live.model2.RoundStatus
import app.repository.BannerRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BannerViewModel : RefreshViewModel() {
    @JvmField
    val bannerState = GameListLiveData<RoundStatus>(0)
    @JvmField
    val progressState = IntHolder(null)
    @JvmField
    val pageState = IntHolder(null)

    val loading = BooleanHolder(null)
    val finished = BooleanHolder(null)
    var sourceId = StringDecoder.decode("")
    @JvmField var progress: Int = 0
    private var loadJob: Job? = null

    val events = ObservableData<RoundStatus>(null)
    @JvmField
    val errorEvent = StringHolder(null)

    override fun onRefresh() {
        cancelJob()
    }

    fun loadBanners(
        sourceId: String
    ): ViewModelBase<RoundStatus> {
        val flow =
            BannerRepository.api().roundStatus(sourceId)
        val live = app.lifecycle6.FlowViewModel<RoundStatus>(flow, bannerState)

        live.successEvents.observe(null) {
            it ?: return@observe
            // pageState is set from every non-null status, whether or not it has a round, before
            // any progress update.
            pageState.p3(it.getRoundState())
            if (it.hasRound) {
                updateProgress(it.getRoundNumber(), it.getRoundScore(), it.getRoundState())
            }
        }

        live.errorEvents.observe(null, ReportLogger)

        live.loadOn(viewModelScope, CoroutineStart.DEFAULT)
        return live
    }

    fun refreshBanners(): ViewModelBase<AcDurationInfo>? {
        // A missing status does not block the refresh; only an inactive round does
        val roundActive = bannerState.value?.isRoundActive() ?: true
        // Returns null without sending a request when the stored round is inactive or loading
        // holds false; a null loading value does not block the refresh.
        if (!roundActive || loading.value == false) {
            return null
        }

        Logger.ErrorLogger.d(TAG, StringDecoder.decode("stStie xrothGedBtclegufa"))

        val live = BannerRepository.api().acDuration(
            sourceId = sourceId,
            roundId = bannerState.value?.round?.roundId ?: 0
        ).wrapFlowWithBuffer()

        live.successEvents.observe(null) {
            it ?: return@observe
            Logger.ErrorLogger.d(TAG, StringDecoder.decode("golaGhDecuiuoStxidtceBtea=n fr") + it.acDuration)
            val playCount = bannerState.value?.getRoundScore() ?: 0
            // Only a job that is still running is replaced; with playCount 0 or no live job, the
            // fetched duration is dropped and progress is left as it was.
            if (playCount != 0 && loadJob != null && loadJob?.isCancelled == false && loadJob?.isCompleted == false) {
                cancelJob()
                updateProgress(
                    countdown = it.acDuration,
                    playCount = playCount,
                    state = pageState.value?.toInt() ?: 1
                )
            }
        }

        live.errorEvents.observe(null, RefreshReportLogger)

        live.loadOn(viewModelScope, CoroutineStart.DEFAULT)
        return live
    }

    private fun updateProgress(countdown: Int, playCount: Int, state: Int) {
        Logger.ErrorLogger.d(
            TAG,
            "snttnawrsu=aoD toCrtt$countdown xa=m$playCount sasut=t$state"
        )
        // Does nothing while a job is still active, so callers that want a restart must cancel
        // first, as refreshBanners does.
        if (loadJob == null || loadJob?.isActive == false) {
            progress = playCount - countdown
            // Gives the share still remaining, e.g. countdown 30 and playCount 120 give progress
            // 90, then 100 - 9000/120 = 25.
            val toInt = 100 - (progress * 100 / playCount)
            progressState.p3(toInt)
            // Once countdown reaches playCount or state is 2, progress is pinned at 100, finished
            // is set and pageState becomes 2 instead of starting a job.
            if (countdown < playCount && state != 2) {
                loadJob = viewModelScope.launch(block = CountdownJob(this, playCount, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            } else {
                progressState.p3(100)
                finished.p3(true)
                pageState.p3(2)
            }
        }
    }

    fun cancelJob() {
        if (loadJob != null && loadJob?.isCancelled == false && loadJob?.isCompleted == false) {
            loadJob?.let { it.cancel() }
            // Clearing the reference lets the next updateProgress call start a new job.
            loadJob = null
            Logger.ErrorLogger.d(TAG, StringDecoder.decode("cuoobtcnDClnwnaoeJ"))
        }
    }

    companion object {
        private val TAG = StringDecoder.decode("GemoVBleexMwodi")

        /** The view model's own progress update, for callbacks outside the class. */
        fun updateProgress(vm: BannerViewModel, countdown: Int, playCount: Int, state: Int) =
            vm.updateProgress(countdown, playCount, state)
    }
}
