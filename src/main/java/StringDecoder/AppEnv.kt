package StringDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The coroutine-scope builders as the compiled code here calls them: scope() and create() are
 * kotlinx.coroutines' MainScope() (main dispatcher, supervisor job), a new scope on each call.
 */
object AppEnv {
    @JvmStatic
    fun scope(): CoroutineScope = MainScope()

    @JvmStatic
    fun create(): CoroutineScope = MainScope()
}
