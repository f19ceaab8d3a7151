package app.calltask

import app.core4.ActivityTracker

object AppConfig {
    /**
     * Milliseconds to add to the local clock to get the server's time; 0 until the server time is
     * known.
     */
    @JvmField
    @Volatile
    var timeOffset: Long = 0L

    /**
     * While set, the live streamer's mute calls report success without reaching the RTC engine.
     * Off by default.
     */
    @JvmField
    @Volatile
    var muteIgnored: Boolean = false

    @JvmStatic
    fun isMuteIgnored(): Boolean = muteIgnored

    /**
     * While set, the live pusher only watches: engine results are logged and remote streams are
     * left as they are. Off by default.
     */
    @JvmField
    @Volatile
    var observerMode: Boolean = false

    @JvmStatic
    fun isObserverMode(): Boolean = observerMode

    /**
     * While set, the live room's RTC calls (entering the room, muting remote audio, mic state
     * resyncs) are skipped and only logged. Off by default.
     */
    @JvmField
    @Volatile
    var blocked: Boolean = false

    @JvmStatic
    fun isBlocked(): Boolean = blocked

    /**
     * While set, the party room leaves the local microphone as it is instead of following the own
     * seat's sound status. Off by default.
     */
    @JvmField
    @Volatile
    var restricted: Boolean = false

    @JvmStatic
    fun isRestricted(): Boolean = restricted

    /**
     * The class name of the call screen showing the current call (the call activity or the private
     * room sets it when it opens); empty until one does.
     */
    @JvmField
    @Volatile
    var activityClassName: String = ""

    /** [activityClassName] under the name the session manager reads. */
    val activityName: String
        get() = activityClassName

    /** The call id of the private room call going on; empty when there is none. */
    @JvmField
    @Volatile
    var roomCallId: String = ""

    /** Whether the activity in front is the call screen named by [activityClassName]. */
    @JvmStatic
    fun currentInCallingPage(): Boolean {
        val name = activityClassName
        return name.isNotEmpty() && ActivityTracker.foreground()?.javaClass?.name == name
    }

    /** Wall-clock milliseconds at which this app process started (reports carry it next to the server time). */
    @JvmStatic
    val startTime: Long
        get() = System.currentTimeMillis() -
            (android.os.SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime())
}
