package app.calltask

import app.analytics4.EventBuilder
import StringDecoder.StringDecoder
import app.core4.ActivityTracker
import app.core4.Logger
import app.text.LogChain as TextLogger
import app.message2.RequestSender
import foreground.CallSession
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
    @JvmField
    val audioActive = AtomicBoolean(false)
    val recordActive = AtomicBoolean(false)
    /** Set when a private room call is submitted (the private room list); nothing in the tree reads it. */
    val callSubmitted = AtomicBoolean(false)
    var audioSessionId = StringDecoder.decode("")
    var liveSessionId = StringDecoder.decode("")
    /** The peer of the server-started call being set up (CustomNotificationObserver sets it); nothing in the tree reads it yet. */
    var callUserId = StringDecoder.decode("")
    /** Extra values a call being set up carries (key to value); nothing in the tree reads them yet. */
    private val extras = HashMap<String, String>()

    /** Stores [value] under [key]; an existing value is kept unless [overwrite]. */
    fun putExtra(key: String, value: String, overwrite: Boolean) {
        if (overwrite || !extras.containsKey(key)) extras[key] = value
    }

    init {
        // Results are not used.
        StringDecoder.decode("")
        CallSession
    }

    /**
     * This needs both the live flag and a tracked activity named by AppConfig.activityName.
     */
    val isLiveReady: Boolean get() {
        return liveActive.get() && ActivityTracker.hasActivityNamed(AppConfig.activityName)
    }

    val isAnyActive: Boolean get() = audioActive.get() || liveActive.get()

    /** [isAnyActive] for the callers that ask it as a call (Java reads the property's getter). */
    @JvmName("anyActive")
    fun isAnyActive(): Boolean = isAnyActive

    /** Whether a call (audio or video) is running: [isAnyActive] under the name the live room reads. */
    fun isInCall(): Boolean = isAnyActive

    /** Whether a video call (the live flag) is running; the party room leaves remote video alone then. */
    fun isVideoCallActive(): Boolean = liveActive.get()

    /** The audio-call flag ([audioActive]) under the name the room presenters read. */
    val isAudioCall: AtomicBoolean get() = audioActive

    /**
     * Logging, the request and the refresh run only when the state really changes. Repeating the
     * same value only re-sets the flag.
     */
    fun setLiveActive(callId: String, roomId: String?, active: Boolean) {
        val prev = liveActive.get()
        if (prev != active) {
            val logTag = StringDecoder.decode("CiorfelllPa")
            TextLogger.logWithSuffix(
                ",sesec:n",
                StringBuilder().append(StringDecoder.decode("urtSatopaltstvtia d ap ee:eted")).append(prev)
                    .append(StringDecoder.decode(",et:etSnaw")).append(active),
                callId,
                logTag
            )
            val r = roomId ?: StringDecoder.decode("")
            val tag = StringDecoder.decode("sd_taepetuta")
            val data = ViewAndNetUtil.buildJson { json ->
                json.addProperty(StringDecoder.decode("sneec"), callId)
                json.addProperty(StringDecoder.decode("oel_atdts"), prev)
                json.addProperty(StringDecoder.decode("nee_atwts"), active)
            }
            RequestSender.sendSevenFieldsFour(r, tag, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), data, StringDecoder.decode(""))
            AppConfig.liveCallActive = active
            AppConfig.refresh()
        }
        // The flag is set only after the change has been reported and AppConfig refreshed.
        liveActive.set(active)
        // Turning off clears liveSessionId. Turning on leaves it as it is.
        if (!active) {
            liveSessionId = StringDecoder.decode("")
        } else {
            System.currentTimeMillis()
        }
    }

    /** The live room's name for [setLiveActive]: the private room call is (in)active (as PrivateRoomActivity sets it). */
    fun setCallFlag(callId: String, roomId: String?, active: Boolean) = setLiveActive(callId, roomId, active)

    /** The call flow's name for [setAudioActive]: the audio call with this session id is (in)active. */
    fun setCallState(callId: String, meetingId: String?, active: Boolean) = setAudioActive(callId, meetingId, active)

    fun setAudioActive(callId: String, meetingId: String?, active: Boolean) {
        // This follows the same pattern as setLiveActive, but the change goes out as an analytics
        // event.
        val prev = audioActive.get()
        if (prev != active) {
            Logger.log(
                StringDecoder.decode("CiorfelllPa"),
                StringDecoder.decode("uCuhpaiiAstVs:tttaSg edCvnttaaAh") + prev + StringDecoder.decode(" t o") + active + StringDecoder.decode(",: censse") + callId
            )
            val event = EventBuilder(StringDecoder.decode("can_gclthsivtlaa_i"))
            event.putParam(TextBuilders.logWithFlag(prev, event, StringDecoder.decode("itCsgn1VtaAih"), "itCsgn2VtaAih"), active.toString())
            event.putParam(StringDecoder.decode("sneec"), callId)
            event.putParam(StringDecoder.decode("c_atgdlli_a"), meetingId)
            Analytics.EventDispatcher.dispatchEvent(event, false, 3)
            AppConfig.audioCallActive = active
            AppConfig.refresh()
        }
        // Turning off clears audioSessionId. Turning on leaves it as it is.
        audioActive.set(active)
        if (!active) {
            audioSessionId = StringDecoder.decode("")
        } else {
            System.currentTimeMillis()
        }
    }

    /** The one SessionManager under the holder name the call and room code reach it by. */
    object Holder {
        @JvmStatic
        fun getInstance(): SessionManager = instance
    }

    /** The same one SessionManager for the Java callers that reach it as SessionManager.SessionManagerHolder.getInstance(). */
    object SessionManagerHolder {
        @JvmStatic
        fun getInstance(): SessionManager = instance
    }

    companion object {
        /** The one SessionManager, made with the class (its constructor only sets the flags). */
        @JvmField
        val instance: SessionManager = SessionManager()

        /**
         * lazy is synchronized by default, so every access through here gets one instance. An
         * instance already assigned to instance is reused.
         */
        val stateLazy = lazy {
            instance
        }

        /** The one SessionManager, the same as [SessionManagerHolder.instance]. */
        @JvmStatic
        fun getInstance(): SessionManager = SessionManagerHolder.instance

        object SessionManagerHolder {
            val instance: SessionManager
                get() = stateLazy.value
        }

        // An active audio session wins over a live one; otherwise the fallback is returned.
        @JvmStatic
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
