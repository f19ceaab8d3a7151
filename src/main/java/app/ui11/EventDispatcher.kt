/*
 * Bridges four listener interfaces to four different screens by casting target to the class each
 * callback needs: child clicks go to a list fragment, item clicks to a coin purchase view, picker
 * changes to a date-time picker, and tab setup to a room bottom sheet. Only onItemClick reads
 * type, and its when has just an else branch, so every value takes the coin purchase path. Each
 * instance must be registered only for the callback that matches its target, since any other
 * callback fails at the cast.
 */
package app.ui11

import app.adapter.ContentAdapterBase
import anchor.proto.CalraVioData
import app.settings4.CallType
import checks.Checks
import app.call.ui.CoinPurchaseView
import collectionutils.ListUtils
import app.core4.AppResources
import app.core4.ToastHelper
import app.listing.ListFragment
import live.audit.LiveRoomActions
import media.ResultCallback
import app.message2.AnalyticsTracker as RequestSender
import app.analytics3.PaymentLauncher
import results.ActivityResultHandler
import app.dialog5.RoomBottomSheet
import app.service.ServiceLocator
import app.calltask.ListType
import app.svga.CommonUtils
import app.color.ValueMapper

import android.content.Context
import android.view.Display
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PaymentParamModel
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

class EventDispatcher(
    private val target: Any,
    private val type: Int
) : ContentAdapterBase.BannerClickListener,
    ContentAdapterBase.ItemClickListener,
    NumberPicker.OnValueChangedListener,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onChildClick(adapter: ContentAdapterBase, view: View, i: Int) {
        val fragment = target as ListFragment
        val id = view.id
        // Two view ids are handled: hpp opens a user card and ivAvatar opens a call, while any
        // other id does nothing. In both cases, a position whose lookup gives null or an item that
        // is not a CalraVioData is ignored.
        if (id != R.id.hpp) {
            if (id == R.id.ivAvatar) {
                val audience = ListUtils.getOrNull(i, adapter.data) as? CalraVioData
                if (audience != null) {
                    val actions = ServiceLocator.get(LiveRoomActions::class.java) as LiveRoomActions
                    LiveRoomActions.LiveRoomActionDefaults.openCall(
                        actions, fragment.hostActivity!!, audience.uid.toString(), ListType.AudienceContribute
                    )
                }
            }
        } else {
            val audience = ListUtils.getOrNull(i, adapter.data) as? CalraVioData
            if (audience != null) {
                // Users whose utype is one of the three anchor kinds get a toast instead of the
                // user card.
                if (audience.utype != "t_anchor" && audience.utype != "c_anchor" && audience.utype != "l_anchor") {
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
        when (this.type) {
            else -> {
                val coinView = obj as CoinPurchaseView
                val mode = coinView.callMode().name
                val sessionId = coinView.sessionId
                // Reports the purchase tap with the call mode and session id before refreshing
                // user info and marking a payment as pending.
                RequestSender.sendEvent(
                    StringDecoder.decode("podwyiwan_"), StringDecoder.decode("poa_wccdnwi_ylik"), mode, null, null, null, null, null, null,
                    StringDecoder.decode("tnyeocpi_"), null, null, sessionId, null, null, StringDecoder.decode("cealaplg_"),
                    null, null, null, null, null, null, null, null, 16739832
                )
                CommonUtils.refreshUserInfo()
                PaymentLauncher.pendingFlag.set(true)
                // Only CallType.AUDIO maps to AudioCalling; every other call type is reported as
                // VideoCalling.
                val scene = if (coinView.callType == CallType.AUDIO) EventScene.AudioCalling else EventScene.VideoCalling
                val source = coinView.source
                // The product is taken from coinData at the tapped position i, and callChannelId
                // falls back to a decoded constant when source is null.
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
        // The new month is stored first, then the day and month/day ranges are updated, and
        // listeners are notified last so they see the adjusted ranges.
        picker.month = picker.monthPicker.value
        picker.updateDayRange()
        picker.updateMonthAndDayRanges()
        picker.notifyDateChanged()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val sheet = target as RoomBottomSheet
        val titles = sheet.tabTitles
        // The title falls back to a decoded constant when tabTitles is null or has no entry for
        // position i.
        val title = if (titles != null) ListUtils.getOrNull(i, titles) as String? else null
        val text = title ?: StringDecoder.decode("")
        // The view is inflated with a null parent, so the layout root's layout parameters are not
        // applied; the tab then uses this view as its custom view.
        val inflate: View = LayoutInflaterProvider.get(sheet.requireContext()).inflate(R.layout.sld, null)
        inflate.findViewById<TextView>(R.id.hkj).setText(text)
        tab.setCustomView(inflate)
    }
}
