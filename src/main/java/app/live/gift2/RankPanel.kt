/*
 * Drives a live room's rank area: a row of top contributors, a tappable count, and a bottom-sheet
 * dialog that lists ranked users fetched from RankApi. Counts arrive from view-model observers,
 * from chat room info fetched through NimHelper, and from the size of each loaded list, and every
 * path ends in setRankCount. Row data comes from the rankUsers observer and onRoomInfoUpdated
 * through updateRankList. Event bus subscribers reload the list, reset the count or close the
 * dialog, and most of them act only while rankUserDialog is showing. bindView must run before any
 * count or row update, because those write lateinit views it assigns.
 */
package app.live.gift2

import account.AccountService
import app.adapter.FansListAdapter
import log.api.Analytics
import android.animation.ObjectAnimator
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import api.gson.ServiceFactory as ApiFactory
import api.gson.Result2 as ApiResult
import app.event2.EventBus
import app.event2.BindEventBus as RegisterEventBus
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.live.data.LiveConsumeCoinsRankUserInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.RoomConsumeCoinsRankRowView
import com.prirerex.lite.vibe.app.live.view.UserItemView
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import app.text.LogChain as LogLines
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.core4.Logger as LogHelper
import app.core4.ToastHelper as ToastUtil
import app.text.LogChain as LogTail
import app.media.units.MediaHelper
import app.live.ctrl.ValueBox
import app.live.model2.MicGiftSendParams
import app.liveroom.model.NotificationCmdSuccess
import org.greenrobot.eventbus.ThreadMode
import app.prefs3.AppPrefs
import app.live.base.RoomPresenter
import ranking.NotifyGamePanelInfoUpdate
import app.banner4.RoomListDividerDecoration
import remote.RankApi
import app.analytics4.EventBuilder
import app.service.ServiceLocator
import app.live.listeners.SessionTracker
import app.model7.TaggedValueB as RoomSignal
import StringDecoder.StringDecoder
import org.greenrobot.eventbus.Subscribe
import app.text.LogChain as TextAppender
import app.analytics4.EventChain as EventParams
import app.ui10.DisplayInfo
import app.dialog.internal.ViewUtils

@RegisterEventBus
class RankPanel(
    view: View,
    lifecycleOwner: LifecycleOwner
) : RoomPresenter(view, lifecycleOwner, false) {

    /**
     * Holds the latest rank-list coroutine, so that loadRankList can cancel it and only the newest
     * response fills the adapter.
     */
    var fetchRankListJob: Job? = null
    lateinit var rankEmptyView: View
    lateinit var rankCountTv: TextView
    lateinit var rankContributionView: RoomConsumeCoinsRankRowView
    /**
     * Assigned only when the dialog is built in the count's click handler, so loadRankList must
     * not finish before the dialog has been opened once.
     */
    lateinit var rankTotalTv: TextView
    var rankTimeContentTv: TextView? = null
    var mAdapter: FansListAdapter? = null
    /**
     * Last count shown on rankCountTv, as set by setRankCount; loadRankList compares each list
     * size against it.
     */
    var rankUserCount = 0
    /**
     * A new dialog replaces this one on every tap of the count; several handlers below dismiss it
     * while it is showing.
     */
    var rankUserDialog: Dialog? = null
    /**
     * Pending chat room info request; its callback is detached before it is replaced and on
     * release, so a stale reply never updates the count.
     */
    var roomInfoFetchFuture: InvocationFuture<ChatRoomInfo>? = null
    /**
     * Created on first use because it needs the context, then shared by every dialog's
     * RecyclerView; loadRankList toggles its visibility.
     */
    val decoration by lazy { RoomListDividerDecoration(context.getColor(com.prirerex.lite.vibe.app.R.color.czk)) }

    val roomInfoCallback = object : RequestCallbackWrapper<ChatRoomInfo>() {
        override fun onResult(code: Int, res: ChatRoomInfo?, e: Throwable?) {
            // Only a successful, non-null reply updates the count; failures and errors are
            // ignored.
            if (code == ResponseCode.RES_SUCCESS.toInt() && res != null) {
                setRankCount(res.onlineUserCount)
            }
        }
    }

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        // Each new rank list closes an open dialog, then refreshes the contributor row.
        roomViewModel.rankUsers.observeAny(lifecycleOwner) { rankUsers ->
            rankUserDialog?.run {
                if (isShowing) {
                    dismiss()
                }
            }
            LogHelper.d(
                StringDecoder.decode("dit-elVomlwqnrooeoreCRr"),
                "${StringDecoder.decode("coU esuafrieswtskR inDmIane=rzeenChenRosnofsa")}${rankUsers?.size}"
            )
            updateRankList(rankUsers)
        }
        roomViewModel.roomIdRaw.observeNonNull(lifecycleOwner) {
            // This local shadows the field; the field changes only through setRankCount.
            var rankUserCount = it
            LogLines.withInt(
                "noRro=bmmeu",
                StringBuilder(),
                rankUserCount,
                LogHelper,
                StringDecoder.decode("dit-elVomlwqnrooeoreCRr")
            )
            // Only a non-null roomParams with isVideoRoom false lowers the value, e.g. 5 becomes
            // 4; when roomParams is null the value is kept.
            if (roomParams?.isVideoRoom == false) {
                rankUserCount -= 1
            }
            rankUserDialog?.run {
                if (isShowing) {
                    // While the list is open, refresh later instead of overwriting the count now
                    mainHandler.postDelayed({
                        fetchRoomInfo()
                    }, 3000L)
                    // Skips setRankCount, so the count stays unchanged until the delayed fetch
                    // replies.
                    return@observeNonNull
                }
            }
            setRankCount(rankUserCount)
        }
    }

    override fun onRelease() {
        // Detaching the callback keeps a late chat room reply from touching views after release.
        roomInfoFetchFuture?.setCallback(null)
        roomInfoFetchFuture = null
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        // Requests a fresh online count, then closes any open dialog and redraws the row from the
        // new room info.
        fetchRoomInfo()
        LogHelper.log(
            StringDecoder.decode("dit-elVomlwqnrooeoreCRr"),
            "${StringDecoder.decode("ofdr oaRtRnfineaIwzhhmeosCsngn=o aDeee")}${roomInfo.consumeRankUsers?.size}"
        )

        rankUserDialog?.run {
            if (isShowing) {
                rankUserDialog?.dismiss()
            }
        }

        updateRankList(roomInfo.consumeRankUsers)
    }

    fun fetchRoomInfo() {
        // Without a chat room id nothing is requested.
        val chatRoomId = roomViewModel.roomInfo.value?.chatRoomId ?: return
        // The old request's callback is cleared first, so only the newest fetch can call
        // setRankCount; if the service is null the future stays null.
        roomInfoFetchFuture?.setCallback(null)
        roomInfoFetchFuture = null
        roomInfoFetchFuture = NimHelper.chatRoomService()?.fetchRoomInfo(chatRoomId)
        roomInfoFetchFuture?.setCallback(roomInfoCallback)
    }

    // Cancels a running request and loads the list again into the given adapter
    fun loadRankList(adapter: FansListAdapter?) {
        if (adapter == null) return
        // Cancels an unfinished request so two responses cannot both rewrite the adapter.
        if (fetchRankListJob?.isActive == true) {
            fetchRankListJob?.cancel()
        }
        // Runs in the lifecycle scope, so the request is cancelled along with the owner's
        // lifecycle.
        fetchRankListJob = lifecycleOwner.lifecycleScope.launch {
            val rankApi = ApiFactory.create(RankApi::class.java, true, true)
            val result = rankApi.fetchRankList(SessionTracker.roomId ?: StringDecoder.decode(""))
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data
                    // A null list is treated as empty, so size is 0.
                    val users = data.list ?: emptyList()
                    val size = users.size
                    val builder = StringBuilder()
                    TextAppender.appendCount("antne aeafh=iapastdo DdCSreytzietg", builder, size, " itl=s")
                    // Logs the new size together with the adapter's item count before it is
                    // replaced.
                    LogHelper.e(
                        StringDecoder.decode("RelirVowrnrmoeoelCot"),
                        builder.append(adapter.items.size).toString()
                    )
                    // The divider shows only when the first user's role maps to Owner; an empty
                    // list or a null role hides it.
                    decoration.visible = users.firstOrNull()?.role?.let {
                        UserItemView.UserRole.fromValue(it) == UserItemView.UserRole.Owner
                    } ?: false
                    // The adapter's own list is cleared and refilled in place, then fully redrawn.
                    val items = adapter.items
                    if (items.size > 0) {
                        items.clear()
                    }
                    if (users.isNotEmpty()) {
                        items.addAll(users)
                    }
                    adapter.notifyDataSetChanged()
                    rankTotalTv.text = size.toString()
                    // The count changes only on a mismatch: with a stored 0 and a size of 3,
                    // RoomSignal 77829 is emitted first and 3 is then shown; with 0 and 0 nothing
                    // happens.
                    if (size != rankUserCount) {
                        if (rankUserCount == 0) {
                            EventBus.emit(RoomSignal(77829, null))
                        }
                        setRankCount(size)
                    }
                    // The update-time label is visible only when showUpdateAt is non-empty;
                    // otherwise it gets the decoded fallback text.
                    rankTimeContentTv?.let {
                        ViewUtils.setVisible(it, !data.showUpdateAt.isNullOrEmpty())
                    }
                    rankTimeContentTv?.text = data.showUpdateAt ?: StringDecoder.decode("")
                }

                is ApiResult.Failure -> {
                    // On failure a toast is shown and the error logged; the list keeps its
                    // previous items.
                    ToastUtil.show(com.prirerex.lite.vibe.app.R.string.qxy)
                    LogLines.withError(
                        "greeirrew oVtre=",
                        StringBuilder(),
                        result.exception,
                        LogHelper,
                        StringDecoder.decode("xhs-log")
                    )
                }
            }
        }
    }

    /**
     * Stores and displays the count: a negative input such as -1 is logged and replaced by 1,
     * while 0 is kept as 0.
     */
    fun setRankCount(rankUserCount: Int) {
        this.rankUserCount = rankUserCount
        if (rankUserCount < 0) {
            LogLines.withInt(
                "cuto=n",
                StringBuilder(),
                rankUserCount,
                LogHelper,
                StringDecoder.decode("dit-elVomlwqnrooeoreCRr")
            )
            this.rankUserCount = 1
        }
        LogTail.withValue(
            StringBuilder().append(StringDecoder.decode("mmhuoa=tCRoCtno")),
            this.rankUserCount,
            LogHelper,
            StringDecoder.decode("dit-elVomlwqnrooeoreCRr")
        )
        rankCountTv.text = this.rankUserCount.toString()
    }

    override fun bindView(view: View) {
        rankEmptyView = view.findViewById(com.prirerex.lite.vibe.app.R.id.oyi)
        rankCountTv = view.findViewById(com.prirerex.lite.vibe.app.R.id.hnp)
        rankCountTv.run {
            // The empty view is shown as soon as the views are bound.
            ViewUtils.show(rankEmptyView)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Clicks stay disabled until the delayed re-enable below, so one tap builds
                    // only one dialog.
                    this@run.isClickable = false
                    // A fresh layout, adapter and dialog are built on every tap.
                    val rootView = LayoutInflaterProvider.from(host).inflate(com.prirerex.lite.vibe.app.R.layout.m9b, null)

                    mAdapter = FansListAdapter(rootView.context) {
                        // A profile dialog opens only for users with a non-null userId.
                        if (it.userId != null) {
                            ServiceLocator.getService(AccountService::class.java).showDialogWithDefaults(
                                rootView.context as FragmentActivity,
                                it.userId!!
                            )
                        }
                    }

                    rankUserDialog = Dialog(host, com.prirerex.lite.vibe.app.R.style.w23)
                    rankUserDialog?.setContentView(rootView)
                    val rootContent = rootView.findViewById<ConstraintLayout>(com.prirerex.lite.vibe.app.R.id.dl2)
                    val rv = rootView.findViewById<RecyclerView>(com.prirerex.lite.vibe.app.R.id.ols)
                    val emptyView = rootView.findViewById<View>(com.prirerex.lite.vibe.app.R.id.m5j)
                    // This lookup runs in the dialog's own layout, not the panel's, so it is a
                    // different view from rankCountTv despite the shared id.
                    rankTotalTv = rootView.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hnp)
                    rankTimeContentTv = rootView.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hxt)
                    // Starts with a decoded placeholder until loadRankList writes the size.
                    rankTotalTv.text = StringDecoder.decode("0")

                    rankUserDialog?.window?.run {
                        // Slide distance as a fraction of the screen height, e.g. a 2340 px screen
                        // gives about 1605 px.
                        val height = DisplayInfo.screenHeight * 0.6858974f
                        // Tapping the empty area slides the content down over 150 ms and dismisses
                        // the dialog only after those 150 ms, so the animation finishes first.
                        emptyView.setOnClickListener {
                            ObjectAnimator.ofFloat(
                                rootContent,
                                View.TRANSLATION_Y,
                                0f,
                                height
                            ).setDuration(150).start()
                            emptyView.postDelayed({
                                rankUserDialog?.dismiss()
                            }, 150)
                        }
                        // The window is pinned to the bottom and stretched to fill the screen.
                        setGravity(Gravity.BOTTOM)
                        setBackgroundDrawableResource(com.prirerex.lite.vibe.app.R.color.fta)
                        val lp = attributes
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                        lp.flags = 32
                        // The edited attributes are assigned back so the window applies them
                        // before it is shown.
                        rankUserDialog?.window?.attributes = lp
                        rankUserDialog?.show()
                        // Slide the content up from the bottom
                        ObjectAnimator.ofFloat(
                            rootContent,
                            View.TRANSLATION_Y,
                            height,
                            0f
                        ).setDuration(150).start()
                    }
                    if (roomViewModel.isSelfRoomHost()) {
                        val page = StringDecoder.decode("shwo")
                        val source = SessionTracker.source ?: StringDecoder.decode("")
                        // A null roomParams gives the string "null" here.
                        val liveStatus = roomParams?.roomType.toString()
                        val userType = roomViewModel.isManager().toString()
                        Analytics.EventDispatcher.logEvent(page, source, liveStatus, userType)
                    } else {
                        val page = StringDecoder.decode("shwo")
                        val source = SessionTracker.source ?: StringDecoder.decode("")
                        val liveStatus = roomParams?.roomType.toString()
                        val userType = roomViewModel.isManager().toString()
                        Analytics.EventDispatcher.logEvent(page, source, liveStatus, userType)
                    }

                    // The shared decoration is added to each new RecyclerView before the adapter
                    // and the first load.
                    rv.addItemDecoration(decoration)
                    rv.adapter = mAdapter
                    // The first load uses the adapter just built, so the dialog fills as soon as
                    // the response arrives.
                    loadRankList(mAdapter)

                    // Re-enable the entry after a short delay to block repeated taps
                    this@run.postDelayed(
                        {
                            this@run.isClickable = true
                        },
                        600
                    )
                }
            })
        }

        rankContributionView = view.findViewById(com.prirerex.lite.vibe.app.R.id.m2b)
        rankContributionView.setOnItemClickListener { position, item ->
            val userItemPosition = position + 1
            ServiceLocator.getService(AccountService::class.java).showDialogWithDefaults(
                host,
                item.uid
            )
            val paramValue = StringDecoder.decode("ccikl")
            val positionLabel = StringDecoder.decode("tpo") + userItemPosition
            val event = EventBuilder(StringDecoder.decode("ri__soumrl3t_eepnoono"))
            EventParams.put("et_netcnoavi", event, paramValue, "cr_cikatetlg", positionLabel)
            Analytics.Defaults.send(event, false, 3)
        }
    }

    fun updateRankList(rankUserList: List<LiveConsumeCoinsRankUserInfo>?) {
        // Entries without a uid are dropped, and a null list clears the row; the same gender from
        // AppPrefs is applied to every entry.
        rankContributionView.setData(
            rankUserList?.mapNotNull { info ->
                NotifyGamePanelInfoUpdate(
                    level = ServiceLocator.isSpecialUser(info.utype),
                    displayLevel = info.displayLevel,
                    gender = AppPrefs.getGender(),
                    uid = info.uid ?: return@mapNotNull null,
                    headUrl = info.avatarUrl,
                    frameUrl = info.avatarFrame?.rscUrl,
                    frameType = info.avatarFrame?.rscType
                )
            } ?: emptyList()
        )
    }

    /**
     * Both ValueBox subscribers receive every ValueBox on the main thread, and each reacts only to
     * its own codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        when (event.code) {
            // Reloads only while the dialog is open, since the list views exist only then.
            4168 -> rankUserDialog?.run {
                if (isShowing) {
                    loadRankList(mAdapter)
                }
            }
            4121 -> {
                // Resets the shown count to 0.
                setRankCount(0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: ValueBox) {
        when (event.code) {
            4187 -> {
                // Requests a fresh online count from the chat room service.
                fetchRoomInfo()
            }

            4111 -> {
                rankUserDialog?.run {
                    if (isShowing) {
                        rankUserDialog?.dismiss()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(i: NotificationCmdSuccess) {
        when (i.code) {
            8216 -> {

                // Any other payload type ends handling here.
                val m = i.payload as? MicGiftSendParams ?: return
                // 赠送礼物后消失
                if (m.from == SendGiftFromType.UserCard.type) {
                    if (rankUserDialog?.isShowing == true) {
                        rankUserDialog?.dismiss()
                    }
                }

            }

        }
    }

}
