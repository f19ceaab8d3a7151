/*
 * Routes custom instant messages by attachment type, and for call records also tracks channels and
 * notifies call listeners. Call records are checked against a channel cache: a repeated start for
 * a known channel is only reported to analytics and then dropped. Otherwise the record updates the
 * cache and sends a detailed analytics event. It then calls the registered call listeners for
 * start (action 1) or error (action 3) and launches a coroutine to attach user info. Bill records
 * and some end records wake the observers list when newer than the last sync time. Invite, gift,
 * online-status and deeplink attachments are turned into event-bus posts.
 */
package app.call.message

import app.analytics2.CallEventParams
import app.analytics4.EventBuilder
import app.core4.ActivityTracker
import app.core4.AppLog
import app.base.ErrorLog
import app.call.events2.CallListeners
import app.chat.attachment.CallInviteAttachment
import app.chat.attachment.CallRecord
import app.chat.attachment.DeeplinkAttachment
import app.chat.attachment.GiftMsgAttachment
import app.chat.attachment.NetCallBillAttachment
import app.chat.attachment.OnlineStatusAttachment
import app.reward.MsgRewardEvent as CoinsEvent
import giftmsg.GiftMessageEvent as GiftCallingEvent
import app.chat.model.AttachmentHolder
import app.chat.model.CustomAttachmentHolder
import collectionutils.ListUtils
import app.core.CoroutineLauncher
import kotlinx.coroutines.GlobalScope
import StringDecoder.StringDecoder
import app.dispatch2.AppUtils
import app.dispatch2.ImageCaptureUtils
import app.event2.EventBus
import logfmt.LogFormat
import app.game.web.GameWebActivity2
import app.prefs3.AppPrefs
import app.room.share.RoomStateUtils
import app.service.ServiceLocator
import app.calltask.AppConfig
import app.settings5.NoOpSetting
import app.text.TextAppender
import app.analytics4.EventChain as EventParamChain
import app.util7.ServerTimeSync
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.lang.ref.SoftReference
import live.audit.LiveRoomService
import log.api.Analytics
import app.logging.LogFormat as LogAppender
import StringDecoder.StringDecoder.decode

object MessageDispatcher {
    /**
     * Shared with CallMessageObserver, which also wakes these observers. Every wake-up sends the
     * value 1.
     */
    val observers: ArrayList<Observer<Any?>> = ArrayList()
    /**
     * A single shared observer instance for incoming message batches.
     */
    val instance = CallMessageObserver()

    /**
     * Maps channel id to the last action seen for it. Only whether a key is present is checked
     * here; the soft-referenced action is never read.
     */
    val roomCache = hashMapOf<String?, SoftReference<Int>>()

    /**
     * Chooses exactly one branch by attachment type. Attachments of any other type are ignored.
     */
    fun dispatchMessage(imMessage: IMMessage) {
        if (imMessage.attachment is NetCallBillAttachment) {
            ErrorLog.log(decode("cblvsgsOrlaeMe"), decode("celsess  mvuarmorc g tl") + imMessage.uuid)
            // Same gate as in CallMessageObserver: observers are woken only for bills newer than
            // the last stored sync time.
            if (AppPrefs.getLastSyncTime() < imMessage.time) {
                observers.forEach {
                    it.onEvent(1)
                }
            }
        } else if (imMessage.attachment is CallRecord) {
            val attachment = imMessage.attachment as CallRecord?
            if (attachment != null) {
                ErrorLog.log(decode("cblvsgsOrlaeMe"), decode("lem lc s arigucgs ol") + imMessage.uuid + decode(",_nahnl=deci") + attachment.toRoomInfo()?.channelId)
                // Example: a start for channel "x" stores {"x"}. A second start for "x" takes this
                // branch and returns, so listeners are not called again. After an action-3 record
                // the cache is cleared and then holds only that record's channel, so a later start
                // for that same channel also takes this branch.
                if (1 == attachment.getAction() && roomCache.containsKey(attachment.toRoomInfo()?.channelId)) {
                    // A start message for a channel that was already seen
                    val launch = EventBuilder(decode("acervetvage_nrieoe_"))
                    launch.putParam(decode("msgUuid"), imMessage.uuid)
                    launch.putParam(decode("mosSgeidIssn"), imMessage.sessionId)
                    launch.putParam(
                        decode("cdhnleaIn"),
                        attachment.toRoomInfo()?.channelId
                    )
                    launch.putParam(decode("mnsAitgoc"), attachment.getAction().toString())
                    launch.putParam(
                        ImageCaptureUtils.putAndGetLocalized(
                            "treu",
                            launch,
                            decode("fleirt"),
                            "c_atgdlli_a"
                        ),
                        attachment.toCallExtraInfo().callTagId ?: decode("")
                    )
                    launch.putParam(
                        ImageCaptureUtils.putAndGetLocalized(
                            "depvaltnuce_iet",
                            launch,
                            decode("fveel__tpyirtnete"),
                            "c__apyelbults"
                        ),
                        CallEventParams.resolveCallSource(attachment.toCallExtraInfo())
                    )
                    launch.putParam(
                        decode("c_lcpimnilar_e"),
                        attachment.toCallExtraInfo().speciePerMin?.toString()
                    )
                    launch.putParam(
                        decode("cirih___munllspoo_as"),
                        RoomStateUtils.isLiveRoom().toString()
                    )
                    launch.putParam(decode("reomytop_"), getRoomTypeString())
                    launch.putParam(
                        decode("live_id"),
                        ServiceLocator.get(LiveRoomService::class.java).currentRoom().liveId
                    )
                    launch.putParam(
                        decode("meoeytdp_"),
                        getModeTypeString()
                    )
                    launch.putParam(
                        decode("icmseefgellr__snua"),
                        (ActivityTracker.currentActivity is GameWebActivity2).toString()
                    )
                    Analytics.EventDispatcher.dispatch(
                        launch, false, 3
                    )
                    // Skips the cache update, the listeners, the coroutine and the observer
                    // wake-up for this message.
                    return
                } else if (3 == attachment.getAction()) {
                    // An end clears every cached channel, not only its own.
                    if (roomCache.size > 0) {
                        roomCache.clear()
                    }
                }
                // A null channel id is never stored here, so records without room info are never
                // seen as repeats by entries this method adds.
                if (attachment.toRoomInfo()?.channelId != null) {
                    roomCache[attachment.toRoomInfo()?.channelId] = SoftReference(attachment.getAction())
                }
                // Call extra info is read once here and reused for the event and for the listeners
                // below.
                val ces = attachment.toCallExtraInfo()
                val launch = EventBuilder(decode("acervetvage_nrieoe_"))
                launch.putParam(decode("msgUuid"), imMessage.uuid)
                launch.putParam(decode("mosSgeidIssn"), imMessage.sessionId)
                launch.putParam(
                    decode("cdhnleaIn"),
                    attachment.toRoomInfo()?.channelId
                )
                launch.putParam(decode("mnsAitgoc"), attachment.getAction().toString())
                launch.putParam(decode("c_atgdlli_a"), ces.callTagId ?: decode(""))
                launch.putParam(
                    ImageCaptureUtils.putAndGetLocalized(
                        "fslea",
                        launch,
                        decode("fleirt"),
                        "c__apyelbults"
                    ),
                    CallEventParams.resolveCallSource(ces)
                )
                launch.putParam(
                    decode("c_lcpimnilar_e"),
                    ces.speciePerMin?.toString()
                )
                launch.putParam(
                    decode("cirih___munllspoo_as"),
                    RoomStateUtils.isLiveRoom().toString()
                )
                launch.putParam(decode("reomytop_"), getRoomTypeString())
                launch.putParam(
                    decode("live_id"),
                    ServiceLocator.get(LiveRoomService::class.java).currentRoom().liveId
                )
                // Each chained call stores a value under the given key and returns the next key
                val timeKey = decode("yrsm_vrei_xtee")
                // The first chained value is local time corrected by the server offset. The offset
                // itself and the last sync time follow under the keys each call returns.
                val offsetKey = EventParamChain.put(
                    System.currentTimeMillis() + ServerTimeSync.serverTimeOffset, launch, timeKey, "yi_xtef_mix"
                )
                val syncKey = EventParamChain.put(
                    ServerTimeSync.serverTimeOffset, launch, offsetKey, "yemu_eporanrdt_gee_viritits_a_x"
                )
                launch.putParam(
                    EventParamChain.put(ServerTimeSync.lastSyncMillis, launch, syncKey, "irsahc_on"),
                    app.core4.UserConfigProvider.isFeatureEnabled().toString()
                )
                // Starts a second chain from a fresh key. The key it returns holds the call match
                // id.
                val markKey = decode("fi_mixet")
                launch.putParam(
                    EventParamChain.put(AppConfig.status, launch, markKey, "cc_ai_dltalhm"),
                    ces.callMatchId
                )
                launch.putParam(decode("meoeytdp_"), getModeTypeString())
                launch.putParam(
                    decode("icmseefgellr__snua"),
                    (ActivityTracker.currentActivity is GameWebActivity2).toString()
                )
                Analytics.EventDispatcher.dispatch(
                    launch, false, 3
                )
                val callRecord = imMessage.attachment as CallRecord
                val callUser = callRecord.toCallUser()
                val roomInfo = callRecord.toRoomInfo()
                val msg = callRecord.getReason()
                val time = callRecord.getTime()
                // Listeners are called only for actions 1 and 3. Other actions still update the
                // cache and send the event, but no listener is called.
                when (callRecord.getAction()) {
                    1 -> {
                        val startBuilder = StringBuilder()
                        startBuilder.append(decode("Um:ie CrdisngnIuo"))
                        TextAppender.appendWith(startBuilder, callUser?.uid, ",lnhcae:dn I")
                        AppLog.LogHelper.log(
                            CallListeners.logTag,
                            startBuilder.append(roomInfo?.channelId).append(decode(", time:"))
                                .append(time).append(decode(",e roirb:e es szv"))
                                .append(CallListeners.listeners.size).toString()
                        )
                        // onCallStarted gets the record's own time, not the corrected time sent in
                        // the event.
                        CallListeners.listeners.forEach {
                            it.onCallStarted(callUser, roomInfo, ces, time)
                        }
                    }

                    3 -> {
                        val errorBuilder = StringBuilder()
                        errorBuilder.append(decode("Um:ie CrdisngnIuo"))
                        TextAppender.appendWith(errorBuilder, callUser?.uid, ",lnhcae:dn I")
                        AppLog.LogHelper.log(
                            CallListeners.logTag,
                            errorBuilder.append(roomInfo?.channelId).toString()
                        )
                        // onCallError gets the record's reason as its message.
                        CallListeners.listeners.forEach {
                            it.onCallError(callUser, roomInfo, ces, msg)
                        }
                    }
                }

                // Runs for every call record that reaches this point, whatever its action, on
                // GlobalScope, so it is not cancelled with any screen.
                CoroutineLauncher.launch(
                    GlobalScope, block = AttachUserInfoCoroutine(imMessage, null) as suspend (kotlinx.coroutines.CoroutineScope) -> Unit
                )

                // Only end records qualify: subtype must not be 4 and the reason must not be the
                // one entry in this list. Then the same newer-than-last-sync check applies.
                if (callRecord.getAction() == 3 && imMessage.subtype != 4 && !ListUtils.contains(
                        AppUtils.newArrayList(decode("buys")), callRecord.getReason()
                    )
                ) {
                    if (AppPrefs.getLastSyncTime() < imMessage.time) {
                        observers.forEach {
                            it.onEvent(1)
                        }
                    }
                }
            }
        } else if (imMessage.attachment is CallInviteAttachment) {
            val attachment = imMessage.attachment as CallInviteAttachment?
            if (attachment != null) {
                ErrorLog.log(decode("cblvsgsOrlaeMe"), decode("UMhleAtgsn tahermCcgslca mta ts") + imMessage.uuid + decode("cile_=nadnh") + attachment.roomInfo?.channelId)
                // Copies the message's remote extension onto the attachment before posting, so
                // subscribers can read it from the attachment alone.
                attachment.remoteExtension = imMessage.remoteExtension
                EventBus.post(CustomAttachmentHolder(attachment))
            }
        } else if (imMessage.attachment is GiftMsgAttachment) {
            val attachment = imMessage.attachment as GiftMsgAttachment?
            if (attachment != null) {
                ErrorLog.log(decode("cblvsgsOrlaeMe"), decode("GttsgngtateimfcAmlhc  sMla ") + imMessage.uuid + decode("geanm:tf  i") + attachment.giftName)
                // Gift messages post an event only when their scene is "calling". All other scenes
                // are only logged.
                if (attachment.scene == "calling") {
                    EventBus.post(GiftCallingEvent(imMessage))
                }
            }
        } else if (imMessage.attachment is OnlineStatusAttachment) {
            val attachment = imMessage.attachment as OnlineStatusAttachment?
            if (attachment != null && attachment.isEnabled) {
                // The stored count defaults to 0 when the setting is absent.
                val storedCount = NoOpSetting.store.getInt(
                    decode("k_mknwonyhmtca__cnga_re_nohoyuoesi"), 0
                )
                val pp = StringDecoder.getPreferences(
                    decode("cmof_gnii"), decode("aantkyh_nnugcemoocn_omr_i")
                )
                // The total defaults to 3 when absent from these preferences.
                val total =
                    pp.getInt(decode("snutoc_how"), 3)
                val progress = attachment.progress
                // A missing progress object counts as 0 coins, which blocks the post below.
                val coins =
                    progress?.progress ?: 0
                val tag = decode("cblvsgsOrlaeMe")
                val builder = StringBuilder()
                builder.append(decode("Mdest wmRhetA mcangrastg"))
                builder.append(imMessage.uuid)
                builder.append(decode(",pTmy=tiee "))
                builder.append(attachment.summary)
                LogFormat.appendLabeled(" eCok=MtahgnwnusoniMoy", builder, storedCount, " total=", total)
                // Appends the last pair and writes the line under the tag
                LogAppender.appendAndLog(" rwdre=a", builder, coins, tag)
                // Example: stored 2, total 3, coins 5 posts a CoinsEvent of 5. A stored count of 3
                // or 0 coins posts nothing.
                if (storedCount < total && coins > 0) {
                    EventBus.post(CoinsEvent(coins))
                }
            }
        } else if (imMessage.attachment is DeeplinkAttachment) {
            val attachment = imMessage.attachment as DeeplinkAttachment?
            if (attachment != null) {
                ErrorLog.log(decode("cblvsgsOrlaeMe"), decode("St gtcyh Almlc tmetansmesa") + imMessage.uuid)
                // Deeplink attachments are wrapped and posted with no further checks.
                EventBus.post(AttachmentHolder(attachment))
            }
        }
    }

    /**
     * Looks up the live-room service on every call and returns the current room's mode type as
     * text.
     */
    fun getModeTypeString(): String {
        return ServiceLocator.get(LiveRoomService::class.java).currentRoom().modeType.toString()
    }

    /**
     * Same lookup as getModeTypeString, returning the current room's room type as text.
     */
    fun getRoomTypeString(): String {
        return ServiceLocator.get(LiveRoomService::class.java).currentRoom().roomType.toString()
    }
}
