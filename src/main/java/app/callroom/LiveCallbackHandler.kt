/*
 * Reacts to callbacks from a real-time call engine for a private voice room. It turns numeric
 * result codes into log lines, analytics events sent through CallDispatch, room actions on the
 * view model, and commands dispatched back to the panel. onSuccess is the main path: until the own
 * call channel is joined it handles only the start and join codes, and after that it records
 * per-peer events and one-time readiness timings. The panel's countdownViewId is shared state used
 * as a retry counter: onFailOperation raises it when it re-dispatches a command, and onSuccess
 * resets it to 0 on code 1 or on a join of the current call.
 */
package app.callroom

import app.core4.Logger
import json.buildJson
import app.live.rtc.ViewOptions
import app.live.util.dispatch.CallDispatch
import app.util.text.TextBuilders as ChannelText
import app.livecall.TextBuilders as CodeLogLine
import app.livecall.MiscUtils as CountLogLine
import logmsg.LogMessages as CodePairMessage
import app.logtext.CodeTextMessage
import app.model7.StringPair
import app.proto2.PrivateRoomAction
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import io.agora.rtc2.Constants

/**
 * Holds the panel whose viewModel, rtcController, countdownViewId and dispatchCommand the
 * callbacks read and write; joinedChannel is the only state the handler keeps itself.
 */
class LiveCallbackHandler(val callState: PrivateRoomVoicePanel) : ILiveCallback {

    // set once the join of the own call channel has succeeded
    var joinedChannel: Boolean = false;

    /**
     * The result is chosen by code alone; uid is logged and attached to events, and channel is
     * compared only for codes 6 and 10.
     */
    override fun onSuccess(code: Int, uid: Int, channel: String?) {
        val roomViewModel = callState.viewModel
        // While isConnected() is true, every code, joins included, is only logged, and
        // joinedChannel is left unchanged.
        if (roomViewModel.isConnected()) {
            Logger.i(
                StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt"),
                CodePairMessage.build("alta okrcl:icaanaCobg", StringBuilder(), code, ",di:u", uid)
            )
            return
        }

        // until the channel is joined only codes 1, 6 and 10 are handled
        if (code != 10 && code != 6 && code != 1 && !joinedChannel) {
            Logger.e(
                StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt"),
                StringDecoder.decode("hjniohttn:ncoainana,lo c se ") + code
            )
            return
        }

        // Code 1 goes to the else branch at the end, and codes 6 and 10 are treated as a join; any
        // other code reaches here only because joinedChannel is already true.
        if (code != 1) {
            if (code != 6 && code != 10) {
                // Codes not listed here, for example 11, fall through with no effect.
                when (code) {
                    9 -> {
                        CodeLogLine.logAppendInt(
                            "alanga uav lc: lcekdeConaiaelrhb", StringBuilder(), uid,
                            StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt")
                        )
                        CallDispatch.dispatchCall(type = StringDecoder.decode("aanlnel_agaherevoc_"))
                    }

                    12 -> {
                        CodeLogLine.logAppendInt(
                            "almriae :a  leucertgoosbnjr uiCaokd", StringBuilder(), uid,
                            StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt")
                        )
                        CallDispatch.dispatchCall(type = StringDecoder.decode("aeojurnig__raos"),
                            eventProperties = buildJson {
                                addProperty(StringDecoder.decode("tiudrtea_g"), uid)
                            })
                        // BEGIN is taken only when the room id is not the current peer, the uid
                        // behind code 12 is, and initTime is still 0 or below, so a code 12 after
                        // the room has started does nothing.
                        if (!roomViewModel.isCurrentPeer(roomViewModel.roomId)) {
                            if (roomViewModel.isCurrentPeer(uid.toString())) {
                                if (roomViewModel.initTime <= 0) {
                                    roomViewModel.handleCallAction(PrivateRoomAction.PRIVATE_ROOM_ACTION_BEGIN)
                                }
                            }
                        }
                    }

                    13 -> {
                        CodeLogLine.logAppendInt(
                            "alenocfdbo:kiC rralaiesufula  g", StringBuilder(), uid,
                            StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt")
                        )
                        CallDispatch.dispatchCall(type = StringDecoder.decode("aense_rlou_rfogfai"))
                    }

                    14 -> {
                        Logger.i(
                            StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt"),
                            StringDecoder.decode("alrodbteaf riclio gvad aedCkedcos")
                        )
                    }

                    15 -> {
                        Logger.i(
                            StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt"),
                            StringDecoder.decode("alroocvmb ekeCtrsadaa ifirlaf g")
                        )
                        // The zero check keeps the first timing only, so a repeated code 15
                        // neither overwrites primaryReadyTime nor sends a second event.
                        if (roomViewModel.primaryReadyTime == 0L) {
                            roomViewModel.primaryReadyTime = System.currentTimeMillis()
                            // The cost is in milliseconds since startTime; for example, startTime
                            // 1000 and a current time of 1450 give a cost of 450.
                            val cost = roomViewModel.primaryReadyTime - roomViewModel.startTime
                            CallDispatch.dispatchCall(type = StringDecoder.decode("arosovfredg__taii"),
                                eventProperties = buildJson {
                                    addProperty(StringDecoder.decode("tiudrtea_g"), uid)
                                    addProperty(StringDecoder.decode("cost_ts"), cost)
                                })
                        }
                    }

                    16 -> {
                        Logger.i(
                            StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt"),
                            StringDecoder.decode("alrodbteaf ricluo gaad aedCkidcos")
                        )
                    }

                    17 -> {
                        Logger.i(
                            StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt"),
                            StringDecoder.decode("alroocamb ekiCtrsadaa ifurlaf g")
                        )
                        // Applies the same one-shot rule as code 15, kept separately in
                        // secondaryReadyTime.
                        if (roomViewModel.secondaryReadyTime == 0L) {
                            roomViewModel.secondaryReadyTime = System.currentTimeMillis()
                            val cost = roomViewModel.secondaryReadyTime - roomViewModel.startTime
                            CallDispatch.dispatchCall(type = StringDecoder.decode("arosoafridg__taui"),
                                eventProperties = buildJson {
                                    addProperty(StringDecoder.decode("tiudrtea_g"), uid)
                                    addProperty(StringDecoder.decode("cost_ts"), cost)
                                })
                        }
                    }
                }
            } else {
                // A join reported for any other channel is ignored and does not set joinedChannel,
                // so peer codes stay blocked by the gate above.
                if (channel == roomViewModel.currentCallId) {
                    joinedChannel = true
                    val builder = StringBuilder()
                    ChannelText.appendEncoded("alieaolbcrjg o lnhkcnnCaaa:", builder, channel, ",aolnc_heornm:")
                    CountLogLine.appendIntAndLog(
                        builder.append(roomViewModel.currentCallId).append(StringDecoder.decode(",di:u")).append(uid)
                            .append(StringDecoder.decode(",mrrroi:sTee")),
                        callState.countdownViewId,
                        StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt")
                    )

                    // With initTime at 0 or below the room starts, using PREPARE when the room id
                    // is not the current peer and BEGIN when it is; once initTime is positive, a
                    // rejoin triggers no action.
                    if (roomViewModel.initTime <= 0) {
                        roomViewModel.handleCallAction(if (!roomViewModel.isCurrentPeer(roomViewModel.roomId)) PrivateRoomAction.PRIVATE_ROOM_ACTION_PREPARE else PrivateRoomAction.PRIVATE_ROOM_ACTION_BEGIN)
                    }
                    callState.dispatchCommand(
                        ViewOptions(
                            StringDecoder.decode("raieidoe_ecuv"), 0, null, false, 0, 62
                        )
                    )
                    // The boolean mirrors the controller's audio state, and a null rtcController
                    // counts as false.
                    val options = ViewOptions(
                        StringDecoder.decode("mlbecneia_"), 0, null,
                        callState.rtcController?.audioEnabled == true, 0, 54
                    )
                    callState.dispatchCommand(options)
                    // The event reports how many retries the join took, so it must be sent before
                    // the counter is reset to 0 below.
                    CallDispatch.dispatchCall(type = StringDecoder.decode("aiesolgccjs_u_snharnnecao_"),
                        eventProperties = buildJson {
                            addProperty(StringDecoder.decode("emt_isorerr"), callState.countdownViewId)
                        })
                    callState.countdownViewId = 0;
                }
            }
        } else {
            // Code 1 logs and reports the current retry count, resets it to 0, then dispatches a
            // command; joinedChannel is not touched here.
            CountLogLine.appendIntAndLog(
                StringBuilder().append(StringDecoder.decode("algtia nTCne:ciskrreeimno,aarogbi lre")),
                callState.countdownViewId,
                StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt")
            )
            CallDispatch.dispatchCall(type = StringDecoder.decode("aisns_rcsi_tcoguae"),
                eventProperties = buildJson {
                    addProperty(StringDecoder.decode("emt_isorerr"), callState.countdownViewId)
                })
            callState.countdownViewId = 0;
            callState.dispatchCommand(
                ViewOptions(
                    StringDecoder.decode("r_thjeanicn_cnol"), 0, null, false, 0, 62
                )
            )
        }
    }

    override fun onFailed(channel: Int, engine: String?) {
    }


    /**
     * Forwards every operation result unfiltered; code is the operation name string and msg the
     * numeric result, the same way onFailOperation reads them.
     */
    override fun onOperation(code: String, msg: Int) {
        CallDispatch.dispatchCall(type = StringDecoder.decode("aeotornog_araip"), eventProperties =
        buildJson {
            addProperty(StringDecoder.decode("onpriteoa"), code)
            addProperty(StringDecoder.decode("coed"), msg)
        })
    }

    override fun onFailOperation(code: String, msg: Int) {
        val roomViewModel = callState.viewModel
        // A failure while isConnected() is true is only logged, with no retry and no report.
        if (roomViewModel.isConnected()) {
            val builder = StringBuilder().append(StringDecoder.decode("allrk:agcoalanigac Clb"))
            CountLogLine.appendIntAndLog(
                builder.append(roomViewModel.isConnected()).append(StringDecoder.decode(" o nprterooae rri"))
                    .append(code).append(StringDecoder.decode(",oec:d")),
                msg,
                StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt")
            )
            return
        }

        // after more than two retries the error is reported instead of retrying again
        if (callState.countdownViewId > 2) {
            // The report combines the operation and result in one string and dispatches no
            // command, so the counter stops rising until onSuccess resets it on code 1 or a join.
            roomViewModel.emitEvent(
                StringPair(
                    StringDecoder.decode("eorreeanorv__atrg"),
                    StringDecoder.decode("ono:etapir") + code + StringDecoder.decode(",oec:d") + msg
                )
            )
        } else {
            CallDispatch.dispatchCall(type = StringDecoder.decode("aef_na_plirrootiaago"), eventProperties =
            buildJson {
                addProperty(StringDecoder.decode("onpriteoa"), code)
                addProperty(StringDecoder.decode("coed"), msg)
                addProperty(StringDecoder.decode("emt_isorerr"), callState.countdownViewId)
            })

            // A -7 result raises the counter and re-dispatches a command, whatever the operation
            // was.
            if (msg == -7) {
                callState.countdownViewId++
                val options = ViewOptions(StringDecoder.decode("rt_incti"), 0, null, false, 0, 62)
                callState.dispatchCommand(options)
            }

            // Both checks can match one failure, since -7 is not Constants.ERR_OK. A join failing
            // with -7 therefore raises the counter by 2, so starting from 0 the next failures see
            // 2 and then 4, and the third failure is reported instead of retried.
            if (code == "rtc_join_channel" && msg != Constants.ERR_OK) {
                callState.countdownViewId++
                val options = ViewOptions(StringDecoder.decode("r_thjeanicn_cnol"), 0, null, false, 0, 62)
                callState.dispatchCommand(options)
            }
        }
    }


    /**
     * Only logs the new local video state and error; no state changes and no event is sent.
     */
    override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) {
        Logger.i(
            StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt"),
            CodePairMessage.build("alco ocvn:aieaohglaC a sktlrcdbla eteag", StringBuilder(), localVideoState, ",error:", error)
        )
    }

    override fun onVideoPublishStateChanged(
        state: Constants.VideoSourceType,
        channel: String,
        oldState: Int,
        newState: Int,
        elapseSinceLastState: Int
    ) {
        // Logs newState and the channel only; nothing else reacts to video publishing changes.
        Logger.i(
            StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt"),
            CodeTextMessage.build("aldigaCvleeb htlpng  tkcooec ane:huaaisSwbra", StringBuilder(), newState, ",:caenhln", channel)
        )
    }

    override fun onAudioPublishStateChanged(
        channel: String, state: Int, code: Int, phase: Int
    ) {
        Logger.i(
            StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt"),
            CodeTextMessage.build("aldigaCaleeb htlpng  tkcooec ani:huaausSwbra", StringBuilder(), code, ",:caenhln", channel)
        )
        // Code 3 is read as audio publishing being on, and any other code as off.
        val newAudioPublish = code == 3
        var roomViewModel = callState.viewModel
        // An event is sent only when not connected, when the channel is the current call, and when
        // the new state differs from rtcController's audioEnabled (a null controller counts as
        // false). For example, code 3 while audio is disabled sends true.
        if (!roomViewModel.isConnected() && newAudioPublish != (callState.rtcController?.audioEnabled == true)) {
            if (channel == roomViewModel.currentCallId) {
                CallDispatch.dispatchCall(
                    type = StringDecoder.decode("adialuh_agbusroiop_"),
                    eventProperties = buildJson {
                        addProperty(StringDecoder.decode("ci_daenhln"), channel)
                        addProperty(StringDecoder.decode("mlbecneia_"), newAudioPublish)
                    },
                )
            }
        }
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        Logger.i(
            StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt"),
            StringDecoder.decode("almi:btmaroreulaoeg a  adeCkducto") + muted + StringDecoder.decode(",di:u") + uid
        )
        // Forwards a remote audio mute change with its uid regardless of connection state or
        // joinedChannel.
        CallDispatch.dispatchCall(type = StringDecoder.decode("amieotruer_oaog_ad"), eventProperties = buildJson {
            addProperty(StringDecoder.decode("muet"), muted)
            addProperty(StringDecoder.decode("tiudrtea_g"), uid)
        })
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        Logger.i(
            StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt"),
            StringDecoder.decode("almegaeuaoml :  coketCoditaerrvb") + muted + StringDecoder.decode(",di:u") + uid
        )
        // Forwards a remote video mute change the same way as audio, with no connection or join
        // check.
        CallDispatch.dispatchCall(type = StringDecoder.decode("ameeotrier_ovog_ad"), eventProperties = buildJson {
            addProperty(StringDecoder.decode("muet"), muted)
            addProperty(StringDecoder.decode("tiudrtea_g"), uid)
        })
    }

}
