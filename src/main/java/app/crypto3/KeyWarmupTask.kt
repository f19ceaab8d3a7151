package app.crypto3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The key warm-up ApiClient.init launches on the IO dispatcher: it makes one key, so the secure
 * random source is seeded before the first call needs a key. [arity] and [completion] are the
 * coroutine block's form the caller builds it in (2, null).
 */
class KeyWarmupTask(private val arity: Int, private val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        KeyManager.createKey()
    }
}
