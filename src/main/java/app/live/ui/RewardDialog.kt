/*
 * Shows a non-cancelable, centered reward dialog with two tabs, built from a reward bundle and
 * room parameters passed in the fragment arguments. initViews merges the contents of every
 * status-1 box from the daily and then the weekly reward info into one running total through
 * collectRewards, and hands that total to a layout listener when it is non-empty. The same bundle
 * feeds the pager adapter, whose pages are linked to the tab titles by a TabLayoutMediator that is
 * detached again in onDestroyView. requestRewards fetches a new bundle for the room's live id and
 * posts it on the event bus as code 4161, while event code 4109 closes the dialog.
 */
package app.live.ui

import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import api.gson.ServiceFactory
import app.banner3.ResultStateHolder
import app.banner3.RewardErrorCallback
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder as StringCodec
import app.core4.AppResources
import app.core4.Logger as LogUtils
import app.event2.EventBus
import app.event2.BindEventBus as RegisterEventBus
import app.live.api.LiveApiService
import app.live.ctrl.ValueBox
import app.media5.FlowUtils
import app.request.RequestTracker
import app.ui14.BaseDialogFragment
import app.ui14.RtlDialog
import app.live.ui.GameEntryClickListener as BackIconClickListener
import app.live.ui.PopupClickListener as HelpIconClickListener
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.live.data.PlayGameAllRewardInfo
import com.prirerex.lite.vibe.app.live.data.PlayGameRewardContentInfo
import com.prirerex.lite.vibe.app.live.data.PlayGameRewardInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class RewardDialog : BaseDialogFragment() {
    /**
     * Scoped to this fragment; its viewModelScope runs the request in requestRewards, so that
     * coroutine is cancelled when the ViewModel is cleared.
     */
    val viewModel: ResultStateHolder by viewModels()
    private lateinit var backIcon: ImageView
    private lateinit var shareIcon: ImageView
    private lateinit var helpIcon: ImageView
    private lateinit var infoIcon: ImageView
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private var dialog: RtlDialog? = null
    private var tabMediator: TabLayoutMediator? = null
    /**
     * onDestroyView dismisses this dialog and sets the field back to null.
     */
    var pendingDialog: RtlDialog? = null
    var popupDialog: RtlDialog? = null
    /**
     * initViews sets this back to the same initial value at the moment it selects page 0.
     */
    var currentTag: String = StringCodec.decode("dliya")
    /**
     * The mediator indexes this list by page position, so the adapter may report at most two
     * pages, or building a third tab throws IndexOutOfBoundsException.
     */
    val tabTitles = listOf(AppResources.getString(R.string.q77), AppResources.getString(R.string.jke))

    /**
     * Read once on first access; `as?` gives null when the argument is missing or of another type,
     * and initViews then skips the tab, pager and back-icon setup.
     */
    private val allRewardInfo: PlayGameAllRewardInfo? by lazy {
        arguments?.getParcelable<PlayGameAllRewardInfo>(StringCodec.decode("pe_o_lyafenwaam_i_ladrglr")) as? PlayGameAllRewardInfo
    }
    private val params: BaseRoomParams? by lazy {
        arguments?.getParcelable<BaseRoomParams>(StringCodec.decode("pe_rgraarsep__rmd_lmoayawaom")) as? BaseRoomParams
    }
    override fun getLayoutResId(): Int = R.layout.m9_

    /**
     * The lateinit views are assigned only when rootView is non-null, and the help and share
     * listeners below read them unconditionally, so rootView must already exist when this runs.
     */
    override fun initViews() {
        val root = rootView
        if (root != null) {
            backIcon = root.findViewById(R.id.dzs)
            shareIcon = root.findViewById(R.id.duh)
            helpIcon = root.findViewById(R.id.dub)
            infoIcon = root.findViewById(R.id.du9)
            tabLayout = root.findViewById(R.id.h8y)
            viewPager = root.findViewById(R.id.m19)
        }

        this.setCancelable(false)
        val allInfo = allRewardInfo

        if (allInfo != null) {
            // The first list keeps the merged totals; the second is only scratch space that
            // collectRewards overwrites with a snapshot for each box. Daily is merged before
            // weekly, so a weekly item with the same id adds to the daily entry.
            val allRewardList = ArrayList<PlayGameRewardContentInfo>()
            val allRewardList2 = ArrayList<PlayGameRewardContentInfo>()
            allInfo.gameRewardDailyInfo?.let {
                collectRewards(allRewardList, allRewardList2, it)
            }
            allInfo.gameRewardWeeklyInfo?.let {
                collectRewards(allRewardList, allRewardList2, it)
            }
            // 总和
            if (!allRewardList.isEmpty()) {
                // Registered only when at least one status-1 box had content; the observer calls
                // it on later global layout passes.
                rootView?.viewTreeObserver?.addOnGlobalLayoutListener(ConfirmDialogCallback(this, allRewardList))
            }

            viewPager.setCurrentItem(0)
            currentTag = StringCodec.decode("dliya")

            // 设置Adapter与页面切换监听
            val adapter = GammaMessage(allInfo, this,childFragmentManager,lifecycle)
            viewPager.setAdapter(adapter)
            // Swiping is off, so the page changes only through tab clicks or code; the offscreen
            // limit keeps one neighbouring page alive.
            viewPager.setUserInputEnabled(false)
            viewPager.setOffscreenPageLimit(1)
            viewPager.registerOnPageChangeCallback(BetaRequest(this))
            // 重置并重绑定 TabLayoutMediator
            tabMediator?.let { med ->
                if (med.isAttached()) {
                    med.detach()
                }
            }
            // autoRefresh false builds the tabs once at attach without watching the adapter for
            // changes; smoothScroll false makes tab clicks jump straight to the page.
            tabMediator = TabLayoutMediator(tabLayout, viewPager, false, false) { tab, position ->
                tab.text = tabTitles[position]
            }
            tabMediator?.attach()
            // 获取游戏信息
            val gameInfo = allInfo.gameInfo
            // Set only when the bundle exists, because the listener takes its game info; help and
            // share get listeners either way.
            backIcon.setOnClickListener(BackIconClickListener(backIcon, this, gameInfo))
        }
        helpIcon.setOnClickListener(HelpIconClickListener(helpIcon, this))
        shareIcon.setOnClickListener(ShareIconClickListener(shareIcon, this))
    }


    override fun isCancelOnTouchOutside(): Boolean = false
    /**
     * Both the mediator and the dialog are released after the base teardown, so no dialog outlives
     * the view that opened it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabMediator?.let { med ->
            if (med.isAttached()) {
                med.detach()
            }
        }
        dismissDialog(pendingDialog)
        pendingDialog = null
        dismissDialog(dialog)
        dialog = null
    }

    private fun dismissDialog(dialog: Dialog?) {
        dialog?.dismiss()
    }
    fun getRoomParams(): BaseRoomParams? = params

    /** Requests the reward info again (EventLogger, on error 4002). */
    fun requestRewards() = Companion.requestRewards(this)

    companion object {
        // A missing params or liveId falls back to the decoded default id. The call starts in the
        // ViewModel scope; a non-null result is posted as code 4161, and a null result is ignored.
        fun requestRewards(host: RewardDialog) {
            val viewModel=host.viewModel
            val params = host.getRoomParams()
            val request = FlowUtils.wrap(
                ServiceFactory.create(LiveApiService::class.java, true, true)
                    .getBonusInfo(params?.liveId ?: StringCodec.decode(""))
            )
            request.errorEvents.observe(null, RewardErrorCallback.INSTANCE)
            request.loadOn(viewModel.viewModelScope, CoroutineStart.DEFAULT)
            request.successEvents.observe(host.activity) { rewardData: PlayGameAllRewardInfo? ->
                if (rewardData != null) {
                    LogUtils.d("aVk" , StringCodec.decode("radtacRcRoe wirmeaevuIwredseagmG Gfneee"))
                    EventBus.post(ValueBox(4161, rewardData))
                }
            }
            RequestTracker.track(request)
        }
        /**
         * 将状态为 1 的宝箱中的奖励合并到 allList
         */
        fun collectRewards(allList:ArrayList<PlayGameRewardContentInfo>, allInfo2:ArrayList<PlayGameRewardContentInfo>, info: PlayGameRewardInfo) {
            info.rewardBoxList?.forEach { box ->
                try {
                    val contentList = box.rewardContentList
                    if (!contentList.isNullOrEmpty() && box.status == 1) {
                            allInfo2.clear()
                            allInfo2.addAll(allList)

                        if (!allInfo2.isEmpty()) {
                            for (item in contentList) {
                                try {
                                    // The lookup searches the snapshot, but the matching loop
                                    // below searches allList itself, which holds the same ids in
                                    // the same order plus entries added by this box.
                                    val existingItem = allInfo2.find { it.itemId == item.itemId }

                                    if (existingItem == null) {
                                        // 不存在的item，直接添加
                                        LogUtils.d("aVk" , StringCodec.decode("ard roiawdf dne:")+ item.itemId)
                                        allList.add(copyOf(item))
                                    } else {
                                        // 已存在的item，合并数量
                                        for (i in allList.indices) {
                                            if (item.itemId == allList[i].itemId) {
                                                when (item.itemType) {
                                                    "coin"  -> {
                                                            LogUtils.d("aVk" , StringCodec.decode("nnttn.nte nutoI=ioemA Coftme") + item.itemAmount + StringCodec.decode(",oltAa = tnus m") + allList[i].itemAmount)
                                                            allList[i].itemAmount = allList[i].itemAmount + item.itemAmount
                                                            LogUtils.d("aVk" , StringCodec.decode("are dra: wdd") + item.itemId + StringCodec.decode(",Arule:t uomsnt") + allList[i].itemAmount)

                                                    }
                                                    "decoration"  -> {
                                                        LogUtils.d("aVk" , StringCodec.decode("nnfDCfienvoe Iaty.ttfetoc =ene").plus(item.effectiveDay) + StringCodec.decode(",ytalsa =D  ") + allList[i].effectiveDay)
                                                        allList[i].effectiveDay = allList[i].effectiveDay.plus(item.effectiveDay)
                                                        LogUtils.d("aVk" , StringCodec.decode("are dra: wdd") + item.itemId + StringCodec.decode(",Duerst:yl a") + allList[i].effectiveDay)

                                                    }
                                                }
                                                break
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    LogUtils.e(StringCodec.decode("xhs-log"),StringCodec.decode("dic t srrFoo-hrerrquaEcey")+ e)
                                    break
                                }
                            }
                        } else {
                            // allList 为空时，直接添加该 box 的所有奖励
                            allList.addAll(contentList.map { copyOf(it) })
                        }
                        LogUtils.d( "aVk" , StringCodec.decode("ridawrs:e ez") + allList.size)
                    }

                } catch (e: Exception) {
                    LogUtils.e(StringCodec.decode("xhs-log"), StringCodec.decode("dic t srrFoo-hrerrquaEcey") + e)
                    return
                }
            }
        }

        /** A copy for allList, so merging into it leaves the box's own reward unchanged. */
        private fun copyOf(item: PlayGameRewardContentInfo) = PlayGameRewardContentInfo(
            item.effectiveDay, item.itemAmount, item.itemId, item.itemType, item.itemName, item.itemDisplayUrl
        )
    }

    /**
     * Width and height both wrap the content, and the gravity below centers the window.
     */
    override fun getWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT


    override fun getHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    @Subscribe(threadMode = ThreadMode.MAIN)
    //在ui线程执行
    fun onLiveRoomEvent(event: ValueBox) {
        // Only 4109 is handled; dismissAllowingStateLoss still works after the host has saved its
        // state, where dismiss() would throw. Other codes, including the 4161 that requestRewards
        // posts, are ignored here.
        when (event.code) {
            4109 	 -> {
                dismissAllowingStateLoss()
            }

        }
    }
}
