/*
 * Sends one gift through the live service inside a coroutine and turns the server reply into a
 * GiftResultInfo that observers read from resultLiveData. startSend plays the gift sound, calls
 * batchGiveGift, and on success deducts coins, updates the bag count and adds lucky-gift wins into
 * comboGifts. It then posts win messages on EventBus, publishes the result and reports the outcome
 * through reportGiftSend. recordGift keeps a separate short-lived tally of repeated sends of one
 * gift in recentGift. Both entry points check sendJob, so normally only one send runs at a time.
 */
package app.banner3

import androidx.lifecycle.viewModelScope
import app.message2.AnalyticsTracker
import app.ui14.LiveDataHolder
import app.common.getPrefs
import app.settings4.RemoteConfig2 as RemoteConfig
import app.core4.AudioCache
import app.core4.Logger as LogModule
import app.core4.ToastHelper
import app.callbacks2.ObservableData
import app.device.util.AppUtils as EnvInfo
import app.event2.EventBus
import app.format.getStatusLabel
import app.chat.attachment.GiftWinMessage
import app.live.model2.TimedEntry
import app.live.ctrl.ValueBox
import api.gson.Result2 as Result
import app.network.handleError
import live.service.ServiceHub
import app.status.SendStatus
import app.user3.UserManager
import user.WalletManager
import app.util.AppUtils
import com.prirerex.lib.frame.network.model.NetException
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Holds the state shared by all sends from this view model: the current job, the per-combo lucky
 * tally and the recent-gift entry, all living as long as the view model.
 */
class GiftSendViewModel : LiveDataHolder<Any>() {

    /**
     * Immutable inputs of one send. comboKey "bag" marks a backpack send, and scene decides when
     * the sound plays and whether the summon flag is set.
     */
    data class GiftSendRequest(
        val giftInfo: GiftInfo,
        val scene: String,
        val roomId: String,
        val targetUser: UserInfo?,
        val senderUid: String,
        val fromSource: String,
        val broadcastId: String,
        val comboId: String,
        val giftCount: Int,
        val unitCount: Int,
        val giftFrom: String,
        val countText: Int,
        val sceneExtra: String?,
        val ownerKey: String?,
        val sendCountHint: Int,
        val liveText: String?,
        val comboCount: Int,
        val liveSeq: Int,
        val sendType: String?,
        val comboKey: String?,
        val micId: Int,
        val sendStatus: SendStatus,
        val micIdBoxed: Int?,
        val extraText: String?
    ) {
        /**
         * Exact, case-sensitive match, so a scene such as "Live" is treated as outside a room and
         * its sound waits for a successful send.
         */
        fun isInRoomScene(): Boolean =
            scene == "live" || scene == "game" || scene == "party"
    }


    /**
     * Receives one GiftResultInfo per finished send: the filled server object on success, or a
     * built failure entry carrying the NetException code. It starts null and is written with
     * postValue from the coroutine.
     */
    val resultLiveData = ObservableData<GiftResultInfo>(null)
    /**
     * Keyed by comboId + "_" + targetUid, e.g. "c7_u42". Nothing in this class removes entries, so
     * wins keep adding up across every send that reuses the same combo id and target.
     */
    private val comboGifts: MutableMap<String, ComboLuckyGift> = mutableMapOf()
    /**
     * Latest tally from recordGift. label holds the gift id, count the merged combo count, and
     * timestamp the time of the last merge.
     */
    var recentGift: TimedEntry? = null

    /**
     * Read from remote prefs on first access and cached for the view model's lifetime; 5000 is the
     * default passed to getLong.
     */
    private val sendDelay by lazy {
        RemoteConfig.serverPrefix.getPrefs("baes", "lbgovooeificc__nm").getLong("duaoirnt", 5000L)
    }

    /**
     * Job of the newest send. A null or completed job lets the next send start.
     */
    private var sendJob: Job? = null
    private var pendingRequest: GiftSendRequest? = null


    // Repeated sends of the same gift within 10 seconds are merged into the pending entry.
    fun recordGift(giftInfo: GiftInfo, ownerKey: String, comboCount: Int) {
        // True only while a launched job has not completed; a null job counts as idle.
        val sending = sendJob?.isCompleted == false
        LogModule.d(
            TAG,
            "s:t niGefd " + recentGift + " " + giftInfo.giftId + ",i gStGdnnfsiie " + sending
        )
        // While a send runs, the call is dropped entirely, so its combo count is never added to
        // recentGift.
        if (sending) {
            return
        }
        val prevGiftTime = recentGift

        if (prevGiftTime != null) {
            // Merges only for the same gift id within 10 s of the last merge. For example, count 3
            // and a call with comboCount 2 four seconds later gives count 5 and a fresh timestamp,
            // so the window slides forward with each merge.
            if (prevGiftTime.label == giftInfo.giftId) {
                val interval = System.currentTimeMillis() - (recentGift?.timestamp ?: 0L)
                if (interval < 10000L) {
                    recentGift?.apply {
                        count += comboCount
                        timestamp = System.currentTimeMillis()
                    }
                    return
                }
            }
        }
        // A different gift, or the same gift after 10 s or more, replaces the entry, and its count
        // starts again at comboCount.
        recentGift = TimedEntry().apply {
            timestamp = System.currentTimeMillis()
            label = giftInfo.giftId
            name = AppUtils.buildUniqueName(ownerKey)
            count = comboCount
        }
    }


    fun startSend(request: GiftSendRequest, checkSelectedUsers: Boolean) {
        // Passing checkSelectedUsers = true skips the busy check, so a second job can run at once;
        // sendJob then refers only to the newest one.
        if (sendJob?.isCompleted == false && !checkSelectedUsers) {
            return
        }

        // Room scenes play the sound before the network call, so it plays even if the send fails;
        // other scenes play it only after success further down.
        if (request.isInRoomScene()) {
            request.giftInfo.soundUrl?.takeIf { it.isNotBlank() }?.let { path ->
                AudioCache.playAudioPath(path)
            }
        }
        // Launched in viewModelScope, so clearing the view model cancels an unfinished send.
        sendJob = viewModelScope.launch {
            val giftInfo = request.giftInfo
            val scene = request.scene
            val roomId = request.roomId
            val targetUser = request.targetUser
            val senderUid = request.senderUid
            val fromSource = request.fromSource
            val broadcastId = request.broadcastId
            val comboId = request.comboId
            val giftCount = request.giftCount
            val unitCount = request.unitCount
            val giftFrom = request.giftFrom
            val countText = request.countText
            val sceneExtra = request.sceneExtra
            val ownerKey = request.ownerKey
            val sendCountHint = request.sendCountHint
            val liveText = request.liveText
            val comboCount = request.comboCount
            val liveSeq = request.liveSeq
            val sendType = request.sendType
            val comboKey = request.comboKey
            val micId = request.micId
            val sendStatus = request.sendStatus
            val micIdBoxed = request.micIdBoxed
            val extraText = request.extraText

            pendingRequest = request

            LogModule.i(TAG, "silcdteanP:=e dpelnpnoetGluefIliMh$senderUid lvdIi=e$giftFrom count=$countText scene=$scene gfdIi=t${giftInfo.giftId} ieragU=sttd${request.roomId} ooruCb=dmcI${request.comboId} ouumr=tcooCCnb$giftCount oneuC=ogsomtnbmiAl$unitCount mo=iFtgrf$comboKey iicietG=ofletPnotss$micId micId=$micIdBoxed")
            // Built from roomId. The same value goes into the companion giftKey, which every
            // instance shares, and into both report calls below.
            var giftKay = AppUtils.buildUniqueName(roomId)

            giftKey = giftKay
            // The request id is the user uid plus the current milliseconds, e.g. "u42_<millis>".
            // The last argument is 1 only when scene is "summon_bell".
            val result = ServiceHub.liveService().batchGiveGift(
                roomId,
                giftInfo.giftId,
                unitCount,
                scene,
                senderUid,
                UserManager.uid + "_" + System.currentTimeMillis(),
                fromSource,
                giftFrom,
                sceneExtra ?: "",
                sendType ?: "",
                comboId,
                comboKey,
                sendStatus.label(),
                micIdBoxed,
                if (scene == "summon_bell") 1 else 0
            )
            result.handleError()

            if (result is Result.Success) {
                // Coins leave the wallet only on success, by the server-reported displayCoins.
                WalletManager.deductCoins(result.data.displayCoins)
                // Remaining bag count = count − sendCountHint × unitCount, floored at 0: count 10,
                // hint 3, unit 2 gives 4, and count 5 gives 0 rather than −1. giftInfo.count
                // itself is untouched, so the next send computes from it again. The caller's
                // GiftInfo object is changed as well.
                if (comboKey == "bag") {
                    giftInfo.giftBagCount =
                        max((giftInfo.count - sendCountHint * unitCount), 0)
                    result.data.giftBagCount = giftInfo.giftBagCount
                }
                // The server object is reused and its local-side fields are overwritten before it
                // is published.
                var resultData = result.data
                resultData.giftInfo = giftInfo
                resultData.type = fromSource
                resultData.sendResult = "success"
                resultData.sendGiftFrom = broadcastId
                resultData.comboId = comboId
                resultData.comboCount = giftCount
                resultData.singleComboAmount = unitCount
                resultData.sendGiftType = ownerKey ?: "snlieg"
                resultData.specie = resultData.ownerSpecie
                resultData.specieType = resultData.ownerSpecieType
                resultData.targetUser = targetUser
                resultData.giftFrom = comboKey
                resultData.liveId = giftFrom
                resultData.selectGiftPosition = micId
                // Runs only for a non-empty detail list. Entries with luckyGiftWonType of 0 or
                // less are skipped and leave comboGifts unchanged.
                resultData.luckyGiftDetail?.takeIf { it.isNotEmpty() }?.let { _ ->

                    resultData.luckyGiftDetail?.forEach {
                        if (it.luckyGiftWonType > 0) {
                            LogModule.d("hcaLDuaGlatftdyknie", "cIbmo=Crdou" + comboId + " f=tunGclulyoWkMi" + it.luckyGiftWonMul + " fSkMuncli=hoWuwGyotl" + it.luckyGiftWonMulShow + " LtsyWdkoanlCc=fypsuiniGio" + it.displayLuckyGiftWonCoins)
                            val cacheKey = comboId + "_" + it.targetUid
                            // Takes the stored tally for this combo and target, or starts a new
                            // one with an empty target uid when the server gave none.
                            val combo = comboGifts.get(cacheKey) ?: ComboLuckyGift(targetUid = it.targetUid ?: "", comboId = comboId)
                            LogModule.d(TAG, "sLt omieIobCCfroebkuuccm tdrooeGy=fb" + comboId + " ccybtGuLkfmoio=" + combo)
                            // Type 1 is a small win that adds to the totals only. Any type above 1
                            // overwrites the big-win fields and also adds to the totals. For
                            // example, a small win with multiplier 2 followed by a big win with
                            // multiplier 10 gives total 12 and big 10.
                            if (it.luckyGiftWonType == 1) {
                                combo.smallReward = true
                                combo.totalLuckyGiftWonMul += it.luckyGiftWonMul
                                combo.totalLuckyGiftWonMulShow += it.luckyGiftWonMulShow
                                combo.totalLuckyGiftWonCoins += it.displayLuckyGiftWonCoins
                            } else if (it.luckyGiftWonType > 1) {
                                combo.bigReward = true
                                combo.bigLuckyGiftWonMul = it.luckyGiftWonMul
                                combo.bigLuckyGiftWonMulShow = it.luckyGiftWonMulShow
                                combo.bigLuckyGiftWonCoins = it.displayLuckyGiftWonCoins
                                combo.totalLuckyGiftWonMul += it.luckyGiftWonMul
                                combo.totalLuckyGiftWonMulShow += it.luckyGiftWonMulShow
                                combo.totalLuckyGiftWonCoins += it.displayLuckyGiftWonCoins

                            }
                            LogModule.d(TAG, "sLtcIbfu=ctbofok Coe trumriGeomoCyd" + comboId + " ccybtGuLkfmoio=" + combo)
                            // Stored back so the next send with the same comboId and target
                            // continues the tally.
                            comboGifts.put(cacheKey, combo)
                            // When several entries win, the tally of the last one processed is
                            // what stays attached to the result.
                            resultData.comboLuckyGift = combo
                        }

                    }

                    // Uses the reply's own totals, not the comboGifts tally. A message is built
                    // only when both the displayed coins and the shown multiplier are positive,
                    // and the broadcast flag is set when the message type is 2.
                    if (resultData.totalDisplayLuckyGiftWonCoins > 0 && resultData.totalLuckyGiftWonMulShow > 0) {
                        val winMessage = GiftWinMessage()
                        winMessage.fill(
                            UserManager.uid,
                            UserManager.currentUser?.nickName ?: "",
                            resultData.totalLuckyGiftWonMul,
                            resultData.realTotalLuckyGiftWonMulShow,
                            resultData.totalDisplayLuckyGiftWonCoins,
                            giftInfo.iconUrl,
                            resultData.totalLuckyGiftWonMsgType == 2,
                            comboId,
                            UserManager.level,
                            UserManager.currentUser?.utype ?: "",
                        )

                        LogModule.d(
                            "syeiLsfkcGMdntug",
                            "cIbmo=Crdou" + comboId + " coti=ylGoWuauMtLtflnk" + resultData.totalLuckyGiftWonMul + " cowuntGSLully=WiatktohfoM" + resultData.realTotalLuckyGiftWonMulShow + " ico pGilkoDi=yClnasyatWtntuLofs" + resultData.totalDisplayLuckyGiftWonCoins,
                        )
                        // Posted under the same code, 4128, as the super-lucky message below, so
                        // subscribers handle both kinds through one event.
                        EventBus.post(
                            ValueBox(
                                4128,
                                winMessage
                            )
                        )
                    }
                }

                LogModule.d(TAG, "hpG duaaLtlyzrseiknDiuSct efea" + resultData.superLuckyGiftList?.size)
                // Handled independently of the lucky block, so one reply can post two win
                // messages.
                resultData.superLuckyGiftList?.takeIf { it.isNotEmpty() }?.let {
                    val gifLuckyMul = resultData.superLuckyGiftTotalWonMulDisplay
                    val gifLuckyCoin = resultData.superLuckyGiftTotalWonCoins
                    val luckyType = resultData.superLuckyGiftWonMsgType
                    val luckyBroadcast = luckyType == 2

                    LogModule.d(
                        TAG,
                        "srfeusuidGSML gyktmep cn$gifLuckyMul,  c$gifLuckyCoin,  t$luckyType"
                    )
                    if (gifLuckyCoin > 0 && gifLuckyMul > 0) {
                        val winMessage = GiftWinMessage()
                        // The multiplier goes in twice: once through toInt() and once unchanged,
                        // in the slots where the lucky path passes the total and shown
                        // multipliers.
                        winMessage.fill(
                            UserManager.uid,
                            UserManager.currentUser?.nickName ?: "",
                            gifLuckyMul.toInt(),
                            gifLuckyMul,
                            gifLuckyCoin,
                            giftInfo.iconUrl,
                            luckyBroadcast,
                            comboId,
                            UserManager.level,
                            UserManager.currentUser?.utype ?: "",
                        )
                        EventBus.post(
                            ValueBox(
                                4128,
                                winMessage
                            )
                        )
                    }
                }

                // Published only after lucky processing, so observers see comboLuckyGift.
                // postValue hands the value on asynchronously.
                resultLiveData.postValue(resultData)

                // The success report passes result "1", code "1" and a null message. A null
                // message is what reportGiftSend reads as success.
                reportGiftSend(
                    giftInfo.giftId,
                    scene,
                    roomId,
                    "1",
                    giftInfo.displayCoins.toString(),
                    "1", null,
                    senderUid,
                    giftKay,
                    broadcastId,
                    fromSource,
                    unitCount,
                    sendCountHint,
                    if (liveText != null) liveText else "2",
                    comboCount,
                    liveSeq,
                    giftFrom,
                    if (sendType != null) sendType else "",
                    comboKey,
                    extraText
                )

                // Non-room scenes hear the sound only after a confirmed send.
                if (!request.isInRoomScene()) {
                    giftInfo.soundUrl?.takeIf { it.isNotBlank() }?.let {
                        AudioCache.playAudioPath(it)
                    }
                }

                // A server toast, when present, is shown last.
                result.data.toast?.let { ToastHelper.show(it)
                }
            }
            // Only NetException failures post a result and a report. Any other failure ends the
            // job without notifying observers.
            if (result is Result.Failure) {
                val exception = result.exception
                if (exception is NetException) {
                    LogModule.e(TAG, "ced=o" + exception.code + ",=msgaees" + exception.message)
                    resultLiveData.postValue(
                        GiftResultInfo(
                            giftInfo = giftInfo,
                            type = fromSource,
                            sendResult = "fali",
                            sendGiftFrom = broadcastId,
                            giftFrom = comboKey,
                            selectGiftPosition = micId,
                            status = exception.code
                        )
                    )
                    reportGiftSend(
                        giftInfo.giftId,
                        scene,
                        roomId,
                        if (exception.code == "4033") "2" else "1",
                        giftInfo.displayCoins.toString(),
                        exception.code,
                        exception.message,
                        senderUid,
                        giftKay,
                        broadcastId,
                        fromSource,
                        unitCount,
                        sendCountHint,
                        if (liveText != null) liveText else "2",
                        comboCount,
                        liveSeq,
                        giftFrom,
                        if (sendType != null) sendType else "",
                        comboKey,
                        extraText
                    )
                }


            }

        }
    }

    companion object {

        private const val TAG = "GMViedltwefoi"

        // Key built from the target id of the latest send; attached to the send reports.
        @JvmField
        var giftKey: String = ""

        /**
         * Static so it can be called without an instance. It flattens one send into analytics
         * fields and then fires extra events for two broadcast sources.
         */
        @JvmStatic
        fun reportGiftSend(
            giftId: String?,
            type: String,
            senderUid: String,
            result: String,
            backpackCount: String,
            code: String,
            msg: String?,
            giftType: String,
            giftKey: String,
            broadcastId: String,
            fromSource: String,
            unitCount: Int,
            giftCount: Int,
            sendType: String,
            typeLength: Int,
            micId: Int,
            giftFrom: String,
            extraText: String,
            comboKey: String?,
            countText: String?
        ) {

            // A non-negative typeLength is turned into a status label; a negative one falls back
            // to the type argument.
            val composite = if (typeLength >= 0) typeLength.getStatusLabel() else type
            val giftSendResult = msg ?: ""
            // Total units sent, e.g. unit 2 × count 5 = "10". specieType switches to its multiple
            // form only when giftCount is above 1.
            val totalAmount = (unitCount * giftCount).toString()
            val specieType = if (giftCount > 1) "mutlplei" else "snlieg"
            val env = EnvInfo.getEnvTag()
            // "1" only for backpack sends, otherwise "2".
            val bagFlag = if (comboKey == "bag") "1" else "2"
            val micIdText = micId.toString()
            AnalyticsTracker.sendGiftDetail(
                giftId,
                composite,
                senderUid,
                result,
                backpackCount,
                code,
                giftSendResult,
                giftType,
                giftKey,
                broadcastId,
                fromSource,
                totalAmount,
                specieType,
                sendType,
                env,
                bagFlag,
                typeLength.toString(),
                giftFrom,
                countText ?: "",
                micIdText
            )

            // The extra event's outcome depends only on whether msg is null.
            if (broadcastId == SendGiftFromType.GameShare.type) {
                AnalyticsTracker.sendNineFieldsWithOptions(
                    "ccikl",
                    "sedn",
                    unitCount.toString(),
                    giftCount.toString(),
                    if (msg == null) "success" else "fali",
                    extraText,
                    giftFrom,
                    typeLength.toString(),
                    micId.toString(),
                    256
                )
            }
            // Checked separately from the block above, so a broadcastId that matches either type
            // fires only that type's event.
            if (broadcastId == SendGiftFromType.InviteSendGift.type) {
                AnalyticsTracker.sendQuadSixteen(
                    "sedn",
                    giftFrom,
                    micId.toString(),
                    senderUid
                )
            }

        }
    }

}
