package app.home

import KmQ.lO
import KoV.aoG
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.calendar.HomeTabsController
import app.config.FeatureSwitch
import app.event2.EventBus
import app.live.LiveBanHandler
import app.model.data.AnchorConfigEvent
import app.popup.PopupInfo
import app.remote.RemoteStore
import app.text.TextResources
import app.upload4.InitState
import app.upload4.MainViewModel
import app.util7.LiveAnchorMonitor
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.RoomInfoDialogFragment
import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData
import com.prirerex.lite.vibe.app.lib_commons.model.live.PunishBanLiveInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class HomeActivity : AppCompatActivity() {

    var alt = false

    var tabManager: HomeTabsController? = null

    lateinit var homeViewModel: MainViewModel

    val dialog: Lazy<Dialog> = lazy { Dialog(this) }

    val dao by lazy { DatingDataBase.getInstance().dao() }

    val isHostActivity: (Activity) -> Boolean = { it is HomeActivity }

    fun initDelayCoroutine(state: InitState) {
        lifecycleScope.launch {
            //首次初始化时延迟更久
            delay(if (state.tag == "first_init") 300L else 100L)
            // The late-init view model may still be unassigned when the delay ends, so the check
            // avoids an access exception.
            if (::homeViewModel.isInitialized && !state.disabled) {
                homeViewModel.initHelper.run(state.payload)
            }
        }
    }

    fun observeAnchorConfig(liveData: LiveData<AnchorConfigData>) {
        // Updates arrive only while this activity is at least started, and the observer is removed
        // on destroy.
        liveData.observe(this) { data ->
            if (FeatureSwitch.isEnabled()) {
                val list = TextResources.resIds
                // Clearing first keeps repeated emissions from piling up duplicates, so the list
                // ends with exactly these two ids.
                list.clear()
                list.add(R.string.j9y)
                list.add(R.string.jl_)
            }
            // Config is stored before the event is posted, so handlers read the new value.
            LiveAnchorMonitor.anchorConfig = data
            EventBus.post(AnchorConfigEvent())
        }
    }

    fun observeBanInfo(liveData: LiveData<PunishBanLiveInfo>) {
        liveData.observe(this) { info ->
            if (!info.isBan()) {
                LiveBanHandler.onUnbanned()
            } else {
                LiveBanHandler.onBanned()
            }
        }
    }

    fun syncRemoteStore() {
        lifecycleScope.launch {
            RemoteStore.load(aoG.WF("amueperps_"))
        }
    }

    /**
     * 页面处于 RESUMED 时逐个取出弹窗信息并显示
     */
    fun collectPopupInfo(owner: LifecycleOwner, channel: lO<PopupInfo>) {
        owner.lifecycleScope.launch {
            // The block is cancelled when the owner leaves RESUMED and starts again on return, so
            // popups show only while resumed.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    val info = channel.p3()
                    // This activity's fragment manager is used even when the owner is some other
                    // lifecycle owner.
                    val fragmentManager = supportFragmentManager
                    val tag = aoG.WF("RPncmleigaoeoorarigothD")
                    //已有同名弹窗时不再显示
                    if (!fragmentManager.isDestroyed && fragmentManager.findFragmentByTag(tag) == null) {
                        val fragment = RoomInfoDialogFragment()
                        val bundle = Bundle()
                        // PopupInfo travels as a Serializable argument.
                        bundle.putSerializable(aoG.WF("kp_t_pouayedpa"), info)
                        fragment.arguments = bundle
                        fragment.show(fragmentManager, tag)
                    }
                }
            }
        }
    }
}
