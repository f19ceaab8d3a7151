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

    /** The scope a load runs in when its caller gives none (BaseViewModel.load): a new MainScope. */
    @JvmStatic
    fun defaultScope(): CoroutineScope = MainScope()
}
