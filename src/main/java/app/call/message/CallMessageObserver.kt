/*
 * Handles each batch of incoming instant messages, pairs up call records that conflict and passes
 * the rest on. A working copy of the batch is made first. Any two call records with the same
 * channel id but different actions are both removed from that copy and each is reported as its own
 * analytics event. Each remaining message is then handled by type: avchat messages are tagged and
 * timed locally and may wake the dispatcher's observers, custom messages go to
 * MessageDispatcher.dispatchMessage, and other types are skipped. A separate analytics event is
 * sent for any remaining message whose push payload holds a certain key.
 */
package app.call.message

import app.analytics2.CallEventParams
import app.analytics4.EventBuilder
import app.core4.ActivityTracker
import app.base.ErrorLog
import app.call.message2.MessageHelper
import app.chat.attachment.CallRecord
import StringDecoder.StringDecoder
import app.dispatch2.ImageCaptureUtils
import app.game.web.GameWebActivity2
import app.prefs3.AppPrefs
import app.room.share.RoomStateUtils
import app.service.ServiceLocator
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.Serializable
import log.api.Analytics
import live.audit.LiveRoomService

class CallMessageObserver : Observer<Any>, Serializable {

    override fun onEvent(event: Any?) {
        // Unchecked cast: a null event or one that is not a list throws here, and items that are
        // not IMMessage would fail later when used.
        val list = event as List<IMMessage?>
        if (list.isNotEmpty()) {
            ErrorLog.log(StringDecoder.decode("cblvsgsOrlaeMe"), StringDecoder.decode("reeevc i") + list.size + StringDecoder.decode(" gs.m"))
            // A mutable copy, so conflicting pairs can be removed while the loops below still
            // index the unchanged original list.
            val arrayListOf = arrayListOf<IMMessage?>()
            arrayListOf.addAll(list)
            val duplicatedList = hashSetOf<IMMessage?>()
            // Compares every call record with each later message. Example: for [A(channel "x",
            // action 1), B("x", action 3), C("y", action 1)], A and B pair up, so only C is
            // dispatched normally.
            list.indices.forEach { index ->
                val imMessage = list[index]
                if (imMessage?.attachment is CallRecord) {
                    // The copy is not changed until both loops end, so its size equals the
                    // original's and list[i] stays in range.
                    for (i in index + 1 until arrayListOf.size) {
                        val message = list[i]
                        // Two records with no room info both give a null channel id, and null ==
                        // null, so they also pair when their actions differ.
                        if (message?.attachment is CallRecord && (imMessage.attachment as CallRecord).toRoomInfo()?.channelId == (message.attachment as CallRecord).toRoomInfo()?.channelId && (imMessage.attachment as CallRecord).getAction() != (message.attachment as CallRecord).getAction()) {
                            // A set, so the same message object matched against several others is
                            // reported and removed once.
                            duplicatedList.add(imMessage)
                            duplicatedList.add(message)
                            ErrorLog.log(StringDecoder.decode("cblvsgsOrlaeMe"), StringDecoder.decode("dee el[t") + imMessage + StringDecoder.decode(", ") + message + "]")
                        }
                    }
                }
            }
            // Runs before the dispatch loop, so paired messages are gone from the copy and never
            // reach the type-based handling below.
            duplicatedList.forEach {
                dispatchDuplicatedCall(it, arrayListOf)
            }

            arrayListOf.forEach {
                if (it != null) {
                    val pushPayload = it.pushPayload
                    // Only messages whose push payload has this key produce the event, and it is
                    // sent in addition to the type handling that follows.
                    if (pushPayload != null && pushPayload.containsKey(StringDecoder.decode("atocni"))) {
                        val launch = EventBuilder(StringDecoder.decode("perhs_ceveui"))
                        launch.putParam(StringDecoder.decode("msgUuid"), it.uuid)
                        launch.putParam(StringDecoder.decode("mosSgeidIssn"), it.sessionId)
                        launch.putParam(StringDecoder.decode("payload"), it.pushPayload.toString())
                        // Call records also send their tag id, or the decoded empty-string
                        // fallback when the tag is null.
                        if (it.attachment is CallRecord) {
                            val callRecord = it.attachment as CallRecord
                            launch.putParam(
                                StringDecoder.decode("c_atgdlli_a"),
                                callRecord.toCallExtraInfo().callTagId ?: StringDecoder.decode("")
                            )
                        }
                        Analytics.EventDispatcher.dispatch(
                            launch, false, 3
                        )
                    }
                }
                // Each avchat message is tagged and its session time recorded, whatever its
                // timestamp.
                if (it != null && it.msgType == MsgTypeEnum.avchat) {
                    ErrorLog.log(StringDecoder.decode("cblvsgsOrlaeMe"), StringDecoder.decode("as tm hcgav") + it.uuid)
                    MessageHelper.tagMessageLocally(it.uuid, it)
                    MessageHelper.recordSessionTime(it.uuid)
                    // Observers are woken only by messages newer than the last stored sync time,
                    // so replayed older messages do not trigger them.
                    if (AppPrefs.getLastSyncTime() < it.time) {
                        MessageDispatcher.observers.forEach { observer ->
                            observer.onEvent(1)
                        }
                    }
                } else if (it != null && it.msgType == MsgTypeEnum.custom) {
                    // Custom messages are routed further by their attachment type.
                    MessageDispatcher.dispatchMessage(it)
                }
            }
        }
    }

    /**
     * Takes the message out of the working list and, if it is a call record, sends one analytics
     * event describing it.
     */
    private fun dispatchDuplicatedCall(imMessage: IMMessage?, arrayListOf: ArrayList<IMMessage?>) {
        // ArrayList.remove drops the first element equal to the message and does nothing if none
        // is found.
        arrayListOf.remove(imMessage)
        if (imMessage?.attachment is CallRecord) {
            val attachment = imMessage.attachment as CallRecord

            val launch = EventBuilder(StringDecoder.decode("acervetvage_nrieoe_"))
            launch.putParam(StringDecoder.decode("msgUuid"), imMessage.uuid)
            launch.putParam(StringDecoder.decode("mosSgeidIssn"), imMessage.sessionId)
            launch.putParam(
                StringDecoder.decode("cdhnleaIn"),
                attachment.toRoomInfo()?.channelId
            )
            launch.putParam(StringDecoder.decode("mnsAitgoc"), attachment.getAction().toString())
            // The value returned by putAndGetLocalized is used as the key for the tag id.
            launch.putParam(
                ImageCaptureUtils.putAndGetLocalized(
                    "treu",
                    launch,
                    StringDecoder.decode("fleirt"),
                    "c_atgdlli_a"
                ),
                attachment.toCallExtraInfo().callTagId ?: StringDecoder.decode("")
            )
            // Again the returned value becomes the key, this time for the resolved call source.
            launch.putParam(
                ImageCaptureUtils.putAndGetLocalized(
                    "c_lnnlleaaac_cd",
                    launch,
                    StringDecoder.decode("fveel__tpyirtnete"),
                    "c__apyelbults"
                ),
                CallEventParams.resolveCallSource(attachment.toCallExtraInfo())
            )
            launch.putParam(
                StringDecoder.decode("c_lcpimnilar_e"),
                attachment.toCallExtraInfo().speciePerMin?.toString()
            )
            launch.putParam(
                StringDecoder.decode("cirih___munllspoo_as"),
                RoomStateUtils.isLiveRoom().toString()
            )
            launch.putParam(StringDecoder.decode("reomytop_"), MessageDispatcher.getRoomTypeString())
            launch.putParam(
                StringDecoder.decode("live_id"),
                ServiceLocator.get(LiveRoomService::class.java).currentRoom().liveId
            )
            launch.putParam(
                StringDecoder.decode("meoeytdp_"),
                MessageDispatcher.getModeTypeString()
            )
            launch.putParam(
                StringDecoder.decode("icmseefgellr__snua"),
                (ActivityTracker.currentActivity is GameWebActivity2).toString()
            )
            Analytics.EventDispatcher.dispatch(launch, false, 3)
        }
    }
}
