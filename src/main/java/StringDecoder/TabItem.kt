package StringDecoder

/** The coroutine delay as the retry loops call it from Java (kotlinx.coroutines.delay). */
object TabItem {
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
