package app.calltask

import app.analytics4.EventBuilder
import app.config9.KeyValueStore
import app.core4.ActivityTracker
import app.core4.Logger
import app.logtext.TextLogger
import app.message2.RequestSender
import app.session.CallSession
import app.support.TextBuilders
import app.ui12.ViewAndNetUtil
import log.api.Analytics
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The active flags are atomic, but the two session ids are plain vars with no synchronization.
 */
class SessionManager {
    val liveActive = AtomicBoolean(false)
    val chatActive = AtomicBoolean(false)
    val audioActive = AtomicBoolean(false)
    val recordActive = AtomicBoolean(false)
    var audioSessionId = KeyValueStore.decode("")
    var liveSessionId = KeyValueStore.decode("")

    init {
        // Results are not used.
        KeyValueStore.decode("")
        CallSession.Companion
    }

    /**
     * This needs both the live flag and a tracked activity named by AppConfig.activityName.
     */
    val isLiveReady: Boolean get() {
        return liveActive.get() && ActivityTracker.hasActivityNamed(AppConfig.activityName)
    }

    val isAnyActive: Boolean get() = audioActive.get() || liveActive.get()

    /**
     * Logging, the request and the refresh run only when the state really changes. Repeating the
     * same value only re-sets the flag.
     */
    fun setLiveActive(callId: String, roomId: String?, active: Boolean) {
        val prev = liveActive.get()
        if (prev != active) {
            val logTag = KeyValueStore.decode("CiorfelllPa")
            TextLogger.logWithSuffix(
                ",sesec:n",
                StringBuilder().append(KeyValueStore.decode("urtSatopaltstvtia d ap ee:eted")).append(prev)
                    .append(KeyValueStore.decode(",et:etSnaw")).append(active),
                callId,
                logTag
            )
            val r = roomId ?: KeyValueStore.decode("")
            val tag = KeyValueStore.decode("sd_taepetuta")
            val data = ViewAndNetUtil.buildJson { json ->
                json.addProperty(KeyValueStore.decode("sneec"), callId)
                json.addProperty(KeyValueStore.decode("oel_atdts"), prev)
                json.addProperty(KeyValueStore.decode("nee_atwts"), active)
            }
            RequestSender.sendSevenFieldsFour(r, tag, KeyValueStore.decode(""), KeyValueStore.decode(""), KeyValueStore.decode(""), data, KeyValueStore.decode(""))
            AppConfig.refresh()
        }
        // The flag is set only after the change has been reported and AppConfig refreshed.
        liveActive.set(active)
        // Turning off clears liveSessionId. Turning on leaves it as it is.
        if (!active) {
            liveSessionId = KeyValueStore.decode("")
        } else {
            System.currentTimeMillis()
        }
    }

    fun setAudioActive(callId: String, meetingId: String, active: Boolean) {
        // This follows the same pattern as setLiveActive, but the change goes out as an analytics
        // event.
        val prev = audioActive.get()
        if (prev != active) {
            Logger.log(
                KeyValueStore.decode("CiorfelllPa"),
                KeyValueStore.decode("uCuhpaiiAstVs:tttaSg edCvnttaaAh") + prev + KeyValueStore.decode(" t o") + active + KeyValueStore.decode(",: censse") + callId
            )
            val event = EventBuilder(KeyValueStore.decode("can_gclthsivtlaa_i"))
            event.putParam(TextBuilders.logWithFlag(prev, event, KeyValueStore.decode("itCsgn1VtaAih"), "itCsgn2VtaAih"), active.toString())
            event.putParam(KeyValueStore.decode("sneec"), callId)
            event.putParam(KeyValueStore.decode("c_atgdlli_a"), meetingId)
            Analytics.EventDispatcher.dispatchEvent(event, false, 3)
            AppConfig.refresh()
        }
        // Turning off clears audioSessionId. Turning on leaves it as it is.
        audioActive.set(active)
        if (!active) {
            audioSessionId = KeyValueStore.decode("")
        } else {
            System.currentTimeMillis()
        }
    }

    companion object {
        var instance: SessionManager? = null

        /**
         * lazy is synchronized by default, so every access through here gets one instance. An
         * instance already assigned to instance is reused.
         */
        val stateLazy = lazy {
            if (instance == null) {
                instance = SessionManager()
            }
            instance!!
        }

        object SessionManagerHolder {
            val instance: SessionManager
                get() = stateLazy.value
        }

        // An active audio session wins over a live one; otherwise the fallback is returned.
        fun resolveSessionId(callFallback: String): String {
            val stateManager = SessionManagerHolder.instance
            val audio = stateManager.audioActive.get()
            val live = stateManager.liveActive.get()
            var callId = callFallback
            // If audio is active but its id was cleared, the empty id is returned, not the
            // fallback.
            if (audio) {
                callId = stateManager.audioSessionId
            } else if (live) {
                callId = stateManager.liveSessionId
            }
            return callId
        }
    }

}
