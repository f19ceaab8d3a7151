package app.dialog4

import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner3.PrivateRoomViewModel
import app.core4.AppResources
import app.core4.Logger
import app.dispatch2.AppUtils
import app.event2.EventBus
import app.list.adapters.ProfileItemAdapter
import app.live.listeners.FeatureToggles
import app.live.model2.ParamBinding
import app.live.model2.ResourceItem
import app.live.rtc.RtcManager
import app.privateroom.game.RoomUiState
import app.ui14.BaseDialogFragment
import app.ui14.setOnItemClick
import call.chatscreen.ChatScreenProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import encoder.EncoderConfigs

/**
 * Bottom-anchored dialog with a transparent backdrop that shows menu items in a four-column grid,
 * and keeps the icons of the items titled by R.string.jxo and R.string.qjm in step with the audio
 * and video flags.
 */
class LiveMenuFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var recyclerView: RecyclerView
    /**
     * Holds the audioEnabled and videoEnabled flags that initViews reads when choosing icons and
     * that liveCallback updates later.
     */
    val settingsViewModel: RoomUiState by viewModels()
    private val roomViewModel: PrivateRoomViewModel by viewModels()
    val adapter by lazy { ProfileItemAdapter() }
    /**
     * Registered on roomViewModel.stateLock in bindData and removed in onDestroyView; onSuccess
     * and onFailed do nothing.
     */
    private val liveCallback = object : ILiveCallback {
        override fun onSuccess(p0: Int, p1: Int, p2: String?) {
        }

        override fun onFailed(p0: Int, p1: String?) {
        }

        // Stores the new camera flag, then sets the icon of each item named by R.string.qjm; only
        // resId changes and no adapter refresh is triggered here.
        override fun localCameraPreview(isOpenCamera: Boolean) {
            settingsViewModel.videoEnabled = isOpenCamera
            forEachItemTitled(AppResources.getString5(R.string.qjm)) { item ->
                item.resId = if (isOpenCamera) R.mipmap.sya else R.mipmap.syh
            }
        }

        override fun onAudioPublishStateChanged(
            roomId: String,
            oldState: Int,
            newState: Int,
            elapseSinceLastState: Int
        ) {
            // While PrivateRoomViewModel.isConnectedNow is true, the audio flag and icon are left
            // unchanged.
            if(PrivateRoomViewModel.isConnectedNow){
                return
            }

            // 3 = published
            settingsViewModel.audioEnabled = newState == 3
            // For example, newState 3 sets audioEnabled true and the icon R.mipmap.lbv, while any
            // other state gives R.mipmap.lbq.
            forEachItemTitled(AppResources.getString5(R.string.jxo)){
                item->item.resId = if(settingsViewModel.audioEnabled){ R.mipmap.lbv}else{ R.mipmap.lbq}
            }
        }
    }

    /**
     * Compares names by exact equality, not by suffix; does nothing when adapter.items is null and
     * invokes callback once per matching item, so duplicate names are all updated.
     */
    private fun forEachItemTitled(endsIn:String, callback:(ResourceItem)->Unit){
        adapter.items?.forEach {
            val item = it

            if(item.name == endsIn) {
                callback(item)
            }
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0F
    }

    override fun getLayoutResId(): Int {
        return R.layout.m9s
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    /**
     * recyclerView is lateinit and is assigned here, so bindData relies on this having run first.
     */
    override fun initViews() {
        rootView?.run {
            val container = findViewById<ConstraintLayout>(R.id.dhs)

            recyclerView = findViewById(R.id.oup)
        }

        // Copies the current flags from stateLock before the items are built, so the first icons
        // match the live state.
        settingsViewModel.audioEnabled = roomViewModel.stateLock.audioEnabled
        settingsViewModel.videoEnabled = roomViewModel.stateLock.localPreviewOn

        // Interviewees get the two extra items only with hardware acceleration, giving six items
        // in total or four without it; other users get four items in a different order, starting
        // with the audio item.
        val arr = if(AppUtils.isCurrentUserInterviewee()) {
            val arr = arrayListOf<ResourceItem>()

            if (EncoderConfigs.isHardwareAccelerated()) {
                ResourceItem(
                    AppResources.getString5(R.string.jkz), 2
                ).apply {
                    resId = R.mipmap.lbg
                }.let { arr.add(it) }

                ResourceItem(
                    AppResources.getString5(R.string.jqi), 2
                ).apply {
                    resId = R.mipmap.lb0
                    // The item is marked new whenever toggleAlpha is disabled.
                    isNew = !FeatureToggles.toggleAlpha.isEnabled
                }.let { arr.add(it) }

            }

            ResourceItem(
                AppResources.getString5(R.string.j90), 2
            ).apply {
                resId = R.mipmap.lbr
                // The red dot depends on the default tab index, e.g. index 1 shows it and index 0
                // hides it.
                isShowRedDot = ServiceLocator.get<ChatScreenProvider>().getDefaultTabIndex() > 0
                isNew = !FeatureToggles.toggleBeta.isEnabled
            }.let { arr.add(it) }

            ResourceItem(
                AppResources.getString5(R.string.jxo), 2
            ).apply {
                resId = if(!settingsViewModel.audioEnabled) R.mipmap.lbq else R.mipmap.lbv
            }.let { arr.add(it) }

            ResourceItem(
                AppResources.getString5(R.string.j7m), 2
            ).apply {
                resId = R.mipmap.l3m
            }.let { arr.add(it) }

            ResourceItem(
                AppResources.getString5(R.string.qjm), 2
            ).apply {
                resId = if(settingsViewModel.videoEnabled){ R.mipmap.sya }else{ R.mipmap.syh }
            }.let { arr.add(it) }

            arr
        }else{
            arrayListOf<ResourceItem>().apply {
                ResourceItem(
                    AppResources.getString5(R.string.jxo), 2
                ).apply {
                    resId = if(!settingsViewModel.audioEnabled){ R.mipmap.lbq }else{ R.mipmap.lbv }
                }.let { add(it) }

                ResourceItem(
                    AppResources.getString5(R.string.j90), 2
                ).apply {
                    resId = R.mipmap.lbr
                    isShowRedDot = ServiceLocator.get<ChatScreenProvider>().getDefaultTabIndex() > 0
                    isNew = !FeatureToggles.toggleBeta.isEnabled
                }.let { add(it) }

                ResourceItem(
                    AppResources.getString5(R.string.j7m), 2
                ).apply {
                    resId = R.mipmap.l3m
                }.let { add(it) }

                ResourceItem(
                    AppResources.getString5(R.string.qjm), 2
                ).apply {
                    resId = if(settingsViewModel.videoEnabled){ R.mipmap.sya }else{ R.mipmap.syh }
                }.let { add(it) }
            }
        }

        // The list is handed to the adapter before the adapter is attached, so the first layout
        // already shows all items.
        adapter.setItems(arr)

        // With four columns, six items fill one full row plus a row of two.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        recyclerView.adapter = adapter
    }

    override fun bindData() {
        // Item clicks go to PkMenuClickHandler, which receives this fragment.
        recyclerView.setOnItemClick(true, PkMenuClickHandler(this))
        roomViewModel.stateLock.addCallback(liveCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the same callback instance from stateLock and RtcManager, so later state
        // changes no longer touch this dialog's adapter items.
        roomViewModel.stateLock.callbacks.remove(liveCallback)

        RtcManager.removeCallBack(liveCallback)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Logs the request code of every permission result before any handling.
        Logger.ErrorLogger.logInfo(
            StringDecoder.decode("RTlraeglMoiDomoooso"),
            StringDecoder.decode("otilsRrRq=eeeqsrnseusoitmCne sPsotedueu") + requestCode
        )

        // Only request code 5001 posts the sticky ParamBinding event; as a sticky post, it can
        // also reach subscribers that register afterwards.
        if(requestCode == 5001){
            EventBus.postSticky(ParamBinding(81939, null))
        }
    }

}
