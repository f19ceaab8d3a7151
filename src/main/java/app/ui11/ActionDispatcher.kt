package app.ui11

import app.adapter.ContentAdapterBase
import android.net.Uri
import android.view.View
import app.main.feature.user.account.media.MediaSelectionScreen
import app.account.settings.AccountSwitchActivity
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.GiftCountGear
import com.prirerex.lite.vibe.app.lib_commons.model.LiveWallItemInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserAccountInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.netease.nimlib.abtest.model.b
import com.netease.nimlib.abtest.model.d
import com.netease.nimlib.abtest.c_2
import com.netease.nimlib.util.f
import app.core4.ToastHelper
import app.core4.UserConfigProvider
import app.ui3.DialogHelper
import app.task2.Executable
import functions.Mapper
import app.ixbenia.IxbeNiaFragment2
import app.chat.GiftPanelFragment
import job.task.DefaultTaskResult
import job.task.JobTask
import job.task.WorkerMode
import app.key2.ItemListAdapter
import app.live2.UserInfo2
import app.live4.LiveWallFragment
import mapping.MappingDelegate
import app.color.ValueMapper
import mediainfo.MediaInfoLoader
import mediautil.LocalMediaFactory
import pager.PageListener
import app.analytics3.PaymentLauncher
import requests.PendingRequest
import app.skin.resources.StringResources
import live.audit.EvnoTorState
import live.audit.LiveRoomService
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import app.message2.RequestSender
import app.user3.UserManager
import app.user3.UserRepository2
import app.util.RandomUtil

/**
 * Callback target for several interfaces; [kind] selects the item-click behaviour.
 */
class ActionDispatcher(
    private val target: Any,
    private val kind: Int
) :
    f.a,
    ContentAdapterBase.BannerClickListener,
    ItemListAdapter.OnItemClickListener2,
    PageListener,
    ValueMapper,
    SynchronizationGuard.CriticalSection<Any?>,
    Executable,
    Mapper {

    /**
     * Each override casts target to the type it needs, so calling one on a dispatcher built for
     * another target throws ClassCastException.
     */
    override fun transform(arg1: Any?): Any? {
        return c_2.jf(
            target as b,
            arg1 as d?
        )
    }

    override fun apply(arg1: Any?): Any? {
        // The argument is ignored and the target itself is returned.
        return target as PendingRequest
    }

    override fun run() {
        (target as JobTask).apply {
            // Only a task that is still running gets the timeout result posted.
            if (isRunning()) {
                postAsync(DefaultTaskResult(WorkerMode.ResumeAsyncTimeOut, null, -1L))
            }
        }
    }

    override fun execute(): Any? {
        return Uploader.vz(target as Uploader)
    }

    override fun onDeleteClick(position: Int) {
        (target as MediaSelectionScreen).apply {
            // removeAt throws for a position outside items. The list is refreshed before the
            // selection state is recomputed from it.
            items.removeAt(position)
            refreshItems()
            updateSelectionState()
        }
    }

    override fun onResult(arg1: Any?) {
        (target as PictureSelectorActivity).apply {
            // A null or empty result counts as a cancel: the listener is told, then ayZ runs.
            val uriList = arg1 as List<Uri>?
            if (uriList != null && uriList.isNotEmpty()) {
                // New media is appended to aTj, so any existing selection is kept.
                val selectionMediaList = aTj
                for (uri in uriList) {
                    val media = LocalMediaFactory.fromUri(this, uri)
                    // Uris that LocalMediaFactory cannot resolve are skipped, yet a92 still runs
                    // with whatever the list holds.
                    if (media != null) {
                        MediaInfoLoader.loadSize(this, media, p3.isAndroidQChangeWH, p3.isAndroidQChangeVideoWH, null)
                        selectionMediaList.add(media)
                    }
                }
                a92(selectionMediaList, true)
            } else {
                PictureSelectionConfig.listener?.onCancel()
                ayZ()
            }
        }
    }


    override fun map(arg1: Double): Double {
        with(target as MappingDelegate) {
            // The input is clamped to [min, max] before mapping. With min 0.0, max 1.0 and an
            // input of 1.5, the delegate receives 1.0.
            return delegate.map(RandomUtil.clamp(arg1, min, max))
        }
    }

    override fun onItemClick(e: ContentAdapterBase, view: View, position: Int) {
        // 0 is the account switcher, 4 the game wall, 5 the live wall. Every other value,
        // including 1 to 3, is handled as the gift panel.
        when (kind) {
            0 -> {
                (target as AccountSwitchActivity).apply {
                    val uid =
                        (e.data.get(position) as UserAccountInfo).uid
                            ?: StringDecoder.decode("")
                    // Tapping the account already signed in does nothing. Only a different uid
                    // opens the confirm dialog.
                    if (UserManager.getUid() != uid) {
                        DialogHelper.showDialog(
                            this,
                            StringResources.getString(R.string.j91),
                            null,
                            null,
                            null,
                            null,
                            LoginSuccessHandler(this, uid),
                            124
                        )
                    }
                }

            }
            4 -> {
                (target as IxbeNiaFragment2).apply {
                    (e.getItem(position) as? UserInfo2)?.let {
                        // This is read before refresh(id) and later sent as the position field of
                        // the report.
                        val originalIndex = countdownValue
                        val currentGameItem = viewModel
                        val id = it.gameInfo?.getId() ?: StringDecoder.decode("")
                        currentGameItem.refresh(id)
                        val property = UserRepository2.getCachedUser(it.uid)
                        // A cached user marked deleted gets a toast, and the return leaves
                        // onItemClick with no room entry or report. A user missing from the cache
                        // proceeds.
                        if (property?.isDeleted == true) {
                            ToastHelper.showToast(getString(R.string.q7q))
                            return
                        }
                        val liveRoomService: LiveRoomService =
                            ServiceLocator.get(LiveRoomService::class.java) as LiveRoomService
                        val requireActivity = requireActivity()
                        // The landing UserInfo carries only the uid.
                        val ytsLandingUserInfo = UserInfo().apply {
                            setUid(it.uid)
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

                        // The click is reported only after enterRoom, on the non-deleted path.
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
            5 -> {
                val liveWallPresenter = (target as LiveWallFragment).presenter
                liveWallPresenter.fragment.let {
                    val activity = it.activity
                    val context = it.context
                    // A detached fragment, with no activity or context, ignores the click.
                    if (activity != null && context != null) {
                        val adapter = liveWallPresenter.target
                        val item = adapter.getItem(position) as LiveWallItemInfo?
                        if (item != null) {
                            // A locked item while the live lock is on opens payment instead of the
                            // room, and no click is reported.
                            if (item.userInfo.unwatchable && UserConfigProvider.liveLockEnabled.value) {
                                PaymentLauncher.launchPaymentDefault(
                                    context,
                                    EventScene.LiveWallLock,
                                    item.userInfo.uid
                                )
                            } else {
                                // Items with an operationPos are ignored entirely.
                                if (item.operationPos == null) {
                                    val uid = item.userInfo.uid
                                    val property = UserRepository2.getCachedUser(uid)
                                    if (property?.isDeleted == true) {
                                        ToastHelper.showToast(activity.getString(R.string.q7q))
                                    } else {
                                        // The position is tracked before the room is entered.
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
                                                // follow_page and live_party_page each have their
                                                // own source. Any other tag gets the default.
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
                                        val roomType = item.userInfo.roomType
                                        val enabled = liveWallPresenter.enabled
                                        // When enabled, the list holds every uid, locked ones
                                        // included. Otherwise, with the lock on, it holds only
                                        // watchable uids; for [A, B locked, C] that is [A, C].
                                        // With neither, it is null.
                                        val idList = if (enabled) {
                                            (adapter.data as Iterable<LiveWallItemInfo>).map { it.userInfo.uid }
                                        } else {
                                            if (UserConfigProvider.liveLockEnabled.value) {
                                                (adapter.data as Iterable<LiveWallItemInfo>)
                                                    .filterNot { it.userInfo.unwatchable }
                                                    .map { it.userInfo.uid }
                                            } else {
                                                null
                                            }
                                        }
                                        // operId falls back to 0 when the item has no operation
                                        // tag.
                                        val evnoTorState =
                                            EvnoTorState(
                                                false,
                                                false,
                                                false,
                                                item.userInfo.operationTag?.operId ?: 0,
                                                item.userInfo.operationTag?.operTag,
                                                null,
                                                null,
                                                231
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
                                        // enabled is sent as "true" or "false". A null sourceType
                                        // is replaced by a decoded default.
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
                                        // The extra event is sent only when the operation tag has
                                        // a positive operId.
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
            else -> {
                (target as GiftPanelFragment).apply {
                    // Positions outside the data range are ignored.
                    if (amountAdapter.data.size > position && position >= 0) {
                        val item = amountAdapter.getItem(position) as GiftCountGear?
                        if (item != null && amountAdapter.selectedIndex != position) {
                            amountAdapter.selectedIndex = position
                            selectedAmount = item.amount
                            // A full rebind redraws both the old and the new selected row.
                            amountAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }


}
