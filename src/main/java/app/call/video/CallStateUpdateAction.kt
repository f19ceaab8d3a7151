/*
 * Runs when the call state changes. If the owning fragment is resumed, it records the creation
 * time and marks its call manager connected, and for a callee it releases the engine and reports
 * the start. Afterwards, when the shared default role counter is 2 or more, it builds and
 * dispatches an analytics event. Each chained put helper's return value becomes the key for the
 * next put on the same event.
 */
package app.call.video

import StringDecoder.StringDecoder
import app.settings4.CallScene
import app.analytics4.EventChain as IntParamChain
import app.core4.ActivityTracker
import app.core4.Logger
import app.trace.ValueLogger as DebugLog
import log.api.Analytics.EventDispatcher
import app.analytics4.EventBuilder
import app.analytics4.EventChain as BooleanParamChain
import app.resources2.ResourceCopier
import app.call.ui3.AgoraEventHandler
import app.analytics4.EventChain as StringParamChain

class CallStateUpdateAction(val owner: VideoCallFragment) : () -> Unit {

    override fun invoke() {
        val tag = VideoCallFragment.TAG3
        val builder = StringBuilder().append(StringDecoder.decode("oaceeJeLi=niRicrnu nsmSslusoesnhendetCs"))
        val fragment = owner
        DebugLog.logBoolean(builder, fragment.isResumed, tag)
        // Only a resumed fragment updates call state; otherwise only the role check at the end
        // runs.
        if (fragment.isResumed) {
            fragment.createdTime = System.currentTimeMillis()
            fragment.callManager?.also { m ->
                AgoraEventHandler.defaultRole = 0
                m.connected = true

                // Callee path: the engine is released, and the start is reported unless this is a
                // system call.
                if (!m.isCaller) {
                    Logger.d("L", StringDecoder.decode("oCEootRGmgrnlloenitau"))
                    m.rtcEngine?.release()
                    if (!m.isSystemCall()) {
                        m.reportCallStart()
                    }

                    // Only session index 1 with a scene other than CallBack notifies the engine,
                    // with the resource slot id and -1.
                    if (m.callSessionIndex == 1 && m.extraInfo.callScene.value != CallScene.CallBack.value) {
                        Logger.e("L", StringDecoder.decode("dofGle eiocytoafgtlonaC- EcmtqnPlRlrnuolaE"))
                        m.rtcEngine?.onSizeChanged(ResourceCopier.SLOT_ID, -1)
                    }
                }
            }
        }
        if (AgoraEventHandler.defaultRole >= 2) {
            val event = EventBuilder(StringDecoder.decode("aayltq_irecn_louc"))
            val channelKey = StringParamChain.put(
                "jl_ocaknlaibc",
                event,
                StringDecoder.decode("soinbcaut_"),
                "channel"
            )
            // The chat id becomes the string "null" when there is no call manager, because
            // toString is called on a nullable value.
            event.put(channelKey, fragment.callManager?.chatId.toString())
            val countKey = StringDecoder.decode("cnuto")
            val resumedKey = IntParamChain.put(
                AgoraEventHandler.defaultRole,
                event,
                countKey,
                "iesrus_me"
            )
            // If no activity is tracked, the value is the string "null".
            val activityKey = BooleanParamChain.put(fragment.isResumed, event, resumedKey, "atc")
            event.put(
                activityKey,
                ActivityTracker.currentActivity?.localClassName.toString()
            )
            EventDispatcher.report(event, false, 3)
        }
    }
}
