package app.calltask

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

    /** Wall-clock milliseconds at which this app process started (reports carry it next to the server time). */
    @JvmStatic
    val startTime: Long
        get() = System.currentTimeMillis() -
            (android.os.SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime())
}
