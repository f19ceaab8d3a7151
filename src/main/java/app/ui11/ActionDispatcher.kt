/*
 * ActionDispatcher routes callbacks from several listener interfaces to one target object, which
 * each callback casts to the type it expects. A target of the wrong type throws
 * ClassCastException. accept feeds A/B test parameters into an experiment, run posts a timeout
 * result to a running JobTask, and the one-argument onItemClick removes a selected interest. For
 * adapter clicks with three arguments, kind picks the screen: account switching with a
 * confirmation dialog, entering a game room from a game wall, or entering a live room from the
 * live wall with payment gating, deleted-user checks and analytics reports.
 */
package app.ui11

import app.adapter.ContentAdapterBase
import android.view.View
import app.interests.ui.InterestsActivity
import app.account.settings.AccountSwitchActivity
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.LiveWallItemInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserAccountInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import app.core4.ToastHelper
import app.core4.UserConfigProvider
import app.layout.CacheIndex as DialogHelper
import app.task2.Executable
import app.ixbenia.IxbeNiaFragment2
import job.task.DefaultTaskResult
import job.task.JobTask
import job.task.WorkerMode
import app.key2.ItemListAdapter
import app.live2.UserInfo2
import app.live4.LiveWallFragment
import app.analytics3.PaymentLauncher
import app.skin.resources.StringResources
import live.audit.EvnoTorState
import live.audit.LiveRoomService
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import app.message2.AnalyticsTracker as RequestSender
import app.user3.UserManager
import app.user3.UserRepository2

/**
 * Callback target for several interfaces; [kind] selects the item-click behaviour.
 */
class ActionDispatcher(
    private val target: Any,
    private val kind: Int
) :
    ContentAdapterBase.BannerClickListener,
    ItemListAdapter.OnItemClickListener2,
    Executable,
    java.util.function.Consumer<com.netease.nimlib.abtest.model.AbTestParam> {

    /**
     * Kind 10 (AbTestManager's HTTP experiment config, target an ExperimentInfo): each AbTestParam fills the
     * experiment by its key (the role ActionDispatcherInternals.transform plays for the SDK's shrunk transformer).
     */
    override fun accept(param: com.netease.nimlib.abtest.model.AbTestParam) {
        // The target is cast again on every call, so the same ExperimentInfo receives every
        // parameter passed to this consumer, one call per parameter.
        com.netease.nimlib.abtest.AbTestManager.visitAbTestOptions(target as com.netease.nimlib.abtest.model.ExperimentInfo, param)
    }

    /**
     * This does nothing unless the task is still running; in that case it posts a result in
     * ResumeAsyncTimeOut mode with a null payload.
     */
    override fun run() {
        (target as JobTask<*, *>).apply {
            if (isRunning()) {
                postAsync(DefaultTaskResult<Any?>(WorkerMode.ResumeAsyncTimeOut, null, -1L))
            }
        }
    }

    /**
     * removeAt throws IndexOutOfBoundsException for a position outside selectedInterests. Both tab
     * bindings run after the removal, so the selected tabs and the full list show the shortened
     * selection.
     */
    override fun onItemClick(position: Int) {
        (target as InterestsActivity).apply {
            selectedInterests.removeAt(position)
            bindSelectedTabs()
            bindAllInterestTabs()
        }
    }

    override fun onItemClick(e: ContentAdapterBase, view: View, position: Int) {
        // 0 is the account switcher, 4 the game wall, 5 the live wall. Other values do nothing
        // here (the gift panel's branch, which no caller builds, is in ActionDispatcherInternals).
        when (kind) {
            // The uid comes from the clicked UserAccountInfo, with a decoded fallback when it is
            // null. Clicking the account that is already logged in does nothing; any other account
            // opens a confirmation dialog whose yes action is a LoginSuccessHandler for that uid.
            0 -> {
                (target as AccountSwitchActivity).apply {
                    val uid =
                        (e.data.get(position) as UserAccountInfo).uid
                            ?: StringDecoder.decode("")
                    if (UserManager.getUid() != uid) {
                        DialogHelper.showDialog(
                            this,
                            StringResources.getString(R.string.j91),
                            onYes = LoginSuccessHandler(this, uid)
                        )
                    }
                }

            }
            // Items that are not UserInfo2 are skipped by the safe cast. countdownValue is read
            // before anything else so the report below carries the value from the moment of the
            // click.
            4 -> {
                (target as IxbeNiaFragment2).apply {
                    (e.getItem(position) as? UserInfo2)?.let {
                        val originalIndex = countdownValue
                        val currentGameItem = settingsVm
                        val id = it.gameInfo?.getId() ?: StringDecoder.decode("")
                        // settingsVm is refreshed with the game id before the deleted-user check,
                        // so it happens even when the click is then rejected.
                        currentGameItem.refresh(id)
                        val property = UserRepository2.getCachedUser(it.uid)
                        // A user missing from the cache counts as not deleted. return leaves
                        // onItemClick entirely, because let, apply and when are inline, so no room
                        // is entered and nothing is reported.
                        if (property?.isDeleted == true) {
                            ToastHelper.showToast(getString(R.string.q7q))
                            return
                        }
                        val liveRoomService: LiveRoomService =
                            ServiceLocator.get(LiveRoomService::class.java) as LiveRoomService
                        val requireActivity = requireActivity()
                        // A fresh UserInfo is built that carries only the clicked uid, unlike the
                        // live wall branch, which passes the item's own userInfo.
                        val ytsLandingUserInfo = UserInfo().apply {
                            uid = it.uid
                        }
                        val encodedString = StringDecoder.decode("feaiwvla_r_elmg_oml")
                        LiveRoomService.Defaults.enterRoom(
                            liveRoomService,
                            requireActivity,
                            ytsLandingUserInfo,
                            encodedString,
                            it.roomType, null, 0, it.liveId,
                            null, null,
                            432
                        )

                        // The click report is sent only after enterRoom was called. It carries the
                        // clicked uid, the room type as text and the countdownValue captured at
                        // the start.
                        RequestSender.report(
                            StringDecoder.decode("ccikl"),
                            it.uid,
                            null,
                            null,
                            it.roomType.toString(),
                            null,
                            null,
                            null,
                            null,
                            originalIndex.toString(),
                            null,
                            null,
                            null,
                            30700
                        )
                    }
                }
            }
            // The live wall branch acts only when the presenter's fragment has both an activity
            // and a context, and only when the adapter returns an item.
            5 -> {
                val liveWallPresenter = (target as LiveWallFragment).presenter
                liveWallPresenter.fragment.let {
                    val activity = it.activity
                    val context = it.context
                    if (activity != null && context != null) {
                        val adapter = liveWallPresenter.target
                        // The nullable cast lets a null item through to the check below. A
                        // non-null item of another type would throw here.
                        val item = adapter.getItem(position) as LiveWallItemInfo?
                        if (item != null) {
                            // An unwatchable item is gated behind payment only while
                            // UserConfigProvider.listening is true. When that flag is false, the
                            // item falls through to the normal room entry path.
                            if (item.userInfo.unwatchable && UserConfigProvider.listening.value) {
                                PaymentLauncher.launchPaymentDefault(
                                    context,
                                    EventScene.LiveWallLock,
                                    item.userInfo.uid
                                )
                            } else {
                                // Only items with no operationPos enter a room. Items with a
                                // position set do nothing in this handler.
                                if (item.operationPos == null) {
                                    val uid = item.userInfo.uid
                                    val property = UserRepository2.getCachedUser(uid)
                                    if (property?.isDeleted == true) {
                                        ToastHelper.showToast(activity.getString(R.string.q7q))
                                    } else {
                                        // The click position is tracked before the room is
                                        // entered, and only for items that pass the deleted-user
                                        // check.
                                        liveWallPresenter.callback.itemTracker.track(position)
                                        val liveRoomService =
                                            ServiceLocator.get(LiveRoomService::class.java) as LiveRoomService
                                        val ytsLandingUserInfo = item.userInfo
                                        val sourceType = item.userInfo.operationTag?.operTag

                                        // An operation tag takes precedence over the page-based source
                                        val source: String =
                                            if (!sourceType.isNullOrBlank()) {
                                                StringDecoder.decode("tadggecsd_ar")
                                            } else {
                                                // The presenter tag must equal these exact strings.
                                                // Any other tag, null included, gets the last
                                                // default source. For example, a blank operTag on a
                                                // "follow_page" presenter gives the second source.
                                                if (
                                                    liveWallPresenter.tag ==
                                                    "follow_page"
                                                ) {
                                                    StringDecoder.decode("feo_lolmfvwlaw_oill_r")
                                                } else {
                                                    if (
                                                        liveWallPresenter.tag ==
                                                        "live_party_page"
                                                    ) {
                                                        StringDecoder.decode("fewly__vlr_moialaprt")
                                                    } else {
                                                        StringDecoder.decode("feml_ilvaorw_l")
                                                    }
                                                }
                                            }
                                        // A null roomType is sent to enterRoom as 0. The report
                                        // below stringifies the raw value instead.
                                        val roomType = item.userInfo.roomType ?: 0
                                        val enabled = liveWallPresenter.enabled
                                        // The id list handed to the room is built in one of three
                                        // ways. When the presenter is enabled it holds every uid
                                        // in the adapter. Otherwise, when listening is on, it
                                        // holds only the uids of watchable items; for example,
                                        // data [A watchable, B unwatchable] gives [A]. In every
                                        // other case it is null.
                                        val idList = if (enabled) {
                                            (adapter.data as Iterable<LiveWallItemInfo>).map { it.userInfo.uid }
                                        } else {
                                            if (UserConfigProvider.listening.value) {
                                                (adapter.data as Iterable<LiveWallItemInfo>)
                                                    .filterNot { it.userInfo.unwatchable }
                                                    .map { it.userInfo.uid }
                                            } else {
                                                null
                                            }
                                        }
                                        // The three flags are false. liveSource is the operation
                                        // id, or 0 when there is no operation tag, and liveTag may
                                        // be null.
                                        val evnoTorState =
                                            EvnoTorState(
                                                false,
                                                false,
                                                false,
                                                liveSource = item.userInfo.operationTag?.operId ?: 0,
                                                liveTag = item.userInfo.operationTag?.operTag
                                            )
                                        LiveRoomService.Defaults.enterRoom(
                                            liveRoomService,
                                            activity,
                                            ytsLandingUserInfo,
                                            source,
                                            roomType,
                                            idList,
                                            0,
                                            null,
                                            null,
                                            evnoTorState,
                                            224
                                        )
                                        // The report sends the enabled flag as text, the raw room
                                        // type, the operation tag (or a decoded default), reqId,
                                        // the presenter title and the live id.
                                        RequestSender.report(
                                            StringDecoder.decode("ccikl"),
                                            item.userInfo.uid,
                                            null,
                                            enabled.toString(),
                                            item.userInfo.roomType.toString(),
                                            null,
                                            null,
                                            null,
                                            sourceType ?: StringDecoder.decode(""),
                                            item.userInfo.reqId.toString(),
                                            liveWallPresenter.title,
                                            item.userInfo.liveId,
                                            null,
                                            17380
                                        )
                                        // The extra event fires only when an operation tag exists
                                        // and its operId is positive. An id of 0 or less sends
                                        // only the report above.
                                        if (item.userInfo.operationTag != null && item.userInfo.operationTag!!.operId > 0) {
                                            RequestSender.reportEvent(
                                                StringDecoder.decode("ccikl"),
                                                StringDecoder.decode("liev"),
                                                item.userInfo.liveId
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}
