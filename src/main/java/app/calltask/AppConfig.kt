package app.calltask

object AppConfig {
    /**
     * Milliseconds to add to the local clock to get the server's time; 0 until the server time is
     * known.
     */
    @JvmField
    @Volatile
    var timeOffset: Long = 0L
}
