/*
 * Static entry points for coroutine builders, usable from Java. Every method only forwards its
 * arguments to Builders, so scheduling, cancellation and exceptions follow Builders' behaviour.
 * The overloads take either Kotlin defaults or an explicit mask.
 */
package runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import StringDecoder.CoroutineLauncher as Builders

/**
 * The coroutine builders under the name the code of this package imports: every call goes to
 * StringDecoder.CoroutineLauncher (kotlinx.coroutines' launch, async and withContext; a trailing
 * mask marks left-out arguments, bit 1 the context, bit 2 the start mode).
 */
object CoroutineLauncher {

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = Builders.launch(scope, context, start, block)

    /**
     * Null context or start stand for left-out arguments; the mask tells Builders which ones to
     * replace with its defaults.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = Builders.launch(scope, context, start, block, mask)

    /**
     * Same forwarding as the masked launch, but named launch$default on the JVM for callers that
     * use that name.
     */
    @JvmStatic
    @JvmName("launch\$default")
    fun launchDefault(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = Builders.launch(scope, context, start, block, mask)

    /**
     * Returns the Deferred at once; its result comes from the block running in the scope.
     */
    @JvmStatic
    fun <T> async(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> T,
        mask: Int
    ): Deferred<T> = Builders.async(scope, context, block, mask)

    /**
     * Suspends and returns the block's result directly rather than a Deferred, exactly like
     * withContext.
     */
    @JvmStatic
    suspend fun <T> async(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        Builders.withContext(context, block)

    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        Builders.withContext(context, block)

    @JvmStatic
    suspend fun <T> runInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        Builders.withContext(context, block)

    @JvmStatic
    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        Builders.withContext(context, block)
}
