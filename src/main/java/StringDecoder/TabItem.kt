package StringDecoder

/** The coroutine delay as the retry loops call it from Java (kotlinx.coroutines.delay). */
object TabItem {
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** kotlinx.coroutines.delay for a kotlin.time.Duration (Java passes the duration's raw long). */
    @JvmStatic
    @JvmName("delayDuration")
    suspend fun delayDuration(duration: kotlin.time.Duration) = kotlinx.coroutines.delay(duration)
}
