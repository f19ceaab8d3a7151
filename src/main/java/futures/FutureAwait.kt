package futures

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Waits for a Future (such as an image loader's submitted request) without blocking the caller's
 * thread.
 */
object FutureAwait {
    /** The future's value, or null when it failed. */
    suspend fun <T> await(future: Future<T>): T? = withContext(Dispatchers.IO) {
        try {
            future.get()
        } catch (e: ExecutionException) {
            null
        }
    }
}
