package app.ui11

import app.adapter.ContentAdapterBase
import app.ui.main.pages.screens.account.OptionListPage
import anchor.proto.CalraVioData
import app.settings4.CallType
import checks.Checks
import app.call.ui.CoinPurchaseView
import collectionutils.ListUtils
import app.core4.AppResources
import app.core4.ToastHelper
import app.listing.ListFragment
import live.audit.LiveRoomActions
import live.audit.LiveRoomService
import media.ResultCallback
import app.message2.RequestSender
import app.ui.select.SelectionPanel
import app.live4.PartyWallFragment
import app.analytics3.PaymentLauncher
import results.ActivityResultHandler
import app.dialog5.RoomBottomSheet
import app.service.ServiceLocator
import app.calltask.ListType
import app.calltask.SessionConfig
import app.svga.CommonUtils
import tasks.IndexedRunnable
import app.color.ValueMapper
import app.user3.UserRepository2

import android.content.Context
import android.view.Display
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import com.prirerex.lite.vibe.app.internal.fragment.game.IxbeNiaFragment
import com.prirerex.lite.vibe.app.lib_commons.model.PartyWallItemInfo
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.DateTimePicker
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.timepicker.number_picker.NumberPicker
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.luck.picture.lib.PictureSelectorActivity

import StringDecoder.StringDecoder

/**
 * One class implements many callback interfaces. The type chosen at construction decides which
 * callback is used, and each callback casts target to the class it expects.
 */
class EventDispatcher(
    private val target: Any,
    private val type: Int
) : ContentAdapterBase.BannerClickListener,
    ContentAdapterBase.ItemClickListener,
    ActivityResultHandler,
    NumberPicker.OnValueChangedListener,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Only the two ids checked below react. Clicks on any other child view are ignored.
     */
    override fun onChildClick(adapter: ContentAdapterBase, view: View, i: Int) {
        val fragment = target as ListFragment
        val id = view.id
        if (id != R.id.hpp) {
            if (id == R.id.ivAvatar) {
                // getOrNull and the safe cast make an out-of-range position or a non-audience item
                // a no-op.
                val audience = ListUtils.getOrNull(i, adapter.data) as? CalraVioData
                if (audience != null) {
                    val actions = ServiceLocator.get(LiveRoomActions::class.java) as LiveRoomActions
                    LiveRoomActions.Defaults.openUserProfile(
                        actions, fragment.hostActivity!!, audience.uid.toString(), ListType.AudienceContribute
                    )
                }
            }
        } else {
            val audience = ListUtils.getOrNull(i, adapter.data) as? CalraVioData
            if (audience != null) {
                // The three anchor user types get a toast instead of a user card.
                if (audience.getUtype() != "t_anchor" && audience.getUtype() != "c_anchor" && audience.getUtype() != "l_anchor") {
                    val actions = ServiceLocator.get(LiveRoomActions::class.java) as LiveRoomActions
                    actions.showUserCard(
                        fragment.requireActivity(),
                        audience.uid.toString(),
                        StringDecoder.decode("LElaldevnCi"),
                        StringDecoder.decode("LElaldevnCi")
                    )
                } else {
                    ToastHelper.showMessage(StringDecoder.decode("cchaanot inahrcw  o thtn"))
                }
            }
        }
    }

    override fun onItemClick(adapter: ContentAdapterBase, view: View, i: Int) {
        val obj = this.target
        // Types 1 to 5 and any unlisted type go to the else branch and must target a
        // CoinPurchaseView.
        when (this.type) {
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
            else -> {
                // In this branch the position i selects the product from coinView's coin data.
                val coinView = obj as CoinPurchaseView
                val mode = coinView.callMode().name
                val sessionId = coinView.sessionId
                RequestSender.sendEvent(
                    StringDecoder.decode("podwyiwan_"), StringDecoder.decode("poa_wccdnwi_ylik"), mode, null, null, null, null, null, null,
                    StringDecoder.decode("tnyeocpi_"), null, null, sessionId, null, null, StringDecoder.decode("cealaplg_"),
                    null, null, null, null, null, null, null, null, 16739832
                )
                CommonUtils.refreshUserInfo()
                // The launching flag is set before the payment starts.
                PaymentLauncher.launching.set(true)
                // Only AUDIO maps to AudioCalling. Every other call type is reported as
                // VideoCalling.
                val scene = if (coinView.callType == CallType.AUDIO) EventScene.AudioCalling else EventScene.VideoCalling
                val source = coinView.source
                val model = PaymentParamModel(
                    coinView.sessionId,
                    coinView.coinData.getProductId(i),
                    coinView.coinData,
                    scene,
                    wType = StringDecoder.decode("cealaplg_"),
                    callChannelId = source ?: StringDecoder.decode(""),
                )
                coinView.balanceViewModel.startPayment(coinView.hostActivity, model)
            }
        }
    }

    override fun onValueChanged() {
        val picker = target as DateTimePicker
        // The month is copied first so the day range is recomputed for the new month. Listeners
        // are notified last and see the final ranges.
        picker.month = picker.monthPicker.value
        picker.updateDayRange()
        picker.updateMonthAndDayRanges()
        picker.notifyDateChanged()
    }

    override fun onActivityResult(result: Any?) {
        ComInfoJsImp.onPickPdfResult(target as ComInfoJsImp, result as ActivityResult)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val sheet = target as RoomBottomSheet
        val titles = sheet.tabTitles
        // If titles is null or shorter than the tab count, the tab gets the fallback text.
        val title = if (titles != null) ListUtils.getOrNull(i, titles) as String? else null
        val text = title ?: StringDecoder.decode("")
        // A fresh custom view with no parent is inflated for each tab.
        val inflate: View = LayoutInflaterProvider.get(sheet.requireContext()).inflate(R.layout.sld, null)
        inflate.findViewById<TextView>(R.id.hkj).setText(text)
        tab.setCustomView(inflate)
    }
}
