/*
 * Holds a diagnostics string in the inherited liveData. submitDiagnostics posts the region and uid
 * into it, and notifyChanged does this automatically when the autoplay preference is on. The
 * loader starts PostLoginTask on viewModelScope at most once, and only while the string is still
 * null or empty.
 */
package app.upload4

import app.ui14.LiveDataHolder
import app.debug.LogUploader as LogCollector
import app.debug.RetryState
import app.error.GameListLiveData
import app.analytics.AppInfo
import app.user3.UserManager
import app.prefs3.AppPrefs
import strings.StringConcat as ErrorDispatcher
import androidx.lifecycle.viewModelScope
import app.service.ServiceLocator
import app.core.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

class SupportViewModel : LiveDataHolder<String>() {

    @JvmField
    var syncStarted = false
    @JvmField val logCollector = LogCollector()
    /**
     * syncStarted is set before launching, so later calls do nothing even if the string stays
     * empty.
     */
    private val loader = RetryState {
        if (!syncStarted) {
            if (liveData.value.isNullOrEmpty()) {
                syncStarted = true
                CoroutineLauncher.launch(
                    viewModelScope, null, null,
                    PostLoginTask(this, null) as suspend CoroutineScope.() -> Unit, 3
                )
            }
        }
    }

    /**
     * With autoplay off, a change notification does nothing.
     */
    override fun notifyChanged() {
        if (AppPrefs.isAutoPlay()) {
            submitDiagnostics()
        }
    }

    val events = GameListLiveData<Any>(0)

    /** The about screen's logo taps that open its info dialog (set by the screen). */
    lateinit var tapCounter: app.debug.MultiTapCounter
    fun submitDiagnostics() {
        val appInfo = ServiceLocator.get(
            AppInfo::class.java
        )
            .getRegion()
        val uid = UserManager.getUid()
        // postValue makes this callable from a background thread. The label fragments are
        // interleaved with the region and uid.
        liveData.postValue(
            ErrorDispatcher.join(
                "d:d i",
                StringBuilder(),
                appInfo,
                "\ni:u d",
                uid
            )
        )
    }
}
