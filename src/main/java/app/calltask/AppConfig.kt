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
     * The config UpdateDialog hands [load] when it shows the update offer. The tree gives no config
     * for it, so it is 0 (none).
     */
    @JvmField
    val defaultConfig: Int = 0

    /** Called by UpdateDialog.show with [defaultConfig]; nothing in the tree gives what it loads, so it does nothing. */
    @JvmStatic
    fun load(config: Int) {
    }

    /** Set once the home screen has shown its dialog (ShowDialogAction). */
    @JvmField
    @Volatile
    var dialogShown: Boolean = false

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

    /**
     * The call flags, kept here so the room and call code can ask them without the session manager:
     * SessionManager sets them where its own audio/live flags change.
     */
    @JvmField
    @Volatile
    var audioCallActive: Boolean = false

    @JvmField
    @Volatile
    var liveCallActive: Boolean = false

    /** Whether a call (audio or video) is running. */
    @JvmStatic
    fun isInCall(): Boolean = audioCallActive || liveCallActive

    /** Whether a call keeps the app busy: the live room then joins no room and broadcasts no volumes. */
    @JvmStatic
    fun isBusy(): Boolean = isInCall()

    /** Whether the video call is on and its call screen ([activityName]) is open. */
    @JvmStatic
    fun isLiveReady(): Boolean = liveCallActive && ActivityTracker.hasActivityNamed(activityName)

    /** Whether the live room skips starting its video relay: a call holds the camera and the stream. */
    @JvmStatic
    fun shouldSkipVideo(): Boolean = isInCall()

    /**
     * A call started while the app is in the background (NimChatBridge: [prepare], then [start]):
     * [status] 0 none, 1 prepared, 2 started, 3 answered; reports carry it.
     */
    @JvmField
    @Volatile
    var status: Int = 0

    /** Whether such a started call is going on. */
    @JvmField
    @Volatile
    var active: Boolean = false

    /** Set when the user hangs up the started call. */
    @JvmField
    @Volatile
    var endRequested: Boolean = false

    /** Set when the started call is answered. */
    @JvmField
    @Volatile
    var answered: Boolean = false

    /** Where the started call came from. */
    @JvmField
    @Volatile
    var startSource: String = ""

    @JvmStatic
    fun prepare() {
        status = 1
        active = false
        endRequested = false
        answered = false
        startSource = ""
    }

    @JvmStatic
    fun start(source: String) {
        startSource = source
        active = true
        status = 2
    }

    @JvmStatic
    fun onAnswer() {
        if (active) status = 3
    }

    /** Whether the app is in front (an activity resumed) or in the background. */
    enum class AppState { Front, Back }

    /** The app's state now, from the activity tracker's resumed count. */
    val appState: AppState
        get() = if (ActivityTracker.foreground) AppState.Front else AppState.Back

    /** [refresh] under the name the system call trigger calls before it opens the call screen. */
    @JvmStatic
    fun refreshState() = refresh()

    /** Called after the call flags change: with no call left, the started call is over. */
    @JvmStatic
    fun refresh() {
        if (!isInCall()) {
            active = false
            status = 0
        }
    }
}
