/*
 * Offers a timed bottom sheet after a game win that lets the user share a gift with every other
 * mic user, plus the host in roomType 1 rooms, and then shows lucky-gift wins as popups. Event-bus
 * handlers on the main thread drive it. onGameWinShareGiftEvent checks the game id and that
 * nothing is already showing, builds the sheet, and starts a countdown job kept in pendingRequest.
 * On send, a short coin balance posts a pay request and sets payPending so onPayFinish can restart
 * the countdown; otherwise a GiftEffectParams event is posted and the sheet closes.
 * onShareLuckyGiftWonEvent queues wins and stacks their dialogs, which onRelease dismisses.
 */
package app.live.gift2

import android.app.Dialog
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.account.isSelf
import app.analytics4.EventBuilder
import app.chat.model.TeamKeyHolder
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.Countdowns as CountdownFlows
import app.core4.Dialogs as DialogFactory
import app.core4.Logger
import app.core4.ToastHelper
import dialogs.DialogViews
import app.event2.EventBus
import app.event2.BindEventBus as EventBusSubscriber
import app.image5.ImageLoader
import app.lifecycle.LifecycleScopes
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.model2.EventSceneRef
import app.live.model2.GiftEffectParams
import app.live.ui.DebouncedClickListener
import app.live.ui.RadioTierSelector
import app.live.ui.ViewClickAction
import app.message2.RequestSender
import app.model.data.LuckyGiftResult
import app.model.data.PayFinishEvent
import log.api.Analytics as EventReporter
import app.analytics4.EventChain as ParamChain
import StringDecoder.StringDecoder
import app.analytics4.EventChain as EventPairs
import app.ui10.DisplayInfo
import app.ui14.RtlDialog
import app.user3.UserManager
import app.ui12.ViewAndNetUtil
import app.dialog.internal.ViewUtils
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.LuckyGiftWon
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import java.util.ArrayList
import java.util.LinkedList
import java.util.Stack
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@EventBusSubscriber
class GameWinShareController(v: View, owner: LifecycleOwner) : RoomPresenter(v, owner) {
    /**
     * The open share sheet. A second share event is ignored while it shows, and onPayFinish
     * restarts the countdown only while it is showing.
     */
    @JvmField
    var giftDialog: RtlDialog? = null
    /**
     * The countdown job from CountdownFlows.collectTicks. It is cancelled before a pay request,
     * after the gift is posted, and in onRelease.
     */
    var pendingRequest: Job? = null
    var titleView: TextView? = null
    var productId: Int = 0
    /**
     * Copied from smallPopWindow when a gift is sent. It later picks the win-dialog layout (ml5 or
     * ml2) and the center-dialog flags.
     */
    var isLandscape = false

    /**
     * Wins waiting to be shown. add appends and pop takes from the head, so wins come out in
     * arrival order.
     */
    val pendingWins = LinkedList<LuckyGiftWon>()
    val popupDelayMs = 400L
    /**
     * Visible win dialogs with the newest on top. Close buttons and onRelease pop from here.
     */
    val dialogStack = Stack<Dialog>()

    /**
     * Set as a side effect of buildRecipientNames. It counts recipients before the nickname
     * filter, so it can exceed the number of names in the returned string.
     */
    var recipientCount = 0
    var payPending = false

    /**
     * Lists everyone except the current user. The host comes first, only when the host is not self
     * and roomType is 1. Then come mic users with a non-blank uid who are not self. Only non-empty
     * nicknames are joined. Example: host plus two mic users, one without a nickname, gives
     * recipientCount 3 and a string with two names.
     */
    fun buildRecipientNames(info: LiveRoomInfo?): String {
        val names = ArrayList<MicGiftUserInfo>()
        if (!UserManager.isSelf(info?.anchorInfo?.anchorUid)) {
            if (info != null && info.roomType == 1) {
                val me = MicGiftUserInfo()
                me.resetPosition()
                me.uid = info.anchorInfo?.anchorUid
                me.nickName = info.anchorInfo?.nickname
                me.avatarUrl = info.anchorInfo?.avatarUrl
                me.role = StringDecoder.decode("oenrw")
                names.add(me)
            }
        }
        info?.micList?.forEach {
            if (!it.uid.isNullOrBlank() && !UserManager.isSelf(it.uid)) {
                names.add(MicGiftUserInfo(it))
            }
        }

        recipientCount = names.size
        val sp = SpannableStringBuilder()
        // The separator is added only after some text exists, so a skipped name never leaves a
        // leading or doubled separator.
        names.forEachIndexed { index, mike ->
            val name = mike.nickName
            if (!name.isNullOrEmpty()) {
                if (sp.isNotEmpty()) sp.append(StringDecoder.decode(","))
                sp.append(name)
            }
        }
        return sp.toString()
    }

    /**
     * Guards run in order: the game id must match, there must be at least one named recipient, and
     * no sheet or win dialog may be open. Only then is the sheet built and shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameWinShareGiftEvent(holder: TeamKeyHolder) {
        // The current game id comes from roomInfo when rankCount is 1, from the nickname value
        // when it is 2, and from a decoded constant otherwise. It must equal the event's gameId.
        val curGameId = when (roomViewModel.rankCount.value) {
            1 -> roomViewModel.roomInfo.value?.gameInfo?.gameId
            2 -> roomViewModel.nickname.value
            else -> StringDecoder.decode("")
        }
        if (curGameId != holder.key.gameId) {
            Logger.log(
                StringDecoder.decode("RWCeeooSomtarnrehGmirllaon"), StringDecoder.decode("curtnr e") + curGameId +
                        StringDecoder.decode(" aeee vu oltoqttn n ") + holder.key.gameId
            )
            return
        }
        val names = buildRecipientNames(roomViewModel.roomInfo.value)
        // An empty string means no recipient has a nickname, even if recipientCount is above zero.
        if (names.isEmpty()) {
            Logger.log(
                StringDecoder.decode("RWCeeooSomtarnrehGmirllaon"),
                StringDecoder.decode("mstthtii ogo c  sphfe,alewamr 'iadncs ai gss tey")
            )
            return
        }

        // Proceeds only if dialogStack is empty and giftDialog is either null or not showing.
        if (!(dialogStack.empty() && (giftDialog == null || giftDialog?.isShowing == false))) {
            Logger.log(
                StringDecoder.decode("RWCeeooSomtarnrehGmirllaon"),
                StringDecoder.decode("sas hsfglonn liwt  e 'hiog td,wosodiwhne agriasc rh igaae")
            )
            return
        }
        Logger.log(
            StringDecoder.decode("RWCeeooSomtarnrehGmirllaon"), StringDecoder.decode("aheiah uaasit cg dsogol tfwlr")
        )

        trackGiftEvent(StringDecoder.decode("shwo"))

        // Runs when the send button fires. Names are rebuilt at click time, so changes to the mic
        // list since the sheet opened are picked up. Cost is recipients × giftDisplayCoins ×
        // amount; for example, 3 × 10 × 5 = 150. With only 100 coins, or no current user (treated
        // as 0), the pay branch runs.
        val onChooseAmount: (Int) -> Unit = { amount: Int ->
            val tmpNames = buildRecipientNames(roomViewModel.roomInfo.value)
            if (tmpNames.isEmpty()) {
                ToastHelper.showToast(AppResources.getString(R.string.jtt))
            } else {
                val total = recipientCount * holder.key.giftDisplayCoins * amount
                val coins = UserManager.currentUser?.coins ?: 0
                if (total > coins) {
                    // The countdown stops while paying. payPending lets onPayFinish restart it
                    // only for a payment started here.
                    pendingRequest?.cancel()
                    payPending = true
                    EventBus.post(
                        ValueBox(
                            4116,
                            EventSceneRef(
                                EventScene.LiveRoomPay,
                                roomViewModel.titleText.value
                            )
                        )
                    )
                } else {
                    // Recorded so the win popups that follow use the same layout choice as this
                    // sheet.
                    isLandscape = holder.key.smallPopWindow
                    // Reports the total gift count across recipients; for example, 3 recipients at
                    // amount 5 reports 15.
                    trackGiftEvent(
                        StringDecoder.decode("saot_ldnl_e"),
                        amount = recipientCount * amount
                    )
                    Logger.log(
                        StringDecoder.decode("RWCeeooSomtarnrehGmirllaon"),
                        StringDecoder.decode("sloT ntdml=ufiatAonGe") + amount + StringDecoder.decode(" noi=f") + holder.key + " " + this
                    )
                    // The sheet is closed before the effect event is posted.
                    giftDialog?.dismiss()
                    // giftCount is per recipient. Both dangerous and totalCount carry
                    // recipientCount, and nickNames carries the freshly built string.
                    EventBus.post(
                        ValueBox(
                            4180, GiftEffectParams(
                                liveType = StringDecoder.decode("liev"),
                                anchorName = roomViewModel.titleText.value
                                    .toString(),
                                headUrl = StringDecoder.decode(""),
                                roomType = roomViewModel.roomInfo.value?.roomType
                                    ?: 1,
                                gift = GiftInfo(
                                    giftId = holder.key.giftId
                                        ?: StringDecoder.decode(""),
                                    giftName = holder.key.giftName
                                        ?: StringDecoder.decode(""),
                                    giftIcon = holder.key.giftIcon
                                        ?: StringDecoder.decode(""),
                                    counts = holder.key.giftDisplayCoins
                                ),
                                giftType = holder.key.giftType
                                    ?: StringDecoder.decode(""),
                                giftBatchId = SendGiftFromType.GameShare.type,
                                giftCount = amount,
                                callFrom = roomParams?.from,
                                nickNames = tmpNames,
                                eventSceneId = StringDecoder.decode("m__poinecrutlleimsu_"),
                                dangerous = recipientCount,
                                totalCount = recipientCount
                            )
                        )
                    )
                    pendingRequest?.cancel()
                }
            }
        }
        // Holds the selected tier count. The same ref is given to RadioTierSelector and
        // DebouncedClickListener. It stays 0 unless at least three tiers arrive.
        val countDownRef = Ref.IntRef()
        // The small popup uses layout mat at full screen width minus 30dp; otherwise layout maz at
        // 140dp.
        val v = if (holder.key.smallPopWindow) {
            LayoutInflaterProvider.from(myActivity).inflate(R.layout.mat, null)
        } else {
            LayoutInflaterProvider.from(myActivity).inflate(R.layout.maz, null)
        }
        val dialog = DialogFactory.createBottomDialog(
            myActivity, v, true,
            if (holder.key.smallPopWindow) (DisplayInfo.screenWidth - ViewAndNetUtil.dpToPxInt(
                30
            )) else ViewAndNetUtil.dpToPxInt(140),
            holder.key.smallPopWindow
        )
        // Also returns the countdown text view (hf8), which is later fetched again from the window
        // into titleView.
        val vdtxt = DialogViews.setupAndFind(dialog, false, false, v, R.id.hf8) as TextView
        val vsfm = v.findViewById<TextView>(R.id.htz)
        val vname = v.findViewById<TextView>(R.id.he9)
        val vgroup = v.findViewById<RadioGroup>(R.id.owf)
        val vone = v.findViewById<RadioButton>(R.id.osb)
        val vtwo = v.findViewById<RadioButton>(R.id.os6)
        val vthree = v.findViewById<RadioButton>(R.id.osh)
        val vsend = v.findViewById<ImageView>(R.id.o7w)
        val vpic1 = v.findViewById<ImageView>(R.id.ods)
        val vpic2 = v.findViewById<ImageView>(R.id.odw)
        val vpic3 = v.findViewById<ImageView>(R.id.od0)
        val vpic4 = v.findViewById<ImageView>(R.id.o4v)
        val vtips = v.findViewById<TextView>(R.id.hv1)
        // Shows the starting seconds; for example, a countDown of 10 reads "10s".
        vdtxt.text = "${holder.key.countDown}s"
        vsfm.text = holder.key.reward.toString()
        vname.text = holder.key.giftDisplayCoins.toString()
        ImageLoader.load(myActivity, vpic4, holder.key.giftIcon)
        val tips = holder.key.tip
        ViewAndNetUtil.setVisibleOrGone(vtips, !tips.isNullOrEmpty())
        vtips.text = holder.key.tip
        // Only the first three tiers are used, and only when three or more exist. With fewer, the
        // buttons keep their layout text.
        holder.key.giftCntGear?.let {
            if (it.size >= 3) {
                vone.text = "x${ViewAndNetUtil.formatCountK(it[0].count)}"
                vtwo.text = "x${ViewAndNetUtil.formatCountK(it[1].count)}"
                vthree.text = "x${ViewAndNetUtil.formatCountK(it[2].count)}"
                countDownRef.element = it[0].count
            }
        }
        vgroup.setOnCheckedChangeListener(RadioTierSelector(countDownRef, holder.key))
        // Result icon sizes 1 to 3 reveal that many of vpic1 to vpic3. Any other size reveals
        // none. vpic4 always shows the gift icon.
        holder.key.resultIconUrl?.let { resultIconUrl ->
            when (resultIconUrl.size) {
                1 -> {
                    ViewUtils.show(vpic1)
                    ImageLoader.loadTransformed(myActivity, vpic1, resultIconUrl[0], cornerRadiusDp = 8f)
                }

                2 -> {
                    ViewUtils.show(vpic1)
                    ImageLoader.loadTransformed(myActivity, vpic1, resultIconUrl[0], cornerRadiusDp = 8f)
                    ViewUtils.show(vpic2)
                    ImageLoader.loadTransformed(myActivity, vpic2, resultIconUrl[1], cornerRadiusDp = 8f)
                }

                3 -> {
                    ViewUtils.show(vpic1)
                    ImageLoader.loadTransformed(myActivity, vpic1, resultIconUrl[0], cornerRadiusDp = 8f)
                    ViewUtils.show(vpic2)
                    ImageLoader.loadTransformed(myActivity, vpic2, resultIconUrl[1], cornerRadiusDp = 8f)
                    ViewUtils.show(vpic3)
                    ImageLoader.loadTransformed(myActivity, vpic3, resultIconUrl[2], cornerRadiusDp = 8f)
                }
            }
        }

        vsend.setOnClickListener(DebouncedClickListener(vsend, onChooseAmount, countDownRef))
        // Stored before show, so the stacking guard and onPayFinish see the sheet right away.
        giftDialog = dialog
        titleView = dialog.window?.findViewById(R.id.hf8)
        // The countdown runs in the owner's lifecycle scope for holder.key.countDown ticks. Each
        // tick goes to a CountdownSecondsCallback bound to this controller.
        pendingRequest =
            CountdownFlows.collectTicks(
                holder.key.countDown, LifecycleScopes.of(myOwner), CountdownSecondsCallback(this)
            )
        giftDialog?.show()
        // Fields in RequestSender's order (type, -, -, -, -, game, room name, room id, room mode);
        // mask 286 leaves the unnamed second to fifth and the "from" slot at their defaults.
        RequestSender.sendNineFieldsWithOptions(
            /* eventId = */ StringDecoder.decode("shwo"), null, null, null, null,
            /* gameId = */ holder.key.gameId ?: StringDecoder.decode(""),
            /* roomName = */ roomViewModel.getRoomName(),
            /* roomId = */ roomViewModel.rankCount.value.toString(),
            /* roomType = */ roomViewModel.getRoomMode().toString(),
            286
        )
    }

    /**
     * Room data is read from roomViewModel when each event arrives, so nothing is cached here.
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        // no-op
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        // Only code 4098 is handled: it closes the sheet. Other codes are ignored.
        when (event.code) {
            4098 -> {
                giftDialog?.dismiss()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinish(event: PayFinishEvent) {
        // Needs a showing sheet and a pay request started from this sheet. Clearing the flag first
        // means a repeated finish event does not start a second countdown.
        if (giftDialog != null && giftDialog?.isShowing == true && payPending) {
            payPending = false
            pendingRequest = CountdownFlows.collectTicks(
                productId, LifecycleScopes.of(myOwner), CountdownSecondsCallback(this)
            )
        }
    }

    /**
     * Reports one event. Its room-type value depends on rankCount (2 or anything else), and it
     * carries from, amount and count. amount and count default to 0 when not given.
     */
    fun trackGiftEvent(
        from: String, amount: Int = 0,
        count: Int = 0
    ) {
        EventBuilder(StringDecoder.decode("rseostrf_prurige_aht_e")).apply {
            EventPairs.putPair(
                this,
                StringDecoder.decode("reomytop_"),
                when (roomViewModel.rankCount.value) {
                    2 -> StringDecoder.decode("poomr_yart")
                    else -> StringDecoder.decode("gmaeormo_")
                },
                "ay_nteitpoc", from
            )
            // Puts the amount under the first key and yields the key for the count.
            putParam(
                ParamChain.putAndNextKey(amount, this, StringDecoder.decode("sfrutg_inah_em"), "runmwdre_a"),
                count.toString()
            )
            EventReporter.report(this)
        }
    }

    /**
     * Stops the countdown and closes the sheet, then pops and dismisses every stacked win dialog.
     */
    override fun onRelease() {
        pendingRequest?.cancel()
        giftDialog?.dismiss()
        while (!dialogStack.empty()) dialogStack.pop().dismiss()
    }

    /**
     * Each gift's giftAmount is overwritten with result.count before queueing. A null gift list
     * queues nothing and shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareLuckyGiftWonEvent(result: LuckyGiftResult) {
        result.gifts?.forEach {
            pendingWins.add(it.also { gift -> gift.giftAmount = result.count })
        }
        val total = result.gifts?.size ?: 0
        if (total > 0) {
            trackGiftEvent(StringDecoder.decode("rwreda"), count = total)
            // Counts down the wins added by this call. The loop shows one dialog per queued win,
            // waiting popupDelayMs between them; for example, 3 gifts give 3 stacked dialogs about
            // 400ms apart. The queue is shared, so overlapping calls can pop each other's wins.
            val wins = Ref.IntRef()
            wins.element = total
            LifecycleScopes.of(myOwner).launch {
                while (wins.element != 0) {
                    if (pendingWins.isNotEmpty()) {
                        val ct = myActivity
                        val won = pendingWins.pop()
                        val isLand = isLandscape
                        // Dismisses whichever dialog is on top of the stack. That is the newest
                        // one, which may not be the dialog whose close button was tapped.
                        val dismissTop = {
                            if (!dialogStack.empty()) dialogStack.pop().dismiss()
                        }
                        val v = if (isLand) {
                            LayoutInflaterProvider.from(ct).inflate(R.layout.ml5, null)
                        } else {
                            LayoutInflaterProvider.from(ct).inflate(R.layout.ml2, null)
                        }
                        val wondlg = DialogFactory.showCenterDialog(
                            ct, v, isLand, isLand, cancelOnTouchOutside = true
                        )
                        val tvNum = DialogViews.setupAndFind(wondlg, false, false, v, R.id.hv2) as TextView
                        val tvTxt = v.findViewById<TextView>(R.id.hv5)
                        val btnClose = v.findViewById<TextView>(R.id.h67)
                        tvNum.text = won.wonCoins.toString()
                        // Formats the string with giftAmount, which holds the result count set
                        // when the win was queued.
                        tvTxt.text = String.format(AppResources.getString(R.string.jxq), won.giftAmount)
                        ClickUtils.setOnClick(btnClose, ViewClickAction(dismissTop))

                        wondlg.show()
                        // Pushed only after show, so the stack holds only dialogs that were shown.
                        dialogStack.push(wondlg)
                        delay(popupDelayMs)
                        wins.element -= 1
                    }
                }
            }
        }
    }

    override fun bindView(view: View) {}
}
