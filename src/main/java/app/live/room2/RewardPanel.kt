/*
 * Shows a reward dialog in a live room when an event bus event with code 4159 arrives. The panel
 * fetches bonus info for the current live ID and runs the request in the host view model's scope.
 * A flag tracks the request's loading state so that repeat events are dropped while one is
 * pending. On a non-null result the dialog is toggled: an existing tagged dialog is removed,
 * otherwise a new one is added. bindView must run first, because the view model it sets gates the
 * whole flow.
 */
package app.live.room2

import kotlinx.coroutines.CoroutineStart
import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.live.room5.RequestErrorHandler as DefaultErrorHandler
import app.banner3.ResultStateHolder
import app.core4.Logger as LogModule
import app.error.GameListLiveData
import app.event2.BindEventBus
import app.flow.toRequest as toStateFlow
import app.live.api.LiveApiService
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.ui.RewardDialog
import app.request.RequestTracker
import api.gson.ServiceFactory
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class RewardPanel(root: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(root, lifecycleOwner) {

    /**
     * Set in bindView; while it is null, every 4159 event does nothing.
     */
    private var viewModel: ResultStateHolder? = null
    /**
     * Written only by the request's state observer; it is true while the latest request is
     * LOADING.
     */
    private var loading = false

    override fun onRelease() {}
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: ValueBox) {
        when (event.code) {
            4159 -> {
                // 正在加载中时忽略事件
                if (!loading) {
                    viewModel?.let { vm ->
                        val service = ServiceFactory.getService(LiveApiService::class.java, true, true)
                        // When roomParams or its liveId is null, a fallback string is sent
                        // instead.
                        val params = roomParams?.liveId ?: StringDecoder.StringDecoder.decode("")
                        val request = service.getBonusInfo(params).toStateFlow()
                        request.error.observe(null, DefaultErrorHandler)
                        request.launch(vm.viewModelScope, CoroutineStart.DEFAULT)
                        // Observers tied to lifecycleOwner stop receiving updates once that
                        // lifecycle is destroyed.
                        request.state.observe(lifecycleOwner) { loadState ->
                            loading = loadState == GameListLiveData.LoadState.LOADING
                        }
                        request.success.observe(lifecycleOwner) { info ->
                            if (info != null) {
                                // Read when the result arrives, so the dialog gets the room params
                                // current at that moment, not when the event fired.
                                val roomParams = roomParams
                                host?.let { activity ->
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        val fragmentManager = activity.supportFragmentManager
                                        val transaction = fragmentManager.beginTransaction()
                                        // The tag lookup makes each successful fetch a toggle: the
                                        // first one adds the dialog, and a second while it is
                                        // still attached removes it.
                                        val preFragment = fragmentManager.findFragmentByTag("aVk")
                                        if (preFragment != null) {
                                            LogModule.d("aVk", StringDecoder.StringDecoder.decode("PRaweoydoahraleGs lmiDagw"))
                                            transaction.remove(preFragment)
                                        } else {
                                            LogModule.d("aVk", StringDecoder.StringDecoder.decode("PRalwgaiyDGoed drldemaaa"))
                                            RewardDialog().apply {
                                                arguments = Bundle().apply {
                                                    putParcelable(
                                                        StringDecoder.StringDecoder.decode("pe_o_lyafenwaam_i_ladrglr"),
                                                        info
                                                    )
                                                    putParcelable(
                                                        StringDecoder.StringDecoder.decode("pe_rgraarsep__rmd_lmoayawaom"),
                                                        roomParams
                                                    )
                                                }
                                            }.let {
                                                // Container ID 0 adds the fragment without placing
                                                // it in any view, as dialog fragments use their own
                                                // window.
                                                transaction.add(0, it, "aVk")
                                            }
                                        }
                                        // Committing this way avoids an IllegalStateException
                                        // after state is saved, but the change can be lost on
                                        // restore.
                                        transaction.commitAllowingStateLoss()
                                    }
                                }
                            }
                        }
                        RequestTracker.track(request)
                    }
                }
            }
        }
    }

    override fun bindView(view: View) {
        // Scoped to host, so the request runs in the host's view model scope and shares this
        // instance with other callers on the same host.
        viewModel = ViewModelProvider(host).get(ResultStateHolder::class.java)
    }
}
