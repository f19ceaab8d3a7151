/*
 * Shows a carousel of CMS banners in a live room and logs analytics for loading, display and
 * clicks. onInit fetches the host-scoped UserDataViewModel and follows the room switch flow.
 * bindView configures the carousel, its click handling and its page listener, and observeRoomInfo
 * feeds each loaded banner list into it. The carousel's visibility is set only in
 * updateBannerVisibility, which needs the room switch on and a loaded non-empty list, so requests
 * from the switch flow, game events, room changes and data updates all pass through that gate.
 */
package app.live.gift2

import android.graphics.Color
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cms.CmsBannerAdapter as BannerListAdapter
import app.analytics4.EventLogger
import app.banner3.UserDataViewModel
import app.dispatch2.ConfigHelpers
import StringDecoder.StringDecoder
import app.event2.BindEventBus
import app.ext.isActivityFinish
import app.util.setVisibleOrGone
import app.text.LogChain as LogHelpers
import live.audit.WebViewDialog
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.ui.CmsBannerDialog
import app.service.ServiceManager
import app.dialog.internal.ViewUtils
import app.upload.model.GameStatusEvent
import app.core4.AppResources
import app.core4.DensityUtils
import app.core4.Logger
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class LiveBannerFragment(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {
    /**
     * lateinit: any access before bindView assigns it throws UninitializedPropertyAccessException,
     * and updateBannerVisibility and observeRoomInfo both use it.
     */
    private lateinit var bannerView: Banner<CmsBannerInfo, BannerListAdapter>
    lateinit var bannerAdapter: BannerListAdapter
    /**
     * 计时起点（毫秒）
     */
    private var enterTime = System.currentTimeMillis()

    /**
     * banner列表是否加载完成
     */
    private var bannersLoaded = false

    /**
     * 为true时，isMelraRaActive状态下也不强制隐藏banner
     */
    var keepVisible = false

    /**
     * Holds the dialog opened by a click with clickAction 1. The dialog's dismiss callback clears
     * it, and onPageSelected, onRelease and onLiveRoomEvent read it.
     */
    var loadingDialog: CmsBannerDialog? =null
    lateinit var bannerViewModel: UserDataViewModel

    override fun onInit() {
        // Scoped to host, so the banner list is shared with anything else that gets this view
        // model from the same owner.
        bannerViewModel = ViewModelProvider(host).get(UserDataViewModel::class.java)
        lifecycleOwner.lifecycleScope.launch {
            // Each switch emission reapplies visibility: false always hides the carousel, and true
            // shows it only if banners are already loaded.
            roomViewModel.roomSwitch.switchOn.collect { updateBannerVisibility(it) }
        }
    }

    override fun bindView(view: View) {
        // Starts empty; observeRoomInfo later supplies the data through setDatas.
        bannerAdapter = BannerListAdapter(mutableListOf(), roomParams?.isVideoRoom() ?: false)
        bannerView = view.findViewById(R.id.dpo)
        bannerView
            .addBannerLifecycleObserver(lifecycleOwner)
            .setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(context))
            .setIndicatorSelectedColor(Color.WHITE)
            .setIndicatorNormalColor(AppResources.getColor(R.color.cxq))
            .setIndicatorSpace(DensityUtils.dp2px(context, 4f))
            .setIndicatorWidth(DensityUtils.dp2px(context, 4f), DensityUtils.dp2px(context, 4f))

        // Video rooms get a 6dp corner radius, and all other rooms (including a null roomParams)
        // get 12dp.
        if (roomParams?.isVideoRoom() == true){
            bannerView.setBannerRound( DensityUtils.dp2px(context, 6f).toFloat())

        }else{
            bannerView.setBannerRound( DensityUtils.dp2px(context, 12f).toFloat())
        }
        // Each click logs the time since enterTime plus a tag chosen by clickAction: 2 opens
        // clickUrl in the web view dialog when it is non-null, 1 opens CmsBannerDialog, 3 only
        // sets the tag, and any other value logs an empty tag.
        bannerAdapter.setOnBannerListener { cmsBannerInfo, _ ->
            var data = ""
            // 停留时间
            val time = System.currentTimeMillis() - enterTime
            when (cmsBannerInfo.clickAction) {
                2 -> {
                    cmsBannerInfo.clickUrl?.apply {
                        ServiceManager.get(WebViewDialog::class.java).show(host, this)
                    }
                    data = "url"
                }
                3 -> {
                    data = "event"
                }
                1 -> {
                    // The dismiss callback nulls loadingDialog, so later page selections no longer
                    // treat the dialog as showing.
                    loadingDialog = CmsBannerDialog()
                    loadingDialog?.setBannerId(cmsBannerInfo.bannerId)
                        ?.setUrl(cmsBannerInfo.clickUrl)
                        ?.setDismiss { loadingDialog = null }
                        ?.show(host.supportFragmentManager, "CmsBannerDialog")
                    data = "h5"
                }

            }
            EventLogger.logEvent(StringDecoder.decode("clck"), "lmieorvo_", time.toString(), data)
        }

        bannerView.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // A show event is logged only when the position exists in the current list, the
            // carousel is visible and neither dialog is open, so pages scrolling behind an overlay
            // are not counted.
            override fun onPageSelected(position: Int) {
                val bannerList = bannerViewModel.bannersData.currentValue() ?: return
                bannerList.getOrNull(position)?.apply {
                    if (ViewUtils.isBannerVisible(bannerView)) {
                        if (loadingDialog?.isShown != true && !ServiceManager.get(WebViewDialog::class.java).isShowing()) {
                            LogHelpers.appendAndLog("rn -oaw-:rotnpi -meoroteipohrsb osn", StringBuilder(), position, Logger, StringDecoder.decode("RelarBonrnrmonoelCot"))

                            EventLogger.logFullEvent(
                                StringDecoder.decode("shwo"),
                                StringDecoder.decode("lmieorvo_"),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                bannerId.toString()
                            )
                        }
                    }
                }
            }
        })
    }

    override fun observeRoomInfo() {
        bannerViewModel.bannersData.observe(lifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                // Set before updateBannerVisibility runs, because that method requires
                // bannersLoaded to be true.
                bannersLoaded = true
                EventLogger.logEvent(StringDecoder.decode("loda"), StringDecoder.decode("lmieorvo_"), (System.currentTimeMillis() - enterTime).toString(), StringDecoder.decode("success"))
                EventLogger.logFullEvent(StringDecoder.decode("shwo"), StringDecoder.decode("lmieorvo_"), StringDecoder.decode(""), StringDecoder.decode(""), list.firstOrNull()?.bannerId.toString())
                bannerView.setDatas(list)
                // When isMelraRaActive is true and keepVisible is false, newly arrived data keeps
                // the carousel hidden.
                if (roomViewModel.isMelraRaActive() && !keepVisible) {
                    updateBannerVisibility(false)
                } else {
                    // The list is non-empty in this branch, so this always requests visible; the
                    // switch can still block it.
                    updateBannerVisibility(!list.isEmpty())
                }
            } else {
                // An empty list clears the flag and the items but does not hide the view here. The
                // next updateBannerVisibility call hides it, because bannersLoaded is now false.
                bannersLoaded = false
                bannerAdapter.items.clear()
                bannerAdapter.notifyDataSetChanged()
            }
        }
        // A load error only logs the elapsed time and the message; visibility and data are left
        // unchanged.
        bannerViewModel.bannersData.errorState.observe(lifecycleOwner) {
            EventLogger.logEvent(StringDecoder.decode("loda"), StringDecoder.decode("lmieorvo_"), (System.currentTimeMillis() - enterTime).toString(), "${StringDecoder.decode("fli:a")}${it.message}")
            ConfigHelpers.appendAndPut("grrneare:aDBtntroae ", StringBuilder(), it.message, Logger, StringDecoder.decode("RelarBonrnrmonoelCot"))
        }
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        // Hides the carousel and drops the loaded flag, so it stays hidden until the new room's
        // non-empty list arrives.
        updateBannerVisibility(false)
        bannersLoaded = false
    }

    override fun onRelease() {
        loadingDialog?.dismiss()
    }

    /**
     * Example: visible=true and switch on but bannersLoaded=false gives gone; all three true gives
     * visible.
     */
    fun updateBannerVisibility(visible: Boolean) {
        bannerView.let {
            val shouldVisible = visible && roomViewModel.roomSwitch.switchOn.value && bannersLoaded
            it.setVisibleOrGone(shouldVisible)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(gameStatusEvent: GameStatusEvent) {
        // Game events apply only when isMelraRaActive is false or keepVisible is set. A showing
        // game hides the carousel, and a hidden game requests it back, still subject to the gate.
        if (!roomViewModel.isMelraRaActive() || keepVisible) {
            updateBannerVisibility(!gameStatusEvent.isShowing)
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        when (event.type) {
            4109,
            4196 -> {
                // Events 4109 and 4196 dismiss the banner dialog, but not while the activity is
                // finishing.
                if (context.isActivityFinish()) return
                loadingDialog
                    ?.dismiss()
            }
        }
    }
}
