package StringDecoder

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive

/**
 * The coroutine-scope builders as the compiled code here calls them: scope() and create() are
 * kotlinx.coroutines' MainScope() (main dispatcher, supervisor job), a new scope on each call.
 */
object AppEnv {
    @JvmStatic
    fun scope(): CoroutineScope = MainScope()

    @JvmStatic
    fun create(): CoroutineScope = MainScope()

    /** The scope the app-wide observers collect in (SummonManager's): a new MainScope. */
    @JvmStatic
    fun get(): CoroutineScope = MainScope()

    /** The scope a load runs in when its caller gives none (BaseViewModel.load): a new MainScope. */
    @JvmStatic
    fun defaultScope(): CoroutineScope = MainScope()

    /** A scope on [context] (kotlinx.coroutines' CoroutineScope(context): a Job is added when it has none). */
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Whether [scope]'s job is still active (kotlinx.coroutines' CoroutineScope.isActive). */
    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}
