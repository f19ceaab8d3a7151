package app.ui11

import android.content.Context
import androidx.activity.result.ActivityResult
import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import results.ActivityResultHandler
import android.view.View
import app.adapter.ContentAdapterBase
import app.calltask.SessionConfig
import app.core4.AppResources
import app.core4.ToastHelper
import app.live4.PartyWallFragment
import app.message2.RequestSender
import app.service.ServiceLocator
import app.ui.main.pages.screens.account.OptionListPage
import app.ui.select.SelectionPanel
import app.user3.UserRepository2
import collectionutils.ListUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.fragment.game.IxbeNiaFragment
import com.prirerex.lite.vibe.app.lib_commons.model.PartyWallItemInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import live.audit.LiveRoomService
import tasks.IndexedRunnable
import StringDecoder.StringDecoder
import android.view.Display
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.color.ValueMapper
import camera.CameraSession
import checks.Checks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.luck.picture.lib.PictureSelectorActivity
import media.ResultCallback
import transform.TransformSpec
import transform.TransformUtils

/**
 * EventDispatcher's member for ExoPlayer's `VideoFrameReleaseHelper.DisplayHelper.Listener`, which is not public
 * (a class header naming it can never compile). The type is dropped from EventDispatcher's header and
 * the member that implements only it is moved here unchanged. This file stays out of the
 * build.
 *
 * The role interfaces for kinds nothing constructs (EventDispatcher is built only as kinds 1, 4
 * and 9: CoinPurchaseView, ListFragment, DateTimePicker), whose members work on shrunk or non-public library
 * internals (ExoPlayer's DefaultAnalyticsCollector, PictureSelector's activity fields, CameraX's capture session, a
 * colour transfer spec), are dropped from the header too and their members moved here unchanged.
 */
internal class EventDispatcherInternals(private val target: Any) : VideoFrameReleaseHelper.DisplayHelper.Listener,
    CallbackToFutureAdapter.Resolver<Void>,
    ValueMapper,
    ListenerSet.Event<AnalyticsListener>,
    ResultCallback,
    ActivityResultHandler {

    /**
     * The ActivityResultHandler role (target ComInfoJsImp), moved here unchanged with the type dropped from
     * EventDispatcher's header: nothing constructs EventDispatcher for ComInfoJsImp (its pdf picker handles its own
     * result in initPickPdfLauncher), and ComInfoJsImp.onPickPdfResult is declared nowhere.
     */
    override fun onActivityResult(result: Any?) {
        ComInfoJsImp.onPickPdfResult(target as ComInfoJsImp, result as ActivityResult)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.h1(target as VideoFrameReleaseHelper, display)
    }

    override fun map(d: Double): Double {
        val spec = target as TransformSpec
        return TransformUtils.apply(spec, d)
    }


    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.aeH(target as AnalyticsListener.EventTime, listener)
    }


    override fun onMediaLoaded(list: MutableList<Any?>, flag: Boolean) {
        val activity = target as PictureSelectorActivity
        // The flag is stored even when the activity is finishing. Everything after that is skipped
        // in that case.
        activity.GK = flag
        if (!activity.isFinishing) {
            // On an empty result, any images held by the adapter are cleared before binding.
            if (list.size == 0) {
                val adapter = activity.axL
                if (adapter.imageCount() > 0) {
                    adapter.images.clear()
                }
            }
            activity.axL.bindImages(list)
            // After binding, the list scroll is reset to the top.
            activity.aoC.onScrolled(0, 0)
            activity.aoC.smoothScrollToPosition(0)
            activity.avo()
        }
    }


    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val session = target as CameraSession
        // Runs under the session lock. checkState throws if a completer is already attached, so at
        // most one release can be pending. The returned string labels the future.
        return synchronized(session.lock) {
            Checks.checkState(session.releaseCompleter == null, "Release completer expected to be null")
            session.releaseCompleter = completer
            "Release[session=$session]"
        }
    }
}

/**
 * EventDispatcher.onItemClick's branches for kinds 0, 6, 7 and 8 (OptionListPage, SelectionPanel, IxbeNiaFragment,
 * PartyWallFragment), moved here unchanged: nothing in the tree constructs EventDispatcher with these
 * kinds (only 1 CoinPurchaseView, 4 ListFragment, 9 DateTimePicker), and they name classes and members declared
 * nowhere (OptionListPage, SelectionPanel.onOptionSelected, IxbeNiaFragment.rankViewModel/listAnalytics,
 * PartyWallFragment.getAdapter/tabAdapter.transParams, PartyWallItemInfo.isPartyType,
 * RequestSender.sendTripleTwentyFour). Out of the build.
 */
internal fun eventDispatcherItemClickKinds(target: Any, type: Int, adapter: ContentAdapterBase, view: View, i: Int) {
        val obj = target
        when (type) {
            0 -> {
                val page = obj as OptionListPage
                // The whole list is refreshed so the old selection redraws. The follow-up runnable
                // is posted 100 ms after the refresh is requested.
                page.optionAdapter().selectedPosition = i
                page.optionAdapter().notifyDataSetChanged()
                val contentView = page.contentView
                contentView?.postDelayed(IndexedRunnable(page, 1), 100L)
            }
            6 -> {
                (obj as SelectionPanel).onOptionSelected(2, i)
            }
            7 -> {
                val fragment = obj as IxbeNiaFragment
                // Nothing happens if the fragment is detached or the clicked item is null. A
                // non-null item of another type throws.
                val activity: Context = fragment.activity ?: return
                val userInfo = fragment.getAdapter().getItem(i) as UserInfo? ?: return
                val rankViewModel = fragment.rankViewModel
                val liveGameInfo = userInfo.liveGameInfo
                val gameId = liveGameInfo?.id
                // The rank refresh runs before the deleted-user check, so it happens even when no
                // room is opened.
                rankViewModel!!.refresh(gameId ?: StringDecoder.decode(""))
                val properties = UserRepository2.getCachedUser(userInfo.uid)
                // The user comes from cached data without a request. Deleted users only get a
                // toast, and the click is neither opened nor reported.
                if (properties != null && properties.isDeleted) {
                    ToastHelper.show(activity.getString(R.string.q7q))
                } else {
                    fragment.listAnalytics!!.analytics.onItemClicked(i)
                    LiveRoomService.Defaults.openRoom(
                        ServiceLocator.get(LiveRoomService::class.java) as LiveRoomService,
                        fragment.requireActivity(),
                        userInfo,
                        StringDecoder.decode("feaiwvla_r_elmg_oml"),
                        userInfo.roomType!!,
                        null,
                        0,
                        userInfo.liveId,
                        null,
                        null,
                        432
                    )
                    RequestSender.sendThirteenFieldsWithOptions(
                        StringDecoder.decode("ccikl"), userInfo.uid, null, null, userInfo.roomType.toString(), null, null,
                        null, null, userInfo.reqId.toString(), null, userInfo.liveId, null, 22508
                    )
                    val operationTag = userInfo.operationTag
                    // The extra report is sent only for operation tags with a positive id.
                    if (operationTag != null && operationTag.operId > 0) {
                        RequestSender.sendTripleTwentyFour(StringDecoder.decode("ccikl"), StringDecoder.decode("gaem"), userInfo.liveId)
                    }
                }
            }
            8 -> {
                val fragment = obj as PartyWallFragment
                val item = ListUtils.getOrNull(i, adapter.data)
                val partyWallItemInfo = item as? PartyWallItemInfo
                val userInfo = partyWallItemInfo?.userInfo ?: return
                val itemType = (item as PartyWallItemInfo).type
                val properties = UserRepository2.getCachedUser(userInfo.uid)
                if (properties != null && properties.isDeleted) {
                    ToastHelper.show(AppResources.getString(R.string.q7q))
                    return
                }
                // Type 3 also updates the session config. It takes precedence over follow mode and
                // party recommend when choosing the source.
                val isType3 = itemType == 3
                if (isType3) {
                    SessionConfig.update(StringDecoder.decode("peg_ustrsya"), null, 2)
                }
                val liveRoomService = ServiceLocator.get(LiveRoomService::class.java) as LiveRoomService
                val activity = fragment.requireActivity()
                val source = when {
                    isType3 -> StringDecoder.decode("nome__o__mfywelooakllirw")
                    fragment.followRoomMode -> StringDecoder.decode("nowrl_moeo_wfol")
                    userInfo.operationTag?.isPartyRecommend == true -> StringDecoder.decode("bcprnge__eyammdtr_roi")
                    else -> StringDecoder.decode("ftowamllrp_y_ar")
                }
                val roomType = userInfo.roomType!!
                @Suppress("UNCHECKED_CAST")
                val partyItems = (fragment.getAdapter().data as Iterable<PartyWallItemInfo>).filter { it.isPartyType() }
                // Missing uids become a fallback string instead of being dropped, so uids has one
                // entry per party item.
                val uids = partyItems.map { it.userInfo?.uid ?: StringDecoder.decode("") }
                LiveRoomService.Defaults.openRoom(liveRoomService, activity, userInfo, source, roomType, uids, 0, null, null, null, 480)
                val modeType = fragment.tabAdapter?.transParams()?.getModeType()
                val operationTag = userInfo.operationTag
                RequestSender.sendThirteenFieldsWithOptions(
                    StringDecoder.decode("ccikl"),
                    userInfo.uid,
                    null,
                    fragment.followRoomMode.toString(),
                    userInfo.roomType.toString(),
                    fragment.partyType.name,
                    null,
                    null,
                    null,
                    userInfo.reqId.toString(),
                    modeType ?: StringDecoder.decode(""),
                    userInfo.liveId,
                    StringDecoder.decode(if (operationTag != null && operationTag.isPartyRecommend) "1" else "0"),
                    1988
                )
                val operationTag2 = userInfo.operationTag
                if (operationTag2 != null && operationTag2.operId > 0) {
                    RequestSender.sendTripleTwentyFour(StringDecoder.decode("ccikl"), StringDecoder.decode("ptrya"), userInfo.liveId)
                }
            }
        }
}
